package ui.tree.model;

import app.reflect.Node;

/**
 * The real end nodes of an edge that stands in an enclosing graph for an edge between nested
 * nodes.
 */
class EdgeHandle {
  private final Node source;
  private final Node target;

  EdgeHandle(Node source, Node target) {
    this.source = source;
    this.target = target;
  }

  Node getSource() {
    return source;
  }

  Node getTarget() {
    return target;
  }
}
