package ui.tree.model;

import app.reflect.Graph;

/**
 * Interface for objects that might visit graphs of the model.
 */
interface NodeVisitor {

  /**
   * Visits a graph.
   *
   * @param graph the graph to visit.
   */
  void visit(Graph graph);

}
