package label.layout.hierarchy;

import java.util.HashMap;
import java.util.Map;

import label.base.Node;
import label.base.NodeList;

/**
 * Which nodes are groups, and their children.
 */
public class GroupHierarchy
{
    private final Map children = new HashMap();

    public void setParent(Node child, Node group)
    {
        NodeList list = (NodeList)children.get(group);
        if(list == null)
        {
            list = new NodeList();
            children.put(group, list);
        }
        list.add(child);
    }

    public boolean isGroupNode(Node node)
    {
        return children.containsKey(node);
    }

    /**
     * The children of the node, an empty list for a node that is no group.
     */
    public NodeList getChildren(Node node)
    {
        NodeList list = (NodeList)children.get(node);
        return list == null ? new NodeList() : list;
    }
}
