package app.graph.render;

/**
 * Reversible action that sets the active state of a canvas and restores
 * the previous state afterwards.
 */
final class ToggleStateAction implements ReversibleAction
{
  private final GraphCanvas owner;
  private final boolean activeValue;
  private boolean oldValue;

  /**
   * Creates an action that sets the state to false.
   *
   * @param owner the owning canvas
   */
  ToggleStateAction(final GraphCanvas owner)
  {
    this(owner, false);
  }


  /**
   * Creates an action that sets the given state value
   *
   * @param owner  the owning canvas
   * @param active the target flag value
   */
  ToggleStateAction(final GraphCanvas owner, final boolean active)
  {
    this.owner = owner;
    this.activeValue = active;
  }

  public void apply()
  {
    // The previous state is read at apply time. Calling restore before apply sets the state to
    // false.
    this.oldValue = owner.isActive();
    owner.setActive(activeValue);
  }

  public void restore()
  {
    owner.setActive(oldValue);
    // Restoring also refreshes the content through its controller; apply does not.
    owner.getContent().getController().refresh(owner.getContent());
  }
}
