package app.graph.render;

import app.layout.EdgeLabelLayout;
import app.layout.EdgeLabelModel;
import app.layout.EdgeLabelPlacer;

/**
 * A label of an edge of a view, kept in the edge's label layouts.
 */
public class EdgeLabel extends ViewLabel implements EdgeLabelLayout
{
  EdgeLabelLayouts layouts;
  EdgeLabelPlacer placer;

  /**
   * The label layouts this label is in, or null.
   */
  public EdgeLabelLayouts getLayouts()
  {
    return layouts;
  }

  public void setModelParameter(EdgeLabelModel model, Object parameter)
  {
    setParameter(parameter);
  }

  public void setPlacer(EdgeLabelPlacer placer)
  {
    this.placer = placer;
  }
}
