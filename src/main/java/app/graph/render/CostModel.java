package app.graph.render;

/**
 * Rates a route.
 */
public interface CostModel
{
}
