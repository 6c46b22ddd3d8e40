package label.layout;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.algo.TreeLevels;
import app.geom.SizeD;
import app.layout.NodeBox;
import app.layout.TargetPoints;
import app.reflect.Graph;
import app.reflect.GraphItem;
import app.reflect.NodeCursor;
import label.geom.Point;
import label.reflect.Edge;
import label.reflect.EdgeCursor;
import label.reflect.Element;
import label.reflect.Node;

/**
 * A graph whose nodes and edges have layouts. Labels are read from the data registered under
 * LayoutStage.NODE_LABEL_KEY and EDGE_LABEL_KEY. The ElementProvider methods taking Object hand
 * on to getNodeLayout(Node), getEdgeLayout(Edge), getNodeLabels(Node) and getEdgeLabels(Edge).
 */
public class LabelLayoutGraph extends Graph implements ElementProvider
{
    private final Map nodeLayouts = new HashMap();
    private final Map edgeLayouts = new HashMap();
    private final Map targetPoints = new HashMap();

    public Node createNodeLayoutFor()
    {
        return createNode();
    }

    public Edge createEdgeLayoutFor(Node source, Node target)
    {
        return createEdge((app.reflect.Node)source, (app.reflect.Node)target);
    }

    public label.reflect.NodeCursor getNodeCursor()
    {
        return nodes();
    }

    public EdgeCursor getEdgeCursor()
    {
        return new NodeCursor(edges);
    }

    /**
     * A missing layout is created empty and stored.
     */
    public NodeLayout getNodeLayout(Node node)
    {
        NodeLayout layout = (NodeLayout)nodeLayouts.get(node);
        if(layout == null)
        {
            layout = new NodeLayoutImpl();
            nodeLayouts.put(node, layout);
        }
        return layout;
    }

    public EdgeLayout getEdgeLayout(Edge edge)
    {
        EdgeLayout layout = (EdgeLayout)edgeLayouts.get(edge);
        if(layout == null)
        {
            layout = new EdgeLayoutImpl();
            edgeLayouts.put(edge, layout);
        }
        return layout;
    }

    public NodeLabel[] getNodeLabels(Node node)
    {
        Element labels = getData(LayoutStage.NODE_LABEL_KEY);
        Object value = labels == null ? null : labels.get(node);
        return value == null ? new NodeLabel[0] : (NodeLabel[])value;
    }

    public EdgeLabel[] getEdgeLabels(Edge edge)
    {
        Element labels = getData(LayoutStage.EDGE_LABEL_KEY);
        Object value = labels == null ? null : labels.get(edge);
        return value == null ? new EdgeLabel[0] : (EdgeLabel[])value;
    }

    public NodeLayout getNodeLayout(Object node)
    {
        return getNodeLayout((Node)node);
    }

    public NodeLayout getNodeLayoutFor(Object node)
    {
        return getNodeLayout((Node)node);
    }

    public EdgeLayout getEdgeLayoutFor(Object edge)
    {
        return getEdgeLayout((Edge)edge);
    }

    public NodeLabel[] getNodeLabels(Object node)
    {
        return getNodeLabels((Node)node);
    }

    public EdgeLabel[] getEdgeLabels(Object edge)
    {
        return getEdgeLabels((Edge)edge);
    }

    /**
     * The centre of the node's layout.
     */
    public Point getCenter(label.base.Node node)
    {
        NodeLayout layout = getNodeLayout((Node)node);
        return new Point(layout.getX() + layout.getWidth() / 2, layout.getY() + layout.getHeight() / 2);
    }

    public double getX(label.base.Node node)
    {
        return getNodeLayout((Node)node).getX();
    }

    public double getY(label.base.Node node)
    {
        return getNodeLayout((Node)node).getY();
    }

    public double getWidth(label.base.Node node)
    {
        return getNodeLayout((Node)node).getWidth();
    }

    public double getHeight(label.base.Node node)
    {
        return getNodeLayout((Node)node).getHeight();
    }

    public NodeBox getBox(label.base.Node node)
    {
        return new NodeBox(getWidth(node), getHeight(node));
    }

    /**
     * The size of the node's layout.
     */
    public SizeD getPreferredSize(label.base.Node node)
    {
        return new SizeD(getWidth(node), getHeight(node));
    }

    /**
     * The largest level of the tree below the root, 0 for a graph without nodes.
     */
    public int getDepth()
    {
        return TreeLevels.assignLevels(this, createNodeMap());
    }

    /**
     * The target points of a node or edge, made once and kept.
     */
    public TargetPoints getTargetPoints(GraphItem item)
    {
        TargetPoints points = (TargetPoints)targetPoints.get(item);
        if(points == null)
        {
            points = new TargetPoints();
            targetPoints.put(item, points);
        }
        return points;
    }

    /**
     * The size of a node, or the extent between the centres of an edge's end nodes.
     */
    public SizeD getTargetExtent(GraphItem item)
    {
        if(item instanceof Edge)
        {
            Point source = getCenter(((Edge)item).getSource());
            Point target = getCenter(((Edge)item).getTarget());
            return new SizeD(Math.abs(target.x - source.x), Math.abs(target.y - source.y));
        }
        return getPreferredSize((label.base.Node)item);
    }

    /**
     * Keys kept beside the source graph's edges when a translator prunes; a layout graph keeps
     * none.
     */
    protected Collection nodeLabelOwnerKeys()
    {
        return Collections.EMPTY_LIST;
    }

    /**
     * Keys kept beside the source graph's nodes when a translator prunes; a layout graph keeps
     * none.
     */
    protected Collection elementMapKeys()
    {
        return Collections.EMPTY_LIST;
    }
}
