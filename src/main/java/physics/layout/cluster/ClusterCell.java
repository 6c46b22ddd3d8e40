package physics.layout.cluster;

/**
 * A cluster seen from another one: the same nodes, centre and extent, with the distance between
 * the two centres. getGroup() is the cluster it was made from.
 */
public class ClusterCell extends Cluster {
   private final Cluster group;
   private final double distance;

   ClusterCell(Cluster group, double distance) {
      super(group);
      this.group = group.getGroup();
      this.distance = distance;
   }

   public Cluster getGroup() {
      return this.group;
   }

   public double getDistance() {
      return this.distance;
   }
}
