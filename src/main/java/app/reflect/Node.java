package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a graph with its incoming and outgoing edges.
 */
public class Node implements label.reflect.Node, GraphItem {
    Graph graph;
    final List outEdges = new ArrayList();
    final List inEdges = new ArrayList();

    Node(Graph graph) {
        this.graph = graph;
    }

    /**
     * The graph of this node, null once it is removed.
     */
    public Graph getGraph() {
        return graph;
    }

    /**
     * The position of this node in its graph.
     */
    public int index() {
        return graph.nodes.indexOf(this);
    }

    /**
     * Walks the outgoing edges, then the incoming ones.
     */
    public EdgeSequence edges() {
        List all = new ArrayList(outEdges);
        all.addAll(inEdges);
        return new NodeCursor(all);
    }

    public Edge firstOutEdge() {
        return outEdges.isEmpty() ? null : (Edge) outEdges.get(0);
    }

    public Edge lastOutEdge() {
        return outEdges.isEmpty() ? null : (Edge) outEdges.get(outEdges.size() - 1);
    }

    public int outDegree() {
        return outEdges.size();
    }
}
