package ui.tree.model;

import app.graph.GraphView;

/**
 * The nesting hierarchy of a view's graph.
 */
public abstract class TreeModel {
  /**
   * The tree of the view's graph, or null when its graph is in none.
   */
  public static TreeModel forView(GraphView view) {
    return GraphTree.forGraph(view.getGraph());
  }
}
