package app.graph.render;

/**
 * Routes edges around labels.
 */
public interface LabelRouter
{
}
