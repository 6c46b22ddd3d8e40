package app.graph.render;

/**
 * Computes the bounds that a node covers with its decorations.
 */
public interface UnionBoundsCalculator
{
}
