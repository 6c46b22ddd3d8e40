package app.graph.render;

/**
 * Renders the lines of a view.
 */
class LineRenderer
{
}
