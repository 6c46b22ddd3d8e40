package app.graph.render;

/**
 * Lays out the labels of a node.
 */
public interface LabelLayoutHandler
{
}
