package app.graph.render;

import app.layout.LabelLayout;
import app.layout.NodeLabelModel;

/**
 * A label of a node of a view, kept in the node's label layouts.
 */
public class NodeLabel extends ViewLabel implements LabelLayout
{
  NodeLabelLayouts layouts;

  /**
   * The label layouts this label is in, or null.
   */
  public NodeLabelLayouts getLayouts()
  {
    return layouts;
  }

  public void setModelParameter(NodeLabelModel model, Object parameter)
  {
    setParameter(parameter);
  }
}
