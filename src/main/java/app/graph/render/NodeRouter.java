package app.graph.render;

/**
 * Routes edges around nodes.
 */
public interface NodeRouter
{
}
