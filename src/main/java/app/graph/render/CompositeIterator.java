package app.graph.render;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The elements of two iterators, each once: the first iterator's before the second's, or the
 * second's first when secondFirst is set.
 */
class CompositeIterator implements Iterator
{
  private final Iterator elements;

  CompositeIterator(Iterator first, Iterator second, boolean secondFirst)
  {
    Set all = new LinkedHashSet();
    Iterator a = secondFirst ? second : first;
    Iterator b = secondFirst ? first : second;
    while (a.hasNext())
    {
      all.add(a.next());
    }
    while (b.hasNext())
    {
      all.add(b.next());
    }
    elements = new ArrayList(all).iterator();
  }

  public boolean hasNext()
  {
    return elements.hasNext();
  }

  public Object next()
  {
    return elements.next();
  }
}
