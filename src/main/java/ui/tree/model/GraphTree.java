package ui.tree.model;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.graph.ViewGraph;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.Node;
import app.reflect.NodeList;
import app.reflect.NodeSequence;

/**
 * The nesting hierarchy of a graph: a folder node holds an inner graph, a group node groups nodes
 * of its own graph. Opening a folder and closing a group move nodes between graphs. The tree
 * listens to every graph it manages and tells its node event listeners of inserted, removed,
 * changed and moved nodes, of nodes whose kind changed and of batches.
 */
public class GraphTree extends TreeModel implements GraphListener {
  private static final Map trees = new WeakHashMap();

  private final Graph rootGraph;
  private final Map innerGraphs = new HashMap();
  private final Map graphNodes = new HashMap();
  private final Map groupNodes = new HashMap();
  private final Map handles = new HashMap();
  private final List nodeListeners = new ArrayList();
  private final List visitors = new ArrayList();
  private final NodeMapper nodeMap = new NodeMapper(this);

  public GraphTree(Graph rootGraph) {
    this.rootGraph = rootGraph;
    manage(rootGraph);
  }

  /**
   * The graph holds the tree as its listener; the registry holds neither strongly. The visitors
   * that the tree was given visit the graph.
   */
  private void manage(Graph graph) {
    trees.put(graph, new WeakReference(this));
    graph.addGraphListener(this);
    for (Iterator i = new ArrayList(visitors).iterator(); i.hasNext();) {
      ((NodeVisitor) i.next()).visit(graph);
    }
  }

  /**
   * The tree that manages the graph, or null.
   */
  public static GraphTree forGraph(Graph graph) {
    WeakReference tree = (WeakReference) trees.get(graph);
    return tree == null ? null : (GraphTree) tree.get();
  }

  public Graph getRootGraph() {
    return rootGraph;
  }

  public boolean manages(Graph graph) {
    return forGraph(graph) == this;
  }

  /**
   * Creates a node in the graph that holds a new, empty inner graph.
   */
  public Node createFolderNode(Graph graph) {
    Node node = graph.createNode();
    attach(node);
    fireNodeEvent(4, node, graph);
    return node;
  }

  /**
   * Creates a node in the graph that groups the given nodes of that graph.
   */
  public Node createGroupNode(Graph graph, List nodes) {
    Node node = graph.createNode();
    NodeList grouped = new NodeList();
    grouped.addAll(nodes);
    groupNodes.put(node, grouped);
    fireNodeEvent(4, node, graph);
    return node;
  }

  private Graph attach(Node node) {
    ViewGraph inner = new ViewGraph();
    innerGraphs.put(node, inner);
    graphNodes.put(inner, node);
    manage(inner);
    return inner;
  }

  private void detach(Node node) {
    Graph inner = (Graph) innerGraphs.remove(node);
    graphNodes.remove(inner);
    trees.remove(inner);
    inner.removeGraphListener(this);
  }

  /**
   * Opens the folder: the nodes of its inner graph move into its own graph, the inner graph is
   * dropped and the node becomes a group node of those nodes.
   */
  public void openFolder(Node folder) {
    Graph inner = getInnerGraph(folder);
    NodeList nodes = new NodeList();
    for (NodeSequence c = inner.nodes(); c.ok(); c.next()) {
      nodes.add(c.node());
    }
    move(nodes, inner, folder.getGraph());
    detach(folder);
    groupNodes.put(folder, nodes);
    fireNodeEvent(4, folder, folder.getGraph());
  }

  /**
   * Closes the group: the nodes that it groups and that are still in its graph move into a new
   * inner graph, and the node becomes a folder node.
   */
  public void closeGroup(Node group) {
    Graph graph = group.getGraph();
    NodeList nodes = new NodeList();
    for (Iterator i = ((List) groupNodes.remove(group)).iterator(); i.hasNext();) {
      Node node = (Node) i.next();
      if (node.getGraph() == graph) {
        nodes.add(node);
      }
    }
    Graph inner = attach(group);
    fireNodeEvent(4, group, graph);
    move(nodes, graph, inner);
  }

  /**
   * Moves the nodes as the same objects and, when there are any, tells the node event listeners,
   * with the old graph as parent. An edge between two moved nodes goes with them; any other edge
   * whose real end is a moved node or lies inside one is made again through createEdge.
   */
  private void move(NodeList nodes, Graph from, Graph to) {
    Set moved = new HashSet(nodes);
    List ends = new ArrayList();
    List graphs = new ArrayList(innerGraphs.values());
    graphs.add(rootGraph);
    for (Iterator g = graphs.iterator(); g.hasNext();) {
      for (Iterator i = ((Graph) g.next()).edges(); i.hasNext();) {
        Edge edge = (Edge) i.next();
        EdgeHandle handle = (EdgeHandle) handles.get(edge);
        Node source = handle == null ? edge.source() : handle.getSource();
        Node target = handle == null ? edge.target() : handle.getTarget();
        if (!(moved.contains(edge.source()) && moved.contains(edge.target()))
            && (inside(source, moved) || inside(target, moved))) {
          edge.getGraph().removeEdge(edge);
          handles.remove(edge);
          ends.add(new EdgeHandle(source, target));
        }
      }
    }
    for (NodeSequence c = nodes.nodes(); c.ok(); c.next()) {
      from.moveNode(c.node(), to);
    }
    for (Iterator i = ends.iterator(); i.hasNext();) {
      EdgeHandle end = (EdgeHandle) i.next();
      createEdge(end.getSource(), end.getTarget());
    }
    if (!nodes.isEmpty()) {
      fireNodeEvent(3, nodes, from);
    }
  }

