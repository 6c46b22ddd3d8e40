package app.graph.render;

import app.graph.NodeShape;

/**
 * Draws a node of a view from its shape.
 */
public class GenericNodeRealizer {
  private NodeShape shape;

  public NodeShape getShape() {
    return shape;
  }

  public void setShape(NodeShape shape) {
    this.shape = shape;
  }
}
