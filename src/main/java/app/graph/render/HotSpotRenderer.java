package app.graph.render;

/**
 * Paints the hot spots of a node.
 */
public interface HotSpotRenderer
{
}
