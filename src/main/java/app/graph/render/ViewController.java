package app.graph.render;

import java.util.ArrayList;
import java.util.List;

/**
 * Refreshes views: its view change listeners are told of the view refreshed.
 */
public class ViewController
{
  private final List listeners = new ArrayList();

  public void addViewChangeListener(ViewChangeListener listener)
  {
    listeners.add(listener);
  }

  public void refresh(ViewComponent view)
  {
    Object[] all = listeners.toArray();
    for (int i = 0; i < all.length; i++)
    {
      ((ViewChangeListener) all[i]).currentViewChanged(view);
    }
  }
}
