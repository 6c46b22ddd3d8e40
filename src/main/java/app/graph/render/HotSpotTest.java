package app.graph.render;

/**
 * Finds the hot spot under a point.
 */
public interface HotSpotTest
{
}
