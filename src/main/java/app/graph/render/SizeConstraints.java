package app.graph.render;

/**
 * Gives the least and largest size of a node.
 */
public interface SizeConstraints
{
}
