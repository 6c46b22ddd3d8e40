package app.graph.render;

import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Specialized line emitter adaptor that collects the line bounds
 * in a given rect.
 */
class LineBoundsAccumulator implements LineSink
{
  private final Rectangle2D bounds;
  private final LineRenderer owner;

  /**
   * The rectangle is updated in place; pass one with negative width or height to start empty.
   */
  LineBoundsAccumulator(final LineRenderer owner, final Rectangle2D bounds)
  {
    this.owner = owner;
    this.bounds = bounds;
  }

  public void addLine(final Line2D line)
  {
    // an empty rectangle is replaced by the bounds of the first line
    if (bounds.getWidth() < 0.0 || bounds.getHeight() < 0.0)
    {
      // A line from (5,2) to (1,8) gives x 1, y 2, width 4, height 6.
      bounds.setFrameFromDiagonal(line.getX1(), line.getY1(), line.getX2(), line.getY2());
      if (!GraphCanvas.fallThrough)
      {
        return;
      }
    }

    // Adding both endpoints grows the rectangle to cover the line.
    bounds.add(line.getX1(), line.getY1());
    bounds.add(line.getX2(), line.getY2());
  }
}
