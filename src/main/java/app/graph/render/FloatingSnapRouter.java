package app.graph.render;

import app.geom.Point;

/**
 * Routes along the position of a snap sort key, between the key's two bounds at the point's x.
 */
class FloatingSnapRouter extends SnapRouterBase
{
  private final SnapSortKey key;

  FloatingSnapRouter(SnapSortKey key, double startX, RouteShape path, boolean horizontal, double position, Object data)
  {
    super(startX, path, horizontal, position, data);
    this.key = key;
  }

  public RouteShape route(RouteRequest request, Point point)
  {
    double x = point.x - request.getOrigin().x;
    double a = SnapSortKey.getFirst(key).boundAt(x);
    double b = SnapSortKey.getSecond(key).boundAt(x);
    return new RouteShape(Math.min(a, b), position, Math.max(a, b), position);
  }
}
