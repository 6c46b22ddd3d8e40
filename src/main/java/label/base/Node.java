package label.base;

/**
 * A node of a graph.
 */
public interface Node
{
}
