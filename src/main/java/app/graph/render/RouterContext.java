/*
 * Bundles, under one fixed name, the services that route an edge, from routers and snapping to
 * costs, painting and optimizing.
 */
package app.graph.render;

/**
 * A named set of the services that route an edge.
 */
class RouterContext
{
  /**
   * Only the name is set on construction; each service stays null until assigned.
   */
  final String name;
  LinkRouter linkRouter;
  NodeRouter nodeRouter;
  SnapRouter snapRouter;
  SnapFinder snapFinder;
  LabelRouter labelRouter;
  PathCalculator pathCalculator;
  RouteFinder routeFinder;
  ObstacleRouter obstacleRouter;
  SegmentPolicy segmentPolicy;
  PathPainter pathPainter;
  BendHandler bendHandler;
  CostModel costModel;
  ChannelCost channelCost;
  Tracker tracker;
  Deflector deflector;
  RouteOptimizer routeOptimizer;

  RouterContext(String name)
  {
    this.name = name;
  }
}
