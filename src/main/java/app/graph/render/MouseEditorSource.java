package app.graph.render;

/**
 * Gives the mouse editor of a node.
 */
public interface MouseEditorSource
{
}
