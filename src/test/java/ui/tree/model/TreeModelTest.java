/*
 * Tests how a tree of nested graphs is shown to Swing. Folder nodes own inner graphs, and
 * GraphTreeModel and GraphTreeSelection turn graph changes into tree events and selection.
 * NodeActionHandler, NodeCursor, NodeIterator and the mappers act on that same tree. Each test
 * starts from the fields' root graph, which holds one folder whose inner graph is ready to fill.
 * Listeners record events as strings in a shared list, and Mirror replays model events onto its
 * own copy to show that the events alone rebuild the model's current shape.
 */
package ui.tree.model;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.junit.Test;

import app.geom.Point;
import app.graph.GraphView;
import app.graph.HitInfo;
import app.graph.MouseInput;
import app.graph.NodeActions;
import app.graph.NodeShape;
import app.graph.ViewGraph;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeList;

public class TreeModelTest {
  /**
   * JUnit makes a new instance for each test, so every test starts from a fresh root that holds
   * only the folder node and its empty inner graph.
   */
  ViewGraph root = new ViewGraph();
  GraphTree tree = new GraphTree(root);
  Node folder = tree.createFolderNode(root);
  ViewGraph inner = (ViewGraph) tree.getInnerGraph(folder);
  /**
   * Shared by Recorder and by the node listener in defaultActionsOpenFolderAndCloseGroup; tests
   * clear it between phases so each assertion sees only the latest events.
   */
  List events = new ArrayList();

  class Recorder implements TreeModelListener {
    public void treeNodesChanged(TreeModelEvent e) { events.add("changed " + e.getChildIndices()[0]); }
    /**
     * The path count shows which level got the child: 2 means root then folder, so a child of the
     * inner graph; 1 means a child of root.
     */
    public void treeNodesInserted(TreeModelEvent e) { events.add("inserted " + e.getTreePath().getPathCount() + " " + e.getChildIndices()[0]); }
    public void treeNodesRemoved(TreeModelEvent e) { events.add("removed " + e.getChildIndices()[0]); }
    public void treeStructureChanged(TreeModelEvent e) { events.add("structure " + e.getTreePath().getLastPathComponent()); }
  }

  @Test
  public void modelReportsInsertRemoveAndBatches() {
    // false gives the unsorted model, where children keep graph order, so the two inserts land at
    // indices 0 and 1.
    GraphTreeModel model = new GraphTreeModel(tree, false);
    model.addTreeModelListener(new Recorder());
    inner.createNode();
    Node b = inner.createNode();
    assertEquals("[inserted 2 0, inserted 2 1]", events.toString());
    assertSame(b, model.getChild(folder, 1));
    inner.removeNode(b);
    // After b is removed, the first inner node is the only one left, so its label change reports
    // index 0.
    inner.setLabelText(inner.nodes().node(), "x");
    assertEquals("removed 1", events.get(2));
    assertEquals("changed 0", events.get(3));
    events.clear();

    // Between the pre and post events on the inner graph no event is sent; the post event then
    // reports the held insert once.
    inner.firePreEvent();
    inner.createNode();
    assertTrue(events.isEmpty());
    inner.firePostEvent();
    assertEquals("[inserted 2 1]", events.toString());
    events.clear();
    // A batch opened on root that covers changes in a nested graph is reported as one structure
    // change on root rather than as two inserts.
    root.firePreEvent();
    inner.createNode();
    inner.createNode();
    root.firePostEvent();
    assertEquals("[structure " + root + "]", events.toString());
  }

  @Test
  public void sortedModelMovesChangedNode() {
    Node a = root.createNode(), b = root.createNode();
    root.setLabelText(a, "a");
    root.setLabelText(b, "b");
    GraphTreeModel model = new GraphTreeModel(tree, true);
    model.addTreeModelListener(new Recorder());
    // Sorted order puts the folder before plain nodes and then orders by label, giving folder, a,
    // b.
    assertSame(folder, model.getChild(root, 0));
    assertSame(a, model.getChild(root, 1));
    root.setLabelText(a, "c");
    // Relabelling a to c moves it past b: it is removed from index 1 and inserted at index 2 under
    // root, with path count 1.
    assertEquals("[removed 1, inserted 1 2]", events.toString());
    assertSame(a, model.getChild(root, 2));
  }

