package ui.tree.model;

import app.geom.Point;
import app.graph.NodeShape;
import app.graph.ViewGraph;
import app.reflect.Node;
import app.util.MapAdapter;

/**
 * Maps a node to the center of its shape, or to (0, 0) if it has none.
 */
public class NodeCenterMapper extends MapAdapter {
  private final ViewGraph graph;
  private Point defaultCenter;

  /**
   * Creates a new instance.
   *
   * @param graph the graph to query for node realizers.
   */
  public NodeCenterMapper(ViewGraph graph) {
    this.defaultCenter = new Point(0.0, 0.0);
    this.graph = graph;
  }

  /**
   * Every key must be a Node with a realizer in graph. Nodes without a shape all get the same
   * shared (0, 0) Point instance.
   */
  @Override
  public Object get(Object key) {
    NodeShape shape = graph.getRealizer((Node) key).getShape();
    return shape != null ? shape.getCenter() : defaultCenter;
  }
}
