package ui.tree.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;

/**
 * A Swing tree model of a graph tree: the root graph is the root, the nodes of a graph are the
 * children of the folder node that holds it. A sorted model orders children with NodeComparator.
 * Children lists are cached per parent until the structure changes.
 */
public class GraphTreeModel implements javax.swing.tree.TreeModel {
  final GraphTree tree;
  final Map nodeCache = new HashMap();
  final List listeners = new ArrayList();
  private final NodeComparator comparator;

  public GraphTreeModel(GraphTree tree, boolean sorted) {
    this.tree = tree;
    this.comparator = sorted ? new NodeComparator(tree) : null;
    tree.addNodeEventListener(new ModelEventSender(this));
  }

  private Object parentOf(Node node) {
    Graph graph = node.getGraph();
    return graph == tree.getRootGraph() ? (Object) graph : tree.getGraphNode(graph);
  }

  private List children(Object parent) {
    List children = (List) nodeCache.get(parent);
    if (children == null) {
      children = new ArrayList();
      Graph graph = parent instanceof Graph ? (Graph) parent : tree.getInnerGraph((Node) parent);
      if (graph != null) {
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
          children.add(c.node());
        }
        if (comparator != null) {
          Collections.sort(children, comparator);
        }
      }
      nodeCache.put(parent, children);
    }
    return children;
  }

  /**
   * The index the node had, taken from the cached children, which then forget it.
   */
  static int removeIndex(GraphTreeModel model, Node child) {
    List children = model.children(model.parentOf(child));
    int index = children.indexOf(child);
    children.remove(child);
    return index;
  }

  /**
   * The index the node has now; the children of its parent are read again.
   */
  static int insertIndex(GraphTreeModel model, Node child) {
    Object parent = model.parentOf(child);
    model.nodeCache.remove(parent);
    return model.children(parent).indexOf(child);
  }

  static int indexOf(GraphTreeModel model, Node child) {
    return model.children(model.parentOf(child)).indexOf(child);
  }

  static boolean isSorted(GraphTreeModel model) {
    return model.comparator != null;
  }

  /**
   * Before queued events are delivered the cache is dropped, so listeners read the tree as it is.
   */
  void prepareFlush() {
    nodeCache.clear();
  }

  /**
   * Keeps the children of the node's parent in their order before the node moves.
   */
  void prepareMove(Node child) {
    children(parentOf(child));
  }

  void afterStructureChange() {
    nodeCache.clear();
  }

  public Object getRoot() {
    return tree.getRootGraph();
  }

  public Object getChild(Object parent, int index) {
    return children(parent).get(index);
  }

  public int getChildCount(Object parent) {
    return children(parent).size();
  }

  public boolean isLeaf(Object node) {
    return node instanceof Node && tree.isLeaf((Node) node);
  }

  /**
   * Values are edited in the graph, not through the tree.
   */
  public void valueForPathChanged(TreePath path, Object newValue) {
  }

  public int getIndexOfChild(Object parent, Object child) {
    return children(parent).indexOf(child);
  }

  public void addTreeModelListener(TreeModelListener listener) {
    listeners.add(listener);
  }

  public void removeTreeModelListener(TreeModelListener listener) {
    listeners.remove(listener);
  }
}
