package app.graph.render;

/**
 * Chooses the layer a node is painted in.
 */
public interface LayerPolicy
{
}
