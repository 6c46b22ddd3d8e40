package app.graph.render;

import app.graph.NodeShape;
import app.graph.ViewGraph;
import app.reflect.Node;
import label.layout.NodeLayout;

/**
 * Brings the layouts of a view graph's nodes onto their realizers.
 */
class LayoutDriver
{
  /**
   * Gives the node's realizer the shape of the node's layout.
   */
  void layoutNode(Node node)
  {
    ViewGraph graph = (ViewGraph) node.getGraph();
    NodeLayout layout = graph.getNodeLayout(node);
    graph.getRealizer(node).setShape(new NodeShape(layout.getX(), layout.getY(), layout.getWidth(), layout.getHeight()));
  }
}
