package label.layout;

/**
 * The node layouts of a graph.
 */
public interface GraphLayout
{
    NodeLayout getNodeLayout(Object node);
}
