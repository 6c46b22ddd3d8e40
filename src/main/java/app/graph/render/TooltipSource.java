package app.graph.render;

/**
 * Gives the tooltip of a node.
 */
public interface TooltipSource
{
}
