package app.graph.render;

/**
 * Rates the use of a channel between nodes.
 */
public interface ChannelCost
{
}
