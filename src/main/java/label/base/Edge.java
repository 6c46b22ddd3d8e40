package label.base;

/**
 * An edge of a graph.
 */
public interface Edge
{
}
