package app.reflect;

/**
 * A node or an edge of a graph.
 */
public interface GraphItem {
}
