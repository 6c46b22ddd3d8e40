package app.graph.render;

/**
 * Tells whether a node meets a rectangle.
 */
public interface IntersectionCheck
{
}
