package ui.tree.model;

import app.graph.GraphView;
import app.reflect.Graph;
import app.reflect.Node;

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

  /**
   * The graph inside a folder node, null for any other node.
   */
  public abstract Graph getInnerGraph(Node node);
}
