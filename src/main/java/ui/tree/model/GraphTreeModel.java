package ui.tree.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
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
 * Children lists are cached per parent as they were last reported; each event brings them up to
 * date, so they stay until a change makes them wrong.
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
   * The children last reported that hold the node: those of its old parent after a move. Without
   * any, the children of its parent now.
   */
  private List reportedChildren(Node child) {
    for (Iterator i = nodeCache.values().iterator(); i.hasNext();) {
      List children = (List) i.next();
      if (children.contains(child)) {
        return children;
      }
    }
    return children(parentOf(child));
  }

  /**
   * The index the node had in the children last reported for its old parent, which then forget
   * it.
   */
  static int removeIndex(GraphTreeModel model, Node child) {
    List children = model.reportedChildren(child);
    int index = children.indexOf(child);
    children.remove(child);
    return index;
  }

  /**
   * The index the node has now among the children of its parent that were reported, which then
   * hold it too. Nodes that are not reported yet, such as the other nodes of a move, are left out.
   */
  static int insertIndex(GraphTreeModel model, Node child) {
    Object parent = model.parentOf(child);
    List reported = (List) model.nodeCache.remove(parent);
    List children = model.children(parent);
    if (reported != null) {
      for (Iterator i = children.iterator(); i.hasNext();) {
        Object node = i.next();
        if (node != child && !reported.contains(node)) {
          i.remove();
        }
      }
    }
    return children.indexOf(child);
  }

  static int indexOf(GraphTreeModel model, Node child) {
    return model.children(model.parentOf(child)).indexOf(child);
  }

  static boolean isSorted(GraphTreeModel model) {
    return model.comparator != null;
  }

  /**
   * Queued events were applied to the cache when they were queued, so it already holds the tree
   * as listeners will read it; nothing is dropped.
   */
  void prepareFlush() {
  }

  /**
   * Keeps the children last reported for the node's old parent, in their order from before the
   * change; they are read now if they were never read.
   */
  void prepareMove(Node child) {
    reportedChildren(child);
  }

  /**
   * The cache is kept: each event has brought it up to date.
   */
  void afterStructureChange() {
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
