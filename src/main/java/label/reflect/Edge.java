package label.reflect;

/**
 * An edge with its end nodes and its row, the index of the edge in its graph.
 */
public interface Edge extends label.base.Edge
{
    Node getSource();

    Node getTarget();

    Graph getGraph();

    int getRow();
}
