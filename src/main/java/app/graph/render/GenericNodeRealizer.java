package app.graph.render;

import app.graph.NodeShape;

/**
 * The realizer of a node of a view: its shape and the configuration whose parts apply to it. The
 * realizer is valid from a repaint until its shape changes or it is invalidated.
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
   * Marks the realizer as drawn again, which makes it valid.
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
