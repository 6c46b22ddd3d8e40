package app.reflect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import label.base.DataProvider;
import label.reflect.Element;
import label.reflect.EdgeMap;

/**
 * A directed graph with data registered under keys. Listeners are told of created and removed
 * nodes.
 */
public class Graph implements label.reflect.Graph {
    protected final List nodes = new ArrayList();
    protected final List edges = new ArrayList();
    private final Map data = new LinkedHashMap();
    private final List listeners = new ArrayList();

    public Node createNode() {
        Node node = new Node(this);
        nodes.add(node);
        fireGraphEvent(GraphEvent.NODE_CREATED, node);
        return node;
    }

    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(this, source, target);
        edges.add(edge);
        source.outEdges.add(edge);
        target.inEdges.add(edge);
        return edge;
    }

    /**
     * Removes the node together with its edges.
     */
    public void removeNode(label.reflect.Node item) {
        Node node = (Node) item;
        if (node.graph != this) {
            return;
        }
        for (EdgeSequence c = node.edges(); c.ok(); c.next()) {
            removeEdge((Edge) c.current());
        }
        fireGraphEvent(GraphEvent.NODE_REMOVED, node);
        nodes.remove(node);
        node.graph = null;
    }

    /**
     * Hands the node over to the other graph as the same object; the listeners of neither graph
     * are told. An edge goes along once both its ends are in the other graph.
     */
    public void moveNode(Node node, Graph target) {
        nodes.remove(node);
        target.nodes.add(node);
        node.graph = target;
        for (EdgeSequence c = node.edges(); c.ok(); c.next()) {
            Edge edge = (Edge) c.current();
            if (edge.source().graph == target && edge.target().graph == target && edges.remove(edge)) {
                target.edges.add(edge);
                edge.graph = target;
            }
        }
    }

    public void removeEdge(label.reflect.Edge item) {
        Edge edge = (Edge) item;
        if (edge.graph != this) {
            return;
        }
        edges.remove(edge);
        edge.source().outEdges.remove(edge);
        edge.target().inEdges.remove(edge);
        edge.graph = null;
    }

    /**
     * Removes every node and edge.
     */
    public void clear() {
        for (NodeCursor c = nodes(); c.ok(); c.next()) {
            removeNode(c.node());
        }
    }

    public int nodeCount() {
        return nodes.size();
    }

    public NodeCursor nodes() {
        return new NodeCursor(nodes);
    }

    public Iterator nodeIterator() {
        return new ArrayList(nodes).iterator();
    }

    public Iterator edges() {
        return new ArrayList(edges).iterator();
    }

    public Object getSource(Object edge) {
        return ((Edge) edge).source();
    }

    public Object getTarget(Object edge) {
        return ((Edge) edge).target();
    }

    public Object[] getDataKeys() {
        return data.keySet().toArray();
    }

    public Element getData(Object key) {
        return (Element) data.get(key);
    }

    public void setData(Object key, Element value) {
        data.put(key, value);
    }

    public DataProvider getDataProvider(Object key) {
        return getData(key);
    }

    public DataLookup getLookup(Object key) {
        return getData(key);
    }

    public void removeLookup(Object key) {
        data.remove(key);
    }

    public NodeMap createNodeMap() {
        return new NodeMap();
    }

    public EdgeMap createEdgeMap() {
        return new EdgeMap();
    }

    /**
     * Empties the map and removes it from the keys it was registered under.
     */
    public void disposeNodeMap(label.base.NodeMap map) {
        for (Iterator i = data.values().iterator(); i.hasNext();) {
            if (i.next() == map) {
                i.remove();
            }
        }
        ((Map) map).clear();
    }

    public void addGraphListener(GraphListener listener) {
        listeners.add(listener);
    }

    public void removeGraphListener(GraphListener listener) {
        listeners.remove(listener);
    }

    /**
     * Tells the listeners that a batch of changes begins; batches nest.
     */
    public void firePreEvent() {
        fireGraphEvent(GraphEvent.BATCH_BEGIN, null);
    }

    /**
     * Tells the listeners that a batch of changes ends.
     */
    public void firePostEvent() {
        fireGraphEvent(GraphEvent.BATCH_END, null);
    }

    protected void fireGraphEvent(int type, Object item) {
        GraphEvent event = new GraphEvent(this, type, item);
        for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
            ((GraphListener) i.next()).onGraphEvent(event);
        }
    }
}
