package app.graph.render;

/**
 * The path calculator of a router context that names none.
 */
public class DefaultPathCalculator implements PathCalculator
{
}
