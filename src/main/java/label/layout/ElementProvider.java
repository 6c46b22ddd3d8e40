package label.layout;

/**
 * Gives the layouts and labels of a graph's nodes and edges.
 */
public interface ElementProvider extends GraphLayout
{
    NodeLayout getNodeLayoutFor(Object node);

    EdgeLayout getEdgeLayoutFor(Object edge);

    NodeLabel[] getNodeLabels(Object node);

    EdgeLabel[] getEdgeLabels(Object edge);
}
