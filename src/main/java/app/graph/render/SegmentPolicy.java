package app.graph.render;

/**
 * Decides how edge segments are split.
 */
public interface SegmentPolicy
{
}
