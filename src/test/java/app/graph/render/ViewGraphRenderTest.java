/*
 * Tests edge iteration, snap routing and label adapters of the render package against one small
 * view graph. The fields build a four-node cycle plus one diagonal, and the constructor selects
 * two nodes and one edge, so every test starts from the same selection. JUnit builds a fresh
 * instance for each test method, so changes made to the provider or graph in one test do not carry
 * over. The helpers list() and edges() turn iterators and edge indices into lists, so that
 * assertEquals also checks iteration order.
 */
package app.graph.render;

import static org.junit.Assert.*;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import app.geom.Point;
import app.geom.Size;
import app.graph.ViewGraph;
import app.layout.EdgeLabelLayout;
import app.layout.EdgeLabelPlacer;
import app.layout.LabelLayout;
import app.layout.LabelLayoutFactory;
import app.reflect.Edge;
import app.reflect.Node;
import ui.tree.model.GraphTree;

public class ViewGraphRenderTest {
  ViewGraph graph = new ViewGraph();
  Node[] n = {graph.createNode(), graph.createNode(), graph.createNode(), graph.createNode()};
  /**
   * Edge indices used throughout: e[0] n0→n1, e[1] n1→n2, e[2] n2→n3, e[3] n3→n0, e[4] n0→n2.
   */
  Edge[] e = {graph.createEdge(n[0], n[1]), graph.createEdge(n[1], n[2]), graph.createEdge(n[2], n[3]),
      graph.createEdge(n[3], n[0]), graph.createEdge(n[0], n[2])};
  GraphView view = new GraphView(graph);
  EdgeIteratorProvider provider = new EdgeIteratorProvider();

  /**
   * Between them, selected nodes n[0] and n[2] touch all five edges, and e[1] is the only selected
   * edge.
   */
  public ViewGraphRenderTest() {
    graph.setSelected(n[0], true);
    graph.setSelected(n[2], true);
    graph.setSelected(e[1], true);
  }

  private static List list(Iterator i) {
    List result = new ArrayList();
    while (i.hasNext()) {
      result.add(i.next());
    }
    return result;
  }

  /**
   * Builds the expected list in the order given, so each assertion pins the iteration order and
   * not just membership.
   */
  private List edges(int... indices) {
    List result = new ArrayList();
    for (int i : indices) {
      result.add(e[i]);
    }
    return result;
  }

  @Test
  public void iteratorsFollowFlags() {
    // Flag 0x01 on the forward iterator yields the edges leaving the selected nodes in node order:
    // e[0] and e[4] from n[0], then e[2] from n[2].
    assertEquals(edges(0, 4, 2), list(provider.createForwardIterator(view, 0x01)));
    // With 0x10, createIterator yields the edges entering the selected nodes instead: e[3] into
    // n[0], then e[1] and e[4] into n[2].
    assertEquals(edges(3, 1, 4), list(provider.createIterator(view, 0x10)));
    assertEquals(edges(1), list(provider.createForwardIterator(view, 0x02)));
    // Combining 0x01 and 0x02 puts the selected edge e[1] first, followed by the outgoing group,
    // and lists no edge twice.
    assertEquals(edges(1, 0, 4, 2), list(provider.createForwardIterator(view, 0x03)));
    assertEquals(edges(3, 1, 4), list(provider.createIterator(view, 0x03)));
    provider.setInverted(true);
    // Inverting swaps the group order rather than reversing inside a group: the outgoing edges 0,
    // 4, 2 stay in order and e[1] moves to the end.
    assertEquals(edges(0, 4, 2, 1), list(provider.createForwardIterator(view, 0x03)));
    Iterator empty = provider.createIterator(view, 0x80);
    assertFalse(empty.hasNext());
    // The empty iterator from an unmatched flag is the very object returned for flag 0, so empty
    // results share one instance.
    assertSame(empty, provider.createForwardIterator(view, 0));
  }

  @Test
  public void treeIteratorsWalkNestedNodes() {
    GraphTree tree = new GraphTree(graph);
    Node folder = tree.createFolderNode(graph);
    graph.setSelected(folder, true);
    // The self-loop inside the selected folder's inner graph is reported after the top-level
    // outgoing edges while nesting is enabled.
    Node inside = tree.getInnerGraph(folder).createNode();
    Edge nested = tree.getInnerGraph(folder).createEdge(inside, inside);
    List expected = edges(0, 4, 2);
    expected.add(nested);
    List incident = list(provider.createForwardIterator(view, 0x01));
    assertEquals(expected, incident);
    provider.setEnabled(false);
    assertEquals(edges(0, 4, 2), list(provider.createForwardIterator(view, 0x01)));
    // After setSelected(true), flag 0x03 lists the nested edge again, and e[1] now comes last
    // instead of first as in the other test.
    provider.setSelected(true);
    expected.add(e[1]);
    assertEquals(expected, list(provider.createForwardIterator(view, 0x03)));
    provider.setInverted(true);
    Collections.reverse(expected);
    // Here inversion reverses the whole combined list, including the nested edge.
    assertEquals(expected, list(provider.createForwardIterator(view, 0x03)));
    // createIterator under inversion yields the nested loop first, then e[4], e[1] and e[3].
    assertEquals(Arrays.asList(new Object[] {nested, e[4], e[1], e[3]}), list(provider.createIterator(view, 0x03)));
  }

