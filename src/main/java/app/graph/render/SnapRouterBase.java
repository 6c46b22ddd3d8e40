package app.graph.render;

import java.awt.geom.Point2D;

import app.geom.Point;

/**
 * A router whose bends snap to a line at a position, horizontal or vertical.
 */
abstract class SnapRouterBase extends EdgeRouterBase
{
  final boolean horizontal;
  final double position;
  final Object data;

  SnapRouterBase(double startX, RouteShape path, boolean horizontal, double position, Object data)
  {
    super(startX, path);
    this.horizontal = horizontal;
    this.position = position;
    this.data = data;
  }

  public abstract RouteShape route(RouteRequest request, Point point);

  /**
   * Moves the bend onto the snap line and keeps its code.
   */
  public byte adjustBend(Point point, Point2D.Double point2D, byte code)
  {
    if (horizontal)
    {
      point2D.y = position;
    }
    else
    {
      point2D.x = position;
    }
    return code;
  }

  /**
   * Points on the same snap line merge.
   */
  public boolean canMerge(Point point, Point other, byte code)
  {
    return horizontal ? point.y == other.y : point.x == other.x;
  }
}
