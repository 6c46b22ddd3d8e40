package label.reflect;

/**
 * Walks nodes: getNode() is valid while hasNext() is true.
 */
public interface NodeCursor
{
    boolean hasNext();

    void next();

    Node getNode();
}
