package app.graph.render;

import java.awt.Color;

/**
 * A drawn element with a colour; a dirty element is painted again.
 */
public class ColoredElement
{
  private Color color;
  private boolean dirty;

  public ColoredElement(Color color)
  {
    this.color = color;
  }

  public Color getColor()
  {
    return color;
  }

  public void setColor(Color color)
  {
    this.color = color;
  }

  public boolean isDirty()
  {
    return dirty;
  }

  public void setDirty(boolean dirty)
  {
    this.dirty = dirty;
  }
}
