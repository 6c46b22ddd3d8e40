package app.graph.render;

/**
 * Routes edges along snap lines.
 */
public interface SnapRouter
{
}
