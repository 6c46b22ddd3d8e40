package app.graph.render;

import java.util.ArrayList;

/**
 * The labels of one node of a view; a label knows the layouts it is in.
 */
class NodeLabelLayouts extends ArrayList
{
  static final boolean checksEnabled = false;

  /**
   * Creates a label and adds it.
   */
  NodeLabel newLabel()
  {
    NodeLabel label = new NodeLabel();
    add(label);
    return label;
  }

  public boolean add(Object label)
  {
    ((NodeLabel) label).layouts = this;
    return super.add(label);
  }

  public boolean remove(Object label)
  {
    if (super.remove(label))
    {
      ((NodeLabel) label).layouts = null;
      return true;
    }
    return false;
  }
}
