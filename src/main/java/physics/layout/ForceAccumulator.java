/*
 * Serves as the base for repulsion calculators in a force layout. accumulate records the pass's
 * LayoutContext and then calls the subclass's computeForce, whose helpers add repulsion into one
 * ForceVector. Contributions come from single nodes, from every node of a cluster group, or from a
 * whole cell treated as one point. All of them funnel into applyRepulsion, which takes strength
 * and exponent from the enclosing ForceLayouter. getNode reads the stored context, so the helpers
 * need accumulate to have run first.
 */
package physics.layout;

import java.util.List;

import label.base.Node;
import label.base.NodeList;
import physics.layout.cluster.Cluster;
import physics.layout.cluster.ClusterCell;
import physics.layout.cluster.ClusterTree;

abstract class ForceAccumulator {
   protected LayoutContext context;
   private final ForceLayouter outer;

   private ForceAccumulator(ForceLayouter outer) {
	   this.outer = outer;
   }

   void accumulate(NodeState state, LayoutPass pass, ForceVector force) {
      this.context = pass.getContext();
      this.computeForce(state, pass, force);
   }

   protected abstract void computeForce(NodeState state, LayoutPass pass, ForceVector force);

   /**
    * Works on a copy of the group's node list with the moving node removed, so a node does not
    * repel itself.
    */
   void accumulateFromCluster(NodeState state, ForceVector force, Cluster cluster, Vector3D position) {
      NodeList nodes = new NodeList(cluster.getGroup().getNodes());
      nodes.remove(state.getNode());
      this.accumulateFromList(state, force, nodes, position);
   }

   /**
    * Adds node-by-node repulsion from each child cell of the cluster in the tree.
    */
   void accumulateChildren(NodeState state, ForceVector force, ClusterTree tree, Cluster cluster, Vector3D position) {
      int flag = ControlFlag.value;
      List<?> cells = tree.getChildCells(cluster);

      for(int index = 0; index < cells.size(); ++index) {
         this.accumulateFromCluster(state, force, ((ClusterCell)cells.get(index)).getGroup(), position);
         if (flag != 0) {
            break;
         }
      }

   }

   void accumulateFromList(NodeState state, ForceVector force, @SuppressWarnings("rawtypes") List nodes, Vector3D position) {
      int flag = ControlFlag.value;
      int index = 0;

      while(true) {
         if (index < nodes.size()) {
            Node node = (Node)nodes.get(index);
            this.accumulatePair(state, force, position, this.getNode(node));
            ++index;
            if (flag == 0) {
               continue;
            }
         }

         return;
      }
   }

   /**
    * Inactive nodes add nothing; active ones act with their own radius and a weight of 1.
    */
   void accumulatePair(NodeState state, ForceVector force, Vector3D position, NodeState other) {
      if (!other.isInactive()) {
         Vector3D otherPosition = other.getPosition();
         this.applyRepulsion(position.getX() - otherPosition.getX(), position.getY() - otherPosition.getY(), position.getZ() - otherPosition.getZ(), other.getRadius(), 1, state, force);
      }
   }

   /**
    * The push points away from the other item, because the offsets are this position minus the
    * other's. The magnitude is weight·(strength/gap)^exponent. Example: distance 10, radii 3 and
    * 2, strength 10 and exponent 2 give gap 5 and magnitude 4. Coincident centers add nothing,
    * since no direction exists.
    */
   void applyRepulsion(double dx, double dy, double dz, double otherRadius, int weight, NodeState state, ForceVector force) {
      double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
      if (distance != 0.0D) {
         // The gap between the two outlines, kept above a small minimum.
         double gap = Math.max(distance - (state.getRadius() + otherRadius), 1.0E-3D);
         double factor = (double)weight * MathUtil.pow(ForceLayouter.getStrength(this.outer) / gap, ForceLayouter.getExponent(this.outer)) / distance;
         force.add(dx * factor, dy * factor, dz * factor);
      }
   }

   /**
    * Works like accumulateNeighbors but resolves every neighbor cell node by node, with no
    * aggregation.
    */
   void accumulateAll(NodeState state, ForceVector force, ClusterTree tree, Cluster cluster, Vector3D position) {
      int flag = ControlFlag.value;
      List<?> cells = tree.getNeighborCells(cluster);

      for(int index = 0; index < cells.size(); ++index) {
         this.accumulateFromCluster(state, force, ((ClusterCell)cells.get(index)).getGroup(), position);
         if (flag != 0) {
            break;
         }
      }

   }

   void accumulateNeighbors(NodeState state, ForceVector force, ClusterTree tree, Cluster cluster, Vector3D position) {
      int flag = ControlFlag.value;
      List<?> cells = tree.getNeighborCells(cluster);

      for(int index = 0; index < cells.size(); ++index) {
         ClusterCell cell = (ClusterCell)cells.get(index);
         // Large cells are resolved node by node, others count as a whole.
         if (cell.getExtent() > cell.getDistance()) {
            this.accumulateFromCluster(state, force, cell.getGroup(), position);
            if (flag != 0) {
               this.accumulateCell(state, force, cell, position);
            }
         } else {
            this.accumulateCell(state, force, cell, position);
         }

         if (flag != 0) {
            break;
         }
      }

   }

   /**
    * Treats a cell as one item at its center with a fixed radius of 15 and a weight equal to its
    * node count; empty cells are skipped.
    */
   private void accumulateCell(NodeState state, ForceVector force, ClusterCell cell, Vector3D position) {
      if (cell.getNodeCount() != 0) {
         this.applyRepulsion(position.getX() - cell.getCenterX(), position.getY() - cell.getCenterY(), position.getZ() - cell.getCenterZ(), 15.0D, cell.getNodeCount(), state, force);
      }
   }

   /**
    * Adds aggregated repulsion from every cell of every tree level except the given cluster, each
    * through accumulateCell.
    */
   void accumulateOthers(NodeState state, ForceVector force, ClusterTree tree, Cluster cluster, Vector3D position) {
      int flag = ControlFlag.value;
      Cluster[][] levels = tree.getLevels();
      int levelIndex = 0;

      while(levelIndex < levels.length) {
         Cluster[] level = levels[levelIndex];
         int cellIndex = 0;

         while(true) {
            if (cellIndex < level.length) {
               ClusterCell cell = (ClusterCell)level[cellIndex];
               if (flag != 0) {
                  break;
               }

               if (cell != cluster) {
                  this.accumulateCell(state, force, cell, position);
               }

               ++cellIndex;
               if (flag == 0) {
                  continue;
               }
            }

            ++levelIndex;
            break;
         }

         if (flag != 0) {
            break;
         }
      }

   }

   NodeState getNode(Node node) {
      return this.context.getNodeAt(node);
   }

   ForceAccumulator(ForceLayouter outer, AccessMarker marker) {
      this(outer);
   }
}