  /**
   * Whether the node is one of the nodes or lies inside one of them.
   */
  private boolean inside(Node node, Set nodes) {
    for (Node n = node; n != null; n = getGraphNode(n.getGraph())) {
      if (nodes.contains(n)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Connects two nodes of any managed graphs. The edge is created in their common ancestor
   * between the nodes that stand there for them; such an edge keeps a handle to the real ends.
   */
  public Edge createEdge(Node source, Node target) {
    Graph common = getCommonAncestor(source.getGraph(), target.getGraph());
    Node s = representative(source, common);
    Node t = representative(target, common);
    Edge edge = common.createEdge(s, t);
    if (s != source || t != target) {
      handles.put(edge, new EdgeHandle(source, target));
    }
    return edge;
  }

  private Node representative(Node node, Graph graph) {
    while (node.getGraph() != graph) {
      node = getGraphNode(node.getGraph());
    }
    return node;
  }

  public boolean isFolderNode(Node node) {
    return innerGraphs.containsKey(node);
  }

  public boolean isGroupNode(Node node) {
    return groupNodes.containsKey(node);
  }

  public boolean isLeaf(Node node) {
    return !isFolderNode(node) && !isGroupNode(node);
  }

  public Graph getInnerGraph(Node node) {
    return (Graph) innerGraphs.get(node);
  }

  /**
   * Detaches the folder's inner graph, which the tree no longer listens to; the node is a plain
   * node afterwards.
   */
  public void removeInnerGraph(Node node) {
    detach(node);
    fireNodeEvent(4, node, node.getGraph());
  }

  /**
   * The folder node that holds the graph, null for the root graph.
   */
  public Node getGraphNode(Graph graph) {
    return (Node) graphNodes.get(graph);
  }

  public Graph getParentGraph(Graph graph) {
    Node node = getGraphNode(graph);
    return node == null ? null : node.getGraph();
  }

  /**
   * The path from the root graph to the tree node that holds the node: the root graph, then the
   * folder nodes down to the node's graph.
   */
  public Object[] getPathToRoot(Node node) {
    return getPathToRoot(node.getGraph());
  }

  public Object[] getPathToRoot(Graph graph) {
    List path = new ArrayList();
    for (Graph g = graph; g != rootGraph && g != null; g = getParentGraph(g)) {
      path.add(0, getGraphNode(g));
    }
    path.add(0, rootGraph);
    return path.toArray();
  }

  /**
   * The path to the graph, with or without the root graph.
   */
  public Object[] getPath(Graph graph, boolean withRoot) {
    Object[] path = getPathToRoot(graph);
    if (withRoot) {
      return path;
    }
    Object[] rest = new Object[path.length - 1];
    System.arraycopy(path, 1, rest, 0, rest.length);
    return rest;
  }

  /**
   * The innermost graph that encloses both graphs.
   */
  public Graph getCommonAncestor(Graph a, Graph b) {
    Set enclosing = new HashSet();
    for (Graph g = a; g != null; g = getParentGraph(g)) {
      enclosing.add(g);
    }
    Graph g = b;
    while (g != null && !enclosing.contains(g)) {
      g = getParentGraph(g);
    }
    return g;
  }

  /**
   * The node of the root graph that holds the node, the node itself when it is in the root graph.
   */
  public Object mapNode(Node node) {
    return representative(node, rootGraph);
  }

  static NodeMapper nodeMap(GraphTree tree) {
    return tree.nodeMap;
  }

  static NodeCursor cursorFor(GraphTree tree, Graph graph) {
    return new NodeCursor(tree, graph, tree.getGraphNode(graph));
  }

  static EdgeHandle edgeHandle(GraphTree tree, Edge edge) {
    return (EdgeHandle) tree.handles.get(edge);
  }

  void addNodeEventListener(NodeEventListener listener) {
    nodeListeners.add(listener);
  }

  /**
   * Visits the root graph and every inner graph, and each inner graph made later.
   */
  void accept(NodeVisitor visitor) {
    visitors.add(visitor);
    visitor.visit(rootGraph);
    for (Iterator i = new ArrayList(innerGraphs.values()).iterator(); i.hasNext();) {
      visitor.visit((Graph) i.next());
    }
  }

  public void onGraphEvent(GraphEvent event) {
    int type;
    switch (event.getType()) {
      case GraphEvent.NODE_CREATED:
        type = 0;
        break;
      case GraphEvent.NODE_REMOVED:
        type = 1;
        break;
      case GraphEvent.NODE_CHANGED:
        type = 2;
        break;
      case GraphEvent.BATCH_BEGIN:
        type = 10;
        break;
      case GraphEvent.BATCH_END:
        type = 11;
        break;
      default:
        return;
    }
    fireNodeEvent(type, event.getData(), event.getGraph());
  }

  private void fireNodeEvent(int type, Object data, Graph parent) {
    NodeEvent change = new NodeEvent(type, data, parent);
    Object[] listeners = nodeListeners.toArray();
    for (int i = 0; i < listeners.length; i++) {
      ((NodeEventListener) listeners[i]).handleChange(change);
    }
  }
}
