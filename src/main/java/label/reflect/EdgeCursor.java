package label.reflect;

/**
 * Walks edges: getEdge() is valid while hasNext() is true.
 */
public interface EdgeCursor
{
    boolean hasNext();

    void next();

    Edge getEdge();
}