  @Test
  public void snapRoutersRouteAlongLines() {
    SnapRouterHost host = new SnapRouterHost(new SnapBound(0, 10), new SnapBound(5, 10));
    FixedSnapLineRouter router = new FixedSnapLineRouter(host, 0, null, true, 0, null, new SnapLineGeometry(0, 18));
    RouteShape route = router.route(new RouteRequest(new Point(100, 100)), new Point(123, 118));
    assertEquals(15, route.getX1(), 0);
    assertEquals(18, route.getX2(), 0);
    assertEquals(20, route.getY1(), 0);
    // A target further along x (145 instead of 123) gives a zero-length route with both ends at
    // 40.
    RouteShape beside = router.route(new RouteRequest(new Point(100, 100)), new Point(145, 118));
    assertEquals(40, beside.getX1(), 0);
    assertEquals(40, beside.getX2(), 0);

    SnapSortKey low = new SnapSortKey(5, new SnapBound(0, 10), new SnapBound(0, 4));
    SnapSortKey high = new SnapSortKey(9, null, null);
    List keys = new ArrayList(Arrays.asList(new Object[] {high, low}));
    // Sorting is driven by the first constructor argument, so the key built with 5 sorts before
    // the one built with 9.
    Collections.sort(keys);
    assertSame(low, keys.get(0));
    assertNull(low.createDefaultPath());
    SnapRouterBase floating = (SnapRouterBase) low.createRoute(true);
    RouteShape along = floating.route(new RouteRequest(new Point(0, 0)), new Point(13, 0));
    assertEquals(10, along.getX1(), 0);
    assertEquals(12, along.getX2(), 0);
    assertEquals(5, along.getY1(), 0);
    Point2D.Double bend = new Point2D.Double(1, 1);
    // adjustBend hands back the byte it was given and moves the bend's y to 5, the value the low
    // key was built with.
    assertEquals(3, floating.adjustBend(null, bend, (byte) 3));
    assertEquals(5, bend.y, 0);
    assertTrue(floating.canMerge(new Point(0, 5), new Point(9, 5), (byte) 0));

    EdgeBendPolicy policy = new EdgeBendPolicy(0, null);
    // The plain policy also returns the byte unchanged, but it refuses to merge even two identical
    // points.
    assertEquals(7, policy.adjustBend(null, bend, (byte) 7));
    assertFalse(policy.canMerge(new Point(0, 0), new Point(0, 0), (byte) 0));
  }

  @Test
  public void adapterCreatesAddsAndRemovesLabels() {
    LabelGraphView labels = new LabelGraphView();
    Node a = labels.createNode(), b = labels.createNode();
    // Node a is 40 x 20 at the origin; b is the same size at (100, 0). The label expectations
    // below are derived from these boxes.
    labels.getNodeLayout(a).setSize(40, 20);
    labels.getNodeLayout(b).setPosition(100, 0);
    labels.getNodeLayout(b).setSize(40, 20);
    Edge edge = labels.createEdge(a, b);
    LabelLayoutFactory factory = labels.getLabelLayoutFactory();
    assertSame(labels, factory.getOwner());

    NodeLabel label = (NodeLabel) factory.createNodeLabel(a, new Size(10, 4));
    assertSame(labels.nodeLabelLayouts(a), label.getLayouts());
    assertEquals(4, label.model);
    assertEquals(0, label.margins.left);
    // The 10 x 4 label is centred on a: ((40 − 10) / 2, (20 − 4) / 2) = (15, 8).
    assertEquals(new Rectangle2D.Double(15, 8, 10, 4), label.modelParameter);
    try {
      // Adding a label that already belongs to a node is rejected. It has to be removed first,
      // which also clears its layouts reference.
      factory.addNodeLabel(a, label);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    factory.removeNodeLabel(a, label);
    assertTrue(labels.nodeLabelLayouts(a).isEmpty());
    assertNull(label.getLayouts());
    factory.addNodeLabel(b, label);
    assertSame(labels.nodeLabelLayouts(b), label.getLayouts());
    try {
      // Labels that were not created by this factory are rejected both on add and on remove.
      factory.addNodeLabel(a, new LabelLayout() {});
      fail();
    } catch (IllegalArgumentException expected) {
    }
    try {
      factory.removeNodeLabel(a, new LabelLayout() {});
      fail();
    } catch (IllegalArgumentException expected) {
    }

    EdgeLabelPlacer placer = new EdgeLabelPlacer() {};
    EdgeLabel edgeLabel = (EdgeLabel) factory.createEdgeLabel(edge, new Size(6, 2), new app.layout.DefaultEdgeLabelModel(), placer);
    assertSame(placer, edgeLabel.placer);
    // The 6 x 2 label is centred between the node centres (20, 10) and (120, 10): midpoint (70,
    // 10) minus half its size gives (67, 9).
    assertEquals(new Rectangle2D.Double(67, 9, 6, 2), edgeLabel.modelParameter);
    EdgeLabel plain = (EdgeLabel) factory.createEdgeLabel(edge, new Size(6, 2));
    assertNull(plain.placer);
    assertEquals(2, labels.edgeLabelLayouts(edge).size());
    try {
      factory.addEdgeLabel(edge, plain);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    factory.removeEdgeLabel(edge, plain);
    assertEquals(1, labels.edgeLabelLayouts(edge).size());
    try {
      factory.removeEdgeLabel(edge, new EdgeLabelLayout() {});
      fail();
    } catch (IllegalArgumentException expected) {
    }
    try {
      // A label model whose lambda returns null for every placement makes createEdgeLabel throw.
      factory.createEdgeLabel(edge, new Size(1, 1), (s, g, from, to) -> null, null);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }
}
