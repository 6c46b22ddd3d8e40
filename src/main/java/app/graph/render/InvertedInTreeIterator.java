package app.graph.render;

import ui.tree.model.TreeModel;

/**
 * As InTreeIterator, with the incoming edges, last first.
 */
class InvertedInTreeIterator extends InTreeIterator
{
  InvertedInTreeIterator(GraphView view, TreeModel tree, int settings)
  {
    super(view, tree, false, true);
  }
}
