/*
 * Builds all state of a running layout once, in the constructor: one NodeState per node and one
 * EdgeState per edge, kept in hash maps keyed by the graph's own objects. Later calls only read
 * those maps. Nodes or edges added to the graph afterwards therefore have no state, and their
 * lookups return null. The class serves as both LayoutContext and LayoutEngine over the same node
 * states, so a position written through a view is seen by the bounds and by every later lookup.
 */
package physics.layout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import label.base.Edge;
import label.base.Node;
import label.geom.Point;
import label.layout.LabelLayoutGraph;

/**
 * A running layout of a graph: each node starts at the centre of its layout, with half its larger
 * side as radius. Bounds are those of the node positions.
 */
public class LayoutSession implements LayoutContext, LayoutEngine {
   private final LabelLayoutGraph graph;
   private final double scale;
   private final double spacing;
   private final Map nodeStates = new HashMap();
   private final Map edgeStates = new HashMap();

   public LayoutSession(LabelLayoutGraph graph, double scale, double spacing) {
      this.graph = graph;
      this.scale = scale;
      this.spacing = spacing;
      for(Iterator i = graph.nodeIterator(); i.hasNext(); ) {
         Node node = (Node)i.next();
         Point center = graph.getCenter(node);
         // Example: a 30 by 10 node centred at (5, 5) gets the state (5, 5) with radius 15.
         this.nodeStates.put(node, new NodeState(node, center.x, center.y, Math.max(graph.getWidth(node), graph.getHeight(node)) / 2.0D));
      }
      for(Iterator i = graph.edges(); i.hasNext(); ) {
         Edge edge = (Edge)i.next();
         this.edgeStates.put(edge, new EdgeState());
      }
   }

   public NodeState getNodeState(Object item) {
      return (NodeState)this.nodeStates.get(item);
   }

   public NodeState getNodeAt(Node node) {
      return this.getNodeState(node);
   }

   public EdgeState getEdgeAt(Edge edge) {
      return (EdgeState)this.edgeStates.get(edge);
   }

   /**
    * The view wraps the live NodeState, so its setters move the node. For a node without state,
    * the view's calls fail with NullPointerException.
    */
   public NodeView getNodeView(Node node) {
      return new NodeView(this.getNodeAt(node));
   }

   /**
    * Returns a new empty view on each call, whatever the edge.
    */
   public EdgeView getEdgeView(Edge edge) {
      return new EdgeView();
   }

   public int getCount() {
      return this.nodeStates.size();
   }

   public int getSize() {
      return this.edgeStates.size();
   }

   /**
    * Scans every node centre and ignores radii. With no nodes, the minimum stays Double.MAX_VALUE
    * and the maximum stays -Double.MAX_VALUE.
    */
   private double bound(boolean alongX, boolean least) {
      double result = least ? Double.MAX_VALUE : -Double.MAX_VALUE;
      for(Iterator i = this.nodeStates.values().iterator(); i.hasNext(); ) {
         NodeState state = (NodeState)i.next();
         double value = alongX ? state.getX() : state.getY();
         result = least ? Math.min(result, value) : Math.max(result, value);
      }
      return result;
   }

   public double getLeft() {
      return this.bound(true, true);
   }

   public double getTop() {
      return this.bound(false, true);
   }

   public double getRight() {
      return this.bound(true, false);
   }

   public double getBottom() {
      return this.bound(false, false);
   }

   /**
    * Midpoint of the centre bounds: centres at x 10 and 40 give 25.
    */
   public double getCenterX() {
      return (this.getLeft() + this.getRight()) / 2.0D;
   }

   public double getCenterY() {
      return (this.getTop() + this.getBottom()) / 2.0D;
   }

   public double getScale() {
      return this.scale;
   }

   public double getSpacing() {
      return this.spacing;
   }

   /**
    * Width and height of the centre bounds, with z zero. Example: centres at x 10 and 40 and at y
    * 0 and 20 give (30, 20, 0).
    */
   public Vector3D getBoundsRect() {
      return new BasicVector3D(this.getRight() - this.getLeft(), this.getBottom() - this.getTop(), 0.0D);
   }

   public LabelLayoutGraph getLayoutGraph() {
      return this.graph;
   }
}
