package app.graph.style;

import java.awt.Color;

/**
 * The colour and line width a region is painted with.
 */
public class RenderStyle
{
  private final Color color;
  private final int lineWidth;

  public RenderStyle(Color color, int lineWidth)
  {
    this.color = color;
    this.lineWidth = lineWidth;
  }

  public Color getColor()
  {
    return color;
  }

  public int getLineWidth()
  {
    return lineWidth;
  }
}
