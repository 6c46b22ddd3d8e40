package physics.layout;

/**
 * The place of a node as a session shows it.
 */
public class NodeView {
   private final NodeState state;

   NodeView(NodeState state) {
      this.state = state;
   }

   public double getX() {
      return this.state.getX();
   }

   public void setX(double x) {
      this.state.getPosition().setX(x);
   }

   public double getY() {
      return this.state.getY();
   }

   public void setY(double y) {
      this.state.getPosition().setY(y);
   }
}
