/*
 * Builds every level in the constructor from the context's current bounds and node states, so
 * later moves are not reflected. Each level stores its clusters wrapped in ClusterCell with
 * distance zero, in the order their squares are first met while iterating nodes. Levels are linked
 * only by node membership. The child and neighbour queries find a cluster's level by identity of
 * getGroup and then compare node lists on the next or the same level.
 */
package physics.layout.cluster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import label.base.Node;
import label.base.NodeList;
import physics.layout.LayoutContext;
import physics.layout.NodeState;

/**
 * Clusters of a layout's nodes on several levels. Level k splits the bounds of the node positions
 * into 2^k by 2^k squares; each square that holds nodes is a cluster of that level.
 */
public class ClusterTree {
   private final Cluster[][] levels;

   public ClusterTree(LayoutContext context, int depth) {
      double left = context.getLeft();
      double top = context.getTop();
      // Floors width and height at 1.0E-9, so a single node, or nodes on one line, cause no
      // division by zero.
      double width = Math.max(context.getRight() - left, 1.0E-9D);
      double height = Math.max(context.getBottom() - top, 1.0E-9D);
      this.levels = new Cluster[depth + 1][];
      for(int level = 0; level <= depth; ++level) {
         // Example: level 2 gives split 4, and a node at x 75 in bounds 0..100 falls in column
         // (int)(0.75*4) = 3.
         int split = 1 << level;
         Map squares = new HashMap();
         List order = new ArrayList();
         for(Iterator i = context.getLayoutGraph().nodeIterator(); i.hasNext(); ) {
            Node node = (Node)i.next();
            NodeState state = context.getNodeAt(node);
            // A node on the right or bottom edge maps to index split, so min clamps it into the
            // last square.
            int column = Math.min(split - 1, (int)((state.getX() - left) / width * split));
            int row = Math.min(split - 1, (int)((state.getY() - top) / height * split));
            // row*split+column numbers the squares uniquely within a level; with split 4, row 1
            // column 2 is square 6.
            Integer square = Integer.valueOf(row * split + column);
            if (!squares.containsKey(square)) {
               squares.put(square, new NodeList());
               order.add(square);
            }
            ((NodeList)squares.get(square)).add(node);
         }
         this.levels[level] = new Cluster[order.size()];
         for(int i = 0; i < order.size(); ++i) {
            this.levels[level][i] = new ClusterCell(new Cluster((NodeList)squares.get(order.get(i)), context), 0.0D);
         }
      }
   }

   public Cluster[][] getLevels() {
      return this.levels;
   }

   private int levelOf(Cluster cluster) {
      for(int level = 0; level < this.levels.length; ++level) {
         for(int i = 0; i < this.levels[level].length; ++i) {
            // Compares by getGroup identity, so the ClusterCell stored here matches itself or the
            // cluster it wraps. Returns -1 when the cluster is on no level.
            if (this.levels[level][i].getGroup() == cluster.getGroup()) {
               return level;
            }
         }
      }
      return -1;
   }

   private List cellsOf(int level, Cluster cluster, boolean inside) {
      List cells = new ArrayList();
      if (level < 0 || level >= this.levels.length) {
         return cells;
      }
      for(int i = 0; i < this.levels[level].length; ++i) {
         Cluster other = this.levels[level][i].getGroup();
         // Containment is decided by node lists, not by geometry. With inside true it keeps
         // clusters of the level below that lie within this one; with inside false it keeps
         // clusters of the same level not wholly contained. The given cluster itself is always
         // skipped.
         boolean contained = cluster.getNodes().containsAll(other.getNodes());
         if (other != cluster.getGroup() && contained == inside) {
            cells.add(new ClusterCell(other, cluster.distanceTo(other.getCenterX(), other.getCenterY(), other.getCenterZ())));
         }
      }
      return cells;
   }

   /**
    * The clusters of the next level that lie inside the given one.
    */
   public List getChildCells(Cluster cluster) {
      int level = this.levelOf(cluster);
      // An unknown cluster gives an empty list. On the deepest level, cellsOf finds level+1 out of
      // range and also returns an empty list.
      return level < 0 ? new ArrayList() : this.cellsOf(level + 1, cluster, true);
   }

   /**
    * The other clusters of the given one's level.
    */
   public List getNeighborCells(Cluster cluster) {
      // An unknown cluster makes levelOf return -1, which cellsOf turns into an empty list.
      return this.cellsOf(this.levelOf(cluster), cluster, false);
   }
}
