package app.reflect;

/**
 * A directed edge of a graph.
 */
public class Edge implements label.reflect.Edge, GraphItem {
    Graph graph;
    private final Node source;
    private final Node target;

    Edge(Graph graph, Node source, Node target) {
        this.graph = graph;
        this.source = source;
        this.target = target;
    }

    /**
     * The graph of this edge, null once it is removed.
     */
    public Graph getGraph() {
        return graph;
    }

    public Node source() {
        return source;
    }

    public Node target() {
        return target;
    }

    public Node getSource() {
        return source;
    }

    public Node getTarget() {
        return target;
    }

    /**
     * The position of this edge in its graph.
     */
    public int getRow() {
        return graph.edges.indexOf(this);
    }

    /**
     * The next outgoing edge of the source, null after the last.
     */
    public Edge nextOutEdge() {
        int i = source.outEdges.indexOf(this) + 1;
        return i < source.outEdges.size() ? (Edge) source.outEdges.get(i) : null;
    }

    public Edge prevOutEdge() {
        int i = source.outEdges.indexOf(this) - 1;
        return i >= 0 ? (Edge) source.outEdges.get(i) : null;
    }
}
