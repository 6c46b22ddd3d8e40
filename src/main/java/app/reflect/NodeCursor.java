package app.reflect;

import java.util.Collection;

import label.reflect.EdgeCursor;

/**
 * The cursor of every list: it walks a snapshot taken when it was made, so the current element
 * can be removed from its list or graph while walking.
 */
public class NodeCursor implements NodeSequence, EdgeSequence, label.base.NodeCursor, label.reflect.NodeCursor, EdgeCursor {
    private final Object[] items;
    private int index;

    public NodeCursor(Collection items) {
        this.items = items.toArray();
    }

    public boolean ok() {
        return index < items.length;
    }

    public boolean isValid() {
        return ok();
    }

    public boolean hasNext() {
        return ok();
    }

    public Object current() {
        return items[index];
    }

    public Node node() {
        return (Node) items[index];
    }

    public Node getNode() {
        return node();
    }

    public Edge getEdge() {
        return (Edge) items[index];
    }

    public void next() {
        index++;
    }
}
