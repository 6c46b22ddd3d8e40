/*
 * Computes the mean position of a node list and the largest distance of any node from that mean,
 * both only in the constructor and from the context's node states, so later moves do not update
 * them. The node list is kept by reference, and the copy constructor shares it. ClusterTree and
 * ClusterCell measure between centres with distanceTo.
 */
package physics.layout.cluster;

import java.util.Iterator;

import label.base.Node;
import label.base.NodeList;
import physics.layout.LayoutContext;
import physics.layout.NodeState;

/**
 * A group of nodes with the centre and extent of their positions.
 */
public class Cluster {
   private final NodeList nodes;
   private double centerX;
   private double centerY;
   private double centerZ;
   private double extent;

   /**
    * The extent is the largest distance of a node from the centre.
    */
   public Cluster(NodeList nodes, LayoutContext context) {
      this.nodes = nodes;
      for(Iterator i = nodes.iterator(); i.hasNext(); ) {
         NodeState state = context.getNodeAt((Node)i.next());
         // An empty list skips this loop and leaves the centre at the origin and the extent at
         // zero. Example: nodes at x 0 and 4 give a centre x of 2.
         this.centerX += state.getPosition().getX() / nodes.size();
         this.centerY += state.getPosition().getY() / nodes.size();
         this.centerZ += state.getPosition().getZ() / nodes.size();
      }
      // Needs the finished centre, so it runs as a second pass. Nodes at (0,0,0) and (4,0,0) give
      // an extent of 2.
      for(Iterator i = nodes.iterator(); i.hasNext(); ) {
         NodeState state = context.getNodeAt((Node)i.next());
         this.extent = Math.max(this.extent, this.distanceTo(state.getPosition().getX(), state.getPosition().getY(), state.getPosition().getZ()));
      }
   }

   Cluster(Cluster other) {
      this.nodes = other.nodes;
      this.centerX = other.centerX;
      this.centerY = other.centerY;
      this.centerZ = other.centerZ;
      this.extent = other.extent;
   }

   double distanceTo(double x, double y, double z) {
      double dx = x - this.centerX;
      double dy = y - this.centerY;
      double dz = z - this.centerZ;
      return Math.sqrt(dx * dx + dy * dy + dz * dz);
   }

   /**
    * Returns itself. ClusterCell overrides it to name the cluster it was built from, and
    * ClusterTree compares clusters by this identity.
    */
   public Cluster getGroup() {
      return this;
   }

   public NodeList getNodes() {
      return this.nodes;
   }

   public int getNodeCount() {
      return this.nodes.size();
   }

   public double getCenterX() {
      return this.centerX;
   }

   public double getCenterY() {
      return this.centerY;
   }

   public double getCenterZ() {
      return this.centerZ;
   }

   public double getExtent() {
      return this.extent;
   }
}
