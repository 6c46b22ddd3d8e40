/*
 * Keeps per-node and per-edge label layout lists beside the inherited node and edge layouts. The
 * package-level accessors give the adapter what it needs: label lists, geometry, and node bounds.
 * The adapter is built with this graph so that factory calls resolve through these methods.
 */
package app.graph.render;

import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

import app.graph.ViewGraph;
import app.layout.LabelLayoutFactory;
import app.reflect.Edge;
import app.reflect.Node;
import label.layout.EdgeLayout;
import label.layout.NodeLayout;

/**
 * A view graph whose nodes and edges keep label layouts, made through its label layout factory.
 */
public class LabelGraphView extends ViewGraph
{
  private final Map nodeLabels = new HashMap();
  private final Map edgeLabels = new HashMap();
  /**
   * It is created with the field initialisers, so the factory exists as soon as the graph does.
   */
  private final LabelLayoutAdapter labelLayoutFactory = new LabelLayoutAdapter(this);

  public LabelLayoutFactory getLabelLayoutFactory()
  {
    return labelLayoutFactory;
  }

  /**
   * The list is created on first request and cached, so later calls return the same instance and
   * labels added to it are kept.
   */
  NodeLabelLayouts nodeLabelLayouts(Node node)
  {
    NodeLabelLayouts layouts = (NodeLabelLayouts) nodeLabels.get(node);
    if (layouts == null)
    {
      layouts = new NodeLabelLayouts();
      nodeLabels.put(node, layouts);
    }
    return layouts;
  }

  EdgeLabelLayouts edgeLabelLayouts(Edge edge)
  {
    EdgeLabelLayouts layouts = (EdgeLabelLayouts) edgeLabels.get(edge);
    if (layouts == null)
    {
      layouts = new EdgeLabelLayouts();
      edgeLabels.put(edge, layouts);
    }
    return layouts;
  }

  NodeLayout nodeGeometry(Node node)
  {
    return getNodeLayout(node);
  }

  EdgeLayout edgeGeometry(Edge edge)
  {
    return getEdgeLayout(edge);
  }

  /**
   * The values are copied when this is called, so later layout changes do not move the returned
   * rectangle. A layout at (5, 5) sized 20 x 20 gives (5, 5, 20, 20).
   */
  Rectangle2D nodeBounds(Node node)
  {
    NodeLayout layout = getNodeLayout(node);
    return new Rectangle2D.Double(layout.getX(), layout.getY(), layout.getWidth(), layout.getHeight());
  }
}
