package label.reflect;

/**
 * A node that knows its graph; the graph is null once the node is removed.
 */
public interface Node extends label.base.Node
{
    Graph getGraph();
}
