package app.graph.render;

/**
 * Paints a node.
 */
public interface NodePainter
{
}
