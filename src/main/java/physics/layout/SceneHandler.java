package physics.layout;

/**
 * Ends the scene after the last pass: no target and nothing pending.
 */
final class SceneHandler implements PassListener {
   private final SceneState state;

   SceneHandler(SceneState state) {
      this.state = state;
   }

   public void translateNodes(LayoutPass pass, LayoutSession session) {
      SceneState.setTarget(this.state, null);
      SceneState.setPending(this.state, null);
   }
}
