package physics.layout;

/**
 * An edge as a session shows it.
 */
public class EdgeView {
   private final EdgeState state;

   EdgeView(EdgeState state) {
      this.state = state;
   }
}
