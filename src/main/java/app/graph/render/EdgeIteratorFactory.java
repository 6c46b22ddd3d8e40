package app.graph.render;

import java.util.Iterator;

/**
 * Creates iterators over the edges of a view, chosen by setting flags.
 */
public interface EdgeIteratorFactory
{
  Iterator createForwardIterator(GraphView view, int settings);

  Iterator createIterator(GraphView view, int settings);
}
