package app.graph.render;

/**
 * Finds a route through free space.
 */
public interface RouteFinder
{
}
