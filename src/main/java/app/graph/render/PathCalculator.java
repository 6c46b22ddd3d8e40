package app.graph.render;

/**
 * Computes the path of an edge from its points.
 */
public interface PathCalculator
{
}
