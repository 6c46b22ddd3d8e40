package app.graph.render;

import ui.tree.model.TreeModel;

/**
 * As InTreeIterator, with the outgoing edges.
 */
class OutTreeIterator extends InTreeIterator
{
  OutTreeIterator(GraphView view, TreeModel tree, int settings)
  {
    super(view, tree, true, false);
  }
}
