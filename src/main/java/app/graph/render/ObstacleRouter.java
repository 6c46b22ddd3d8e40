package app.graph.render;

/**
 * Routes edges around obstacles.
 */
public interface ObstacleRouter
{
}
