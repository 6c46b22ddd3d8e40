package app.algo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeMap;

/**
 * The root and the levels of a tree.
 */
public class TreeLevels {
	/**
	 * The first node that is no edge's target, or null when there is none.
	 */
	public static Node findRoot(Graph graph) {
		Set targets = new HashSet();
		for (Iterator i = graph.edges(); i.hasNext();) {
			targets.add(((Edge) i.next()).target());
		}
		for (Iterator i = graph.nodeIterator(); i.hasNext();) {
			Node node = (Node) i.next();
			if (!targets.contains(node)) {
				return node;
			}
		}
		return null;
	}

	/**
	 * Sets each node's level, its breadth-first depth below the root along outgoing edges, and
	 * returns the largest level.
	 */
	public static int assignLevels(Graph graph, NodeMap levels) {
		Node root = findRoot(graph);
		if (root == null) {
			return 0;
		}
		int depth = 0;
		Set seen = new HashSet();
		List layer = new ArrayList();
		layer.add(root);
		seen.add(root);
		for (int level = 0; !layer.isEmpty(); level++) {
			List next = new ArrayList();
			for (Iterator i = layer.iterator(); i.hasNext();) {
				Node node = (Node) i.next();
				levels.setInt(node, level);
				depth = level;
				for (Edge e = node.firstOutEdge(); e != null; e = e.nextOutEdge()) {
					if (seen.add(e.target())) {
						next.add(e.target());
					}
				}
			}
			layer = next;
		}
		return depth;
	}
}
