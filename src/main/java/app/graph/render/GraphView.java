package app.graph.render;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import app.graph.ViewGraph;
import app.graph.model.ModelRect;

/**
 * A view of a graph on a graph canvas, at a zoom from a model origin. Changes are made inside
 * updates, which the graph sees as one batch, and leave undo steps.
 */
public class GraphView extends app.graph.GraphView
{
  private final List undos = new ArrayList();
  private double zoom = 1;
  private double originX;
  private double originY;

  public GraphView(ViewGraph graph)
  {
    super(graph, new GraphCanvas());
  }

  public void setZoom(double zoom, double originX, double originY)
  {
    this.zoom = zoom;
    this.originX = originX;
    this.originY = originY;
  }

  /**
   * The smallest view rectangle that covers the model rectangle.
   */
  public Rectangle toView(ModelRect rect)
  {
    int x = (int) Math.floor((rect.x - originX) * zoom);
    int y = (int) Math.floor((rect.y - originY) * zoom);
    int right = (int) Math.ceil((rect.x + rect.width - originX) * zoom);
    int bottom = (int) Math.ceil((rect.y + rect.height - originY) * zoom);
    return new Rectangle(x, y, right - x, bottom - y);
  }

  public void beginUpdate()
  {
    getGraph().firePreEvent();
  }

  public void endUpdate()
  {
    getGraph().firePostEvent();
  }

  public void addUndo(Runnable undo)
  {
    undos.add(undo);
  }

  /**
   * Runs the last undo step, if there is one.
   */
  public void undo()
  {
    if (!undos.isEmpty())
    {
      ((Runnable) undos.remove(undos.size() - 1)).run();
    }
  }
}