  @Test
  public void selectionFollowsGraphs() {
    GraphTreeSelection selection = new GraphTreeSelection(tree);
    Node a = inner.createNode(), b = inner.createNode();
    inner.setSelected(a, true);
    TreePath pathA = new TreePath(new Object[] {root, folder, a});
    assertTrue(selection.isPathSelected(pathA));
    inner.setSelected(a, false);
    assertFalse(selection.isPathSelected(pathA));
    // Selection set during a batch stays invisible until the post event applies both changes.
    inner.firePreEvent();
    inner.setSelected(a, true);
    inner.setSelected(b, true);
    assertEquals(0, selection.getSelectionCount());
    inner.firePostEvent();
    assertEquals(2, selection.getSelectionCount());
    // A folder made after the selection model exists is tracked too, so selection in its inner
    // graph shows up as a four-part path.
    Node later = tree.createFolderNode(inner);
    Node deep = tree.getInnerGraph(later).createNode();
    ((ViewGraph) deep.getGraph()).setSelected(deep, true);
    assertTrue(selection.isPathSelected(new TreePath(new Object[] {root, folder, later, deep})));
  }

  static class Handler extends NodeActionHandler {
    Handler(HitInfo hit, GraphView view) { super(hit, view); }
    /**
     * Only positions with x below 100 count as over the node, which lets a later input fall off
     * the node.
     */
    protected boolean hitTest(HitInfo hit, double x, double y) { return x < 100; }
  }

  @Test
  public void actionHandlerRunsFolderAndGroupActions() {
    GraphView view = new GraphView(root);
    final List ran = new ArrayList();
    // Stub actions replace the defaults, so the test sees which action ran without changing the
    // tree.
    view.getCanvas().getActionMap().put(NodeActions.FOLDER_ACTION, new AbstractAction() {
      public void actionPerformed(ActionEvent e) { ran.add("folder"); }
    });
    view.getCanvas().getActionMap().put(NodeActions.GROUP_ACTION, new AbstractAction() {
      public void actionPerformed(ActionEvent e) { ran.add("group"); }
    });
    Node other = root.createNode();
    root.setSelected(other, true);
    Handler handler = new Handler(new HitInfo(folder), view);
    handler.handleMouseEvent(new MouseInput(500, 10, 10));
    assertEquals("[folder]", ran.toString());
    // Running the folder action also makes the folder the only selected node.
    assertTrue(root.isSelected(folder));
    assertFalse(root.isSelected(other));
    assertTrue(handler.isFinished());

    new Handler(new HitInfo(tree.createGroupNode(root, new ArrayList())), view).handleMouseEvent(new MouseInput(500, 10, 10));
    assertEquals("[folder, group]", ran.toString());
    Handler leaf = new Handler(new HitInfo(other), view);
    leaf.handleMouseEvent(new MouseInput(500, 10, 10));
    // A plain node has no action, so its handler stays unfinished until an input arrives that
    // hitTest puts off the node.
    assertFalse(leaf.isFinished());
    leaf.handleMouseEvent(new MouseInput(503, 200, 10));
    assertTrue(leaf.isFinished());
  }

  @Test
  public void defaultActionsOpenFolderAndCloseGroup() {
    GraphView view = new GraphView(root);
    Node a = inner.createNode(), b = inner.createNode(), outside = root.createNode();
    inner.setLabelText(a, "a");
    Edge ab = inner.createEdge(a, b);
    tree.createEdge(a, outside);
    // With the default actions, acting on a folder opens it into a group, and its members and
    // inner edges move up to root.
    new Handler(new HitInfo(folder), view).handleMouseEvent(new MouseInput(500, 10, 10));
    assertTrue(tree.isGroupNode(folder));
    assertNull(tree.getInnerGraph(folder));
    assertSame(root, a.getGraph());
    assertSame(root, ab.getGraph());
    assertEquals("a", root.getLabelText(a));
    // Root now holds ab and the edge to outside; the tree-level edge from a became a direct root
    // edge with no handle.
    assertEquals(2, edgeCount(root));
    Edge direct = a.lastOutEdge();
    assertSame(outside, direct.target());
    assertSame(root, direct.getGraph());
    assertNull(GraphTree.edgeHandle(tree, direct));

    // Acting on the group closes it back into a folder with a new inner graph; only one edge from
    // the folder stays in root, and its handle still names a as source.
    new Handler(new HitInfo(folder), view).handleMouseEvent(new MouseInput(500, 10, 10));
    assertTrue(tree.isFolderNode(folder));
    Graph again = tree.getInnerGraph(folder);
    assertSame(again, a.getGraph());
    assertSame(again, b.getGraph());
    assertSame(again, ab.getGraph());
    assertEquals(1, edgeCount(root));
    Edge up = (Edge) root.edges().next();
    assertSame(folder, up.source());
    assertSame(a, GraphTree.edgeHandle(tree, up).getSource());

    Node empty = tree.createFolderNode(root);
    GraphTreeModel model = new GraphTreeModel(tree, false), sorted = new GraphTreeModel(tree, true);
    Mirror mirror = new Mirror(model), sortedMirror = new Mirror(sorted);
    tree.addNodeEventListener(new NodeEventListener() {
      public void handleChange(NodeEvent e) { events.add("type " + e.getType()); }
    });
    // Toggling the empty folder twice gives a group and then a folder again; each toggle fires
    // exactly one node event, and both mirrors must match without any structure change.
    for (int i = 0; i < 2; i++) {
      new Handler(new HitInfo(empty), view).handleMouseEvent(new MouseInput(500, 10, 10));
      assertEquals(i == 0, tree.isGroupNode(empty));
      assertEquals("[type 4]", events.toString());
      events.clear();
      mirror.check(model, false);
      sortedMirror.check(sorted, true);
    }
    // The group's only member is removed from root before closing, so the group closes as an empty
    // folder.
    Node group = tree.createGroupNode(root, Arrays.asList(new Node[] {outside}));
    root.removeNode(outside);
    tree.closeGroup(group);
    assertTrue(tree.isFolderNode(group));
    mirror.check(model, false);
    sortedMirror.check(sorted, true);
  }

