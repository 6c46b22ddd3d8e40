/*
 * Sorts nodes for the tree: every non-leaf node, as decided by owner.isLeaf, comes before every
 * leaf, and nodes of the same kind are ordered by String.compareTo on their label texts.
 */
package ui.tree.model;

import java.util.Comparator;

import app.graph.ViewGraph;
import app.reflect.Node;

/**
 * Orders non-leaf nodes before leaf nodes and otherwise compares node
 * labels.
 */

class NodeComparator implements Comparator {

  GraphTree owner;

  NodeComparator(GraphTree owner) {
    this.owner = owner;
  }

  public int compare(Object o1, Object o2) {
    Node n1 = (Node) o1;
    Node n2 = (Node) o2;
    boolean leaf1 = owner.isLeaf(n1);
    boolean leaf2 = owner.isLeaf(n2);
    if (leaf1 && !leaf2) {
      return 1;
    } else if (!leaf1 && leaf2) {
      return -1;
    } else {
      String l1 = ((ViewGraph) n1.getGraph())
          .getLabelText(n1);
      String l2 = ((ViewGraph) n1.getGraph())
          .getLabelText(n2);

      // Example: labels "b" and "a" give a positive result, so "a" comes first.
      if (leaf1 == leaf2) {
        return l1.compareTo(l2);
      } else {
        return 0;
      }
    }
  }

}
