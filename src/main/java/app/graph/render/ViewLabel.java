package app.graph.render;

import java.awt.Insets;

/**
 * What node and edge labels of a view share: model kind, margins, size and model parameter.
 */
abstract class ViewLabel
{
  byte model;
  Insets margins;
  double width;
  double height;
  Object modelParameter;

  public void setModel(byte model)
  {
    this.model = model;
  }

  public void setMargins(Insets margins)
  {
    this.margins = margins;
  }

  public void setSize(double width, double height)
  {
    this.width = width;
    this.height = height;
  }

  /**
   * Rejects a missing parameter.
   */
  void setParameter(Object parameter)
  {
    if (parameter == null)
    {
      throw new IllegalArgumentException("No model parameter");
    }
    this.modelParameter = parameter;
  }
}
