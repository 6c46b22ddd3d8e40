package app.graph.render;

/**
 * Holds the two snap axes that its snap routers route between.
 */
class SnapRouterHost
{
  private final SnapBound first;
  private final SnapBound second;

  SnapRouterHost(SnapBound first, SnapBound second)
  {
    this.first = first;
    this.second = second;
  }

  static SnapBound firstAxis(SnapRouterHost host)
  {
    return host.first;
  }

  static SnapBound secondAxis(SnapRouterHost host)
  {
    return host.second;
  }
}
