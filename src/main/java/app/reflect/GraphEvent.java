package app.reflect;

/**
 * A change of a graph: its type and the node or edge it concerns.
 */
public class GraphEvent {
    /** A node was created. */
    public static final int NODE_CREATED = 0;
    /** A node is about to be removed. */
    public static final int NODE_REMOVED = 2;
    /** The state of a node, such as its label, changed. */
    public static final int NODE_CHANGED = 6;
    /** A batch of changes begins. */
    public static final int BATCH_BEGIN = 12;
    /** A batch of changes ends. */
    public static final int BATCH_END = 13;

    private final Graph graph;
    private final int type;
    private final Object data;

    public GraphEvent(Graph graph, int type, Object data) {
        this.graph = graph;
        this.type = type;
        this.data = data;
    }

    public Graph getGraph() {
        return graph;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
