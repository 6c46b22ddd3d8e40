package app.graph.render;

import ui.tree.model.TreeModel;

/**
 * As InTreeIterator, with the outgoing edges, last first.
 */
class InvertedOutTreeIterator extends InTreeIterator
{
  InvertedOutTreeIterator(GraphView view, TreeModel tree, int settings)
  {
    super(view, tree, true, true);
  }
}
