package app.graph.render;

/**
 * Shortens routes after they are found.
 */
public interface RouteOptimizer
{
}
