package app.graph.render;

import app.graph.NodeShape;

/**
 * Draws a node of a view from its shape with the parts of its configuration. The realizer is
 * valid while its drawing matches its shape and configuration.
 */
public class GenericNodeRealizer
{
  RealizerConfiguration configuration;
  private NodeShape shape;
  private boolean valid;

  public NodeShape getShape()
  {
    return shape;
  }

  public void setShape(NodeShape shape)
  {
    this.shape = shape;
    invalidate();
  }

  public void invalidate()
  {
    valid = false;
  }

  /**
   * Draws the realizer again, which makes it valid.
   */
  public void repaint()
  {
    valid = true;
  }

  public boolean isValid()
  {
    return valid;
  }
}
