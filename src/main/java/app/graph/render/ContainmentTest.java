package app.graph.render;

/**
 * Tells whether a point lies inside a node.
 */
public interface ContainmentTest
{
}