  /** Applies every event to its own copy of the children, and drops the subtree of a removed node. */
  static class Mirror implements TreeModelListener {
    /**
     * Maps each node in the tree to the list of its children as last seen; an inserted node starts
     * with an empty list because its own children arrive as their own inserts.
     */
    final Map copies = new HashMap();

    Mirror(GraphTreeModel model) {
      read(model, model.getRoot(), copies);
      model.addTreeModelListener(this);
    }

    /**
     * Reads depth first, entering each parent before its children, so every reachable node becomes
     * a key.
     */
    static Map read(GraphTreeModel model, Object parent, Map into) {
      List children = new ArrayList();
      into.put(parent, children);
      for (int i = 0; i < model.getChildCount(parent); i++) {
        children.add(model.getChild(parent, i));
        read(model, children.get(i), into);
      }
      return into;
    }

    List at(TreeModelEvent e) { return (List) copies.get(e.getTreePath().getLastPathComponent()); }
    /**
     * Removes the node and all its descendants; for a node with no copy, the null check ends the
     * recursion.
     */
    void drop(Object node) {
      List children = (List) copies.remove(node);
      for (int i = 0; children != null && i < children.size(); i++) {
        drop(children.get(i));
      }
    }
    public void treeNodesChanged(TreeModelEvent e) { }
    public void treeNodesInserted(TreeModelEvent e) {
      // Only the first child of each event is applied, so the model is expected to send one child
      // per event.
      at(e).add(e.getChildIndices()[0], e.getChildren()[0]);
      copies.put(e.getChildren()[0], new ArrayList());
    }
    public void treeNodesRemoved(TreeModelEvent e) {
      // The removed object must be the one the copy held at that index, which shows the indices
      // matched.
      assertSame(e.getChildren()[0], at(e).remove(e.getChildIndices()[0]));
      drop(e.getChildren()[0]);
    }
    /**
     * A structure change would hide fine-grained moves, so any such event fails the test.
     */
    public void treeStructureChanged(TreeModelEvent e) { fail(); }

    /** The copy equals the model as it is read, and as a new model reads the tree. */
    void check(GraphTreeModel model, boolean sorted) {
      Map now = read(model, model.getRoot(), new HashMap());
      // A fresh model over the same tree must read the same, which shows the live model has not
      // drifted.
      assertEquals(read(new GraphTreeModel(model.tree, sorted), model.getRoot(), new HashMap()), now);
      assertEquals(now, copies);
    }
  }

