package app.graph.render;

/**
 * Told when the state of a node changes.
 */
public interface StateChangeListener
{
}
