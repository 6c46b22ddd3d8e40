package app.graph.render;

/**
 * Routes edges between nodes.
 */
public interface LinkRouter
{
}
