package app.graph.render;

/**
 * The node label layouts of a view graph.
 */
class NodeLabelLayouts
{
  static final boolean checksEnabled = false;
}
