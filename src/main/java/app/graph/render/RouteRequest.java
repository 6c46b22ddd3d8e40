package app.graph.render;

import app.geom.Point;

/**
 * A request for a route, in coordinates relative to its origin.
 */
public class RouteRequest
{
  private final Point origin;

  public RouteRequest(Point origin)
  {
    this.origin = origin;
  }

  public Point getOrigin()
  {
    return origin;
  }
}
