package app.reflect;

/**
 * A list of graph nodes.
 */
public class NodeList extends label.base.NodeList {
    public Node firstNode() {
        return (Node) super.firstNode();
    }
}
