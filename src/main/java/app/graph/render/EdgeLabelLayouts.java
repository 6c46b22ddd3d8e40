package app.graph.render;

import java.util.ArrayList;

/**
 * The labels of one edge of a view; a label knows the layouts it is in.
 */
class EdgeLabelLayouts extends ArrayList
{
  /**
   * Creates a label and adds it.
   */
  EdgeLabel newLabel()
  {
    EdgeLabel label = new EdgeLabel();
    add(label);
    return label;
  }

  public boolean add(Object label)
  {
    ((EdgeLabel) label).layouts = this;
    return super.add(label);
  }

  public boolean remove(Object label)
  {
    if (super.remove(label))
    {
      ((EdgeLabel) label).layouts = null;
      return true;
    }
    return false;
  }
}
