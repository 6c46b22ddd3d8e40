package app.graph.render;

import java.awt.geom.Rectangle2D;

/**
 * A snap line that turns a span into a route along itself.
 */
public class SnapLineGeometry extends SnapLine
{
  public SnapLineGeometry(double from, double to)
  {
    super(from, to);
  }

  /**
   * The part of the span's top side that lies on this line; no length where the span lies beside it.
   */
  public RouteShape createRoute(Rectangle2D span)
  {
    double start = Math.max(span.getMinX(), from);
    return new RouteShape(start, span.getMinY(), Math.max(start, Math.min(span.getMaxX(), to)), span.getMinY());
  }
}
