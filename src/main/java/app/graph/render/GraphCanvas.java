package app.graph.render;

import javax.swing.JPanel;

/**
 * The component a graph view draws on, showing one view component as its content.
 */
public class GraphCanvas extends JPanel
{
  static final boolean fallThrough = false;

  private final ViewComponent content = new ViewComponent(new ViewController());
  private boolean active = true;

  public boolean isActive()
  {
    return active;
  }

  public void setActive(boolean active)
  {
    this.active = active;
  }

  public ViewComponent getContent()
  {
    return content;
  }
}
