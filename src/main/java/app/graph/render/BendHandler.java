package app.graph.render;

/**
 * Creates and removes the bends of an edge.
 */
public interface BendHandler
{
}
