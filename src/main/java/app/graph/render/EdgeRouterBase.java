package app.graph.render;

import java.awt.geom.Point2D;

import app.geom.Point;

/**
 * Routes an edge from a start x along a path; the policy decides how bends are adjusted and
 * whether points merge.
 */
abstract class EdgeRouterBase
{
  final double startX;
  final RouteShape path;

  EdgeRouterBase(double startX, RouteShape path)
  {
    this.startX = startX;
    this.path = path;
  }

  public abstract byte adjustBend(Point point, Point2D.Double point2D, byte code);

  public abstract boolean canMerge(Point point, Point other, byte code);
}
