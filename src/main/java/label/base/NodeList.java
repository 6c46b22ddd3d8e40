/*
 * An array list of nodes that also gives its first node and a cursor over its elements.
 */
package label.base;

import java.util.ArrayList;
import java.util.Collection;

import app.reflect.NodeCursor;

/**
 * A list of nodes.
 */
public class NodeList extends ArrayList
{
    public NodeList()
    {
    }

    public NodeList(Collection nodes)
    {
        super(nodes);
    }

    public Node firstNode()
    {
        return isEmpty() ? null : (Node)get(0);
    }

    public NodeCursor nodes()
    {
        // The cursor walks a copy of the list, so removing nodes while walking does not disturb
        // it.
        return new NodeCursor(this);
    }
}
