package app.graph.render;

/**
 * Told when the bounds of a node change.
 */
public interface BoundsListener
{
}
