package app.graph.render;

/**
 * Specifies listener objects that want to be notified about changing views.
 */
public interface ViewChangeListener
{
  /**
   * Called whenever current view changes.
   *
   * @param currentView the object that is current.
   */
  public void currentViewChanged(ViewComponent currentView);
}
