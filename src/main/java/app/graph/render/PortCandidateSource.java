package app.graph.render;

/**
 * Gives the places where edges may meet a node.
 */
public interface PortCandidateSource
{
}