  @Test
  public void modelMirrorsMovesAndKindChanges() {
    GraphTreeModel model = new GraphTreeModel(tree, false);
    Node a = inner.createNode(), b = inner.createNode();
    root.createNode();
    Mirror mirror = new Mirror(model);
    inner.setLabelText(a, "a");
    mirror.check(model, false);
    Node second = tree.createFolderNode(root);
    tree.getInnerGraph(second).createNode();
    mirror.check(model, false);
    // Opening the folder and then closing it moves a and b out to root and back; each step must
    // arrive as plain inserts and removes.
    tree.openFolder(folder);
    mirror.check(model, false);
    tree.closeGroup(folder);
    mirror.check(model, false);
    // Grouping the second folder with root's first node and then closing the group nests both one
    // level down.
    Node group = tree.createGroupNode(root, Arrays.asList(new Node[] {second, root.nodes().node()}));
    mirror.check(model, false);
    tree.closeGroup(group);
    mirror.check(model, false);

    GraphTreeModel sorted = new GraphTreeModel(tree, true);
    Node c = root.createNode(), d = root.createNode();
    root.setLabelText(c, "c");
    root.setLabelText(d, "d");
    Mirror sortedMirror = new Mirror(sorted);
    // Relabels under the sorted model must produce events the mirror can replay at the sorted
    // positions.
    root.setLabelText(c, "e");
    root.setLabelText(d, "f");
    sortedMirror.check(sorted, true);
    tree.createFolderNode(root);
    sortedMirror.check(sorted, true);
  }

  @Test
  public void comparatorPutsFoldersFirstThenLabels() {
    Node a = root.createNode(), b = root.createNode();
    root.setLabelText(a, "b");
    root.setLabelText(b, "a");
    NodeComparator comparator = new NodeComparator(tree);
    // Folders come before plain nodes in either argument order; plain nodes then compare by label,
    // so the label b sorts after the label a.
    assertTrue(comparator.compare(folder, a) < 0);
    assertTrue(comparator.compare(a, folder) > 0);
    assertTrue(comparator.compare(a, b) > 0);
  }

  @Test
  public void cursorBuildsPathAndClearsHandles() {
    Node nested = tree.createFolderNode(inner);
    Graph deepest = tree.getInnerGraph(nested);
    Node deep = deepest.createNode();
    NodeCursor top = GraphTree.cursorFor(tree, root);
    // The path runs outward from deep: size 3, with the nested folder at index 1 and the outer
    // folder at index 2.
    NodeList path = top.buildPath(deep);
    assertEquals(3, path.size());
    assertSame(nested, path.get(1));
    assertSame(folder, path.get(2));

    Node outside = root.createNode();
    Node plain = inner.createNode();
    tree.createEdge(plain, outside);
    assertEquals(1, edgeCount(root));
    // Clearing a plain node removes its edge that crossed up to root.
    GraphTree.cursorFor(tree, inner).clearNodeSelection(plain);
    assertEquals(0, edgeCount(root));

    tree.createEdge(nested, outside);
    inner.createEdge(plain, nested);
    // Clearing a folder makes it plain and drops its inner graph, so nodes made there later have
    // no path from root; its crossing edge goes, while the edge inside the inner graph stays.
    GraphTree.cursorFor(tree, inner).clearNodeSelection(nested);
    assertFalse(tree.isFolderNode(nested));
    assertNull(tree.getInnerGraph(nested));
    assertNull(top.buildPath(deepest.createNode()));
    assertEquals(0, edgeCount(root));
    assertEquals(1, edgeCount(inner));
  }

  @Test
  public void iteratorAndMappers() {
    Node a = root.createNode(), b = root.createNode(), inside = inner.createNode();
    root.createEdge(a, b);
    root.createEdge(a, folder);
    NodeIterator it = new NodeIterator(tree, a);
    // a has two neighbours, b and folder, in edge order.
    assertEquals(2, it.size());
    assertSame(b, it.node());
    // cyclicNext wraps from the last neighbour to the first, and cyclicPrev wraps back; next past
    // the end leaves the iterator not ok.
    it.cyclicNext();
    assertSame(folder, it.current());
    it.cyclicNext();
    assertSame(b, it.node());
    it.cyclicPrev();
    assertSame(folder, it.node());
    it.next();
    assertFalse(it.ok());

    // A node inside a folder maps to that folder, while a root node maps to itself.
    assertSame(folder, new NodeMapper(tree).get(inside));
    assertSame(a, new NodeMapper(tree).get(a));
    NodeCenterMapper centers = new NodeCenterMapper(root);
    assertEquals(0, ((Point) centers.get(a)).x, 0);
    root.getRealizer(a).setShape(new NodeShape(10, 20, 30, 40));
    // The centre comes from the realizer shape: 10 + 30 / 2 = 25 and 20 + 40 / 2 = 40.
    assertEquals(25, ((Point) centers.get(a)).x, 0);
    assertEquals(40, ((Point) centers.get(a)).y, 0);
  }

  private static int edgeCount(Graph graph) {
    int count = 0;
    // The update clause advances the iterator, so the body only counts.
    for (java.util.Iterator i = graph.edges(); i.hasNext(); i.next()) {
      count++;
    }
    return count;
  }
}
