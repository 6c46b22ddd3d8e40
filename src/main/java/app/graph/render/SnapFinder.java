package app.graph.render;

/**
 * Finds the snap lines near a point.
 */
public interface SnapFinder
{
}
