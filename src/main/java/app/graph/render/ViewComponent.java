package app.graph.render;

/**
 * A view shown on a canvas, with the controller that refreshes it.
 */
public class ViewComponent
{
  private final ViewController controller;

  public ViewComponent(ViewController controller)
  {
    this.controller = controller;
  }

  public ViewController getController()
  {
    return controller;
  }
}
