package app.graph.render;

/**
 * The bend handler of a router context that names none.
 */
public class DefaultBendHandler implements BendHandler
{
}
