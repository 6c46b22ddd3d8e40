package app.graph.render;

import java.util.Iterator;

import ui.tree.model.TreeModel;

/**
 * Creates edge iterators for a view.
 * The kind of iterator is chosen from the requested filter flags and the options of this provider.
 */
public class EdgeIteratorProvider implements EdgeIteratorFactory
{

  /**
   * Iterator returned when none of the filter flags is requested.
   */
  private static final Iterator EMPTY_ITERATOR = new EmptyIterator();
  /**
   * When true, the inverted iterator classes are chosen and the order flag passed to the composite
   * is flipped.
   */
  private boolean inverted;
  private boolean enabled;
  private boolean selected;

  /**
   * Creates a provider with inversion and selection turned off and tree support turned on.
   */
  public EdgeIteratorProvider()
  {
    inverted = false;
    // Tree support starts on; inversion and selection start off.
    enabled = true;
    selected = false;
  }


  /**
   * Returns whether the inverted iterator variants are created.
   */
  public boolean getInverted()
  {
    return inverted;
  }


  /**
   * Specifies whether the inverted iterator variants are created.
   */
  public void setInverted(boolean inverted)
  {
    this.inverted = inverted;
  }


  /**
   * Returns whether the tree of the view is used when incident edges are iterated.
   */
  public boolean getEnabled()
  {
    return enabled;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }


  /**
   * Returns whether dedicated tree iterators are created when both flag groups are requested
   * and the view has a tree.
   */
  public boolean getSelected()
  {
    return this.selected;
  }

  /**
   * Specifies whether dedicated tree iterators are created when both flag groups are requested
   * and the view has a tree.
   */
  public void setSelected(boolean selected)
  {
    this.selected = selected;
  }


  public Iterator createForwardIterator(GraphView view, int settings)
  {
    return createIterator(view, settings, true);
  }


  public Iterator createIterator(GraphView view, int settings)
  {
    return createIterator(view, settings, false);
  }


  /**
   * Creates the iterator that matches the given filter flags.
   *
   * @param view     the view whose edges are iterated
   * @param settings the filter flags
   * @param out      the direction flag passed on to the iterators
   * @return the matching iterator
   */
  private Iterator createIterator(GraphView view, int settings, boolean out)
  {
    // Looked up once per call. When the view has no tree this is null, and every branch falls back
    // to the variant without a tree.
    TreeModel tree = TreeModel.forView(view);

    // Both flag groups requested gives a combined iterator, only one group gives the single
    // iterator for it, and neither gives the shared empty iterator.
    if (((settings & 0x2e) != 0) &&
        ((settings & 0x51) != 0))
    {
      // Selection is checked before tree support, and the dedicated tree iterators do not consult
      // the enabled flag.
      if (tree != null && selected)
      {
        if (inverted)
        {
          if (out)
          {
            return new InvertedOutTreeIterator(view, tree, settings);
          }
          else
          {
            return new InvertedInTreeIterator(view, tree, settings);
          }
        }
        else
        {
          if (out)
          {
            return new OutTreeIterator(view, tree, settings);
          }
          else
          {
            return new InTreeIterator(view, tree, settings);
          }
        }
      }
      else if (tree != null && enabled)
      {
        // The third argument is true when exactly one of inversion and the direction flag is set;
        // inverted and out both true give false.
        return new CompositeIterator(
            new IncidentEdgeIterator(view, tree, settings, out),
            new SelectedEdgeIterator(view, settings, out),
            inverted ^ out
        );
      }
      else
      {
        return new CompositeIterator(
            new IncidentEdgeIterator(view, settings, out),
            new SelectedEdgeIterator(view, settings, out),
            inverted ^ out
        );
      }
    }
    else if ((settings & 0x51) != 0)
    {
      // Use the tree of the view if it has one and tree support is on.
      if (tree != null && enabled)
      {
        return new IncidentEdgeIterator(view, tree, settings, out);
      }
      else
      {
        return new IncidentEdgeIterator(view, settings, out);
      }
    }
    else if ((settings & 0x2e) != 0)
    {
      return new SelectedEdgeIterator(view, settings, out);
    }
    else
    {
      // The same instance is returned for every request without flags.
      return EMPTY_ITERATOR;
    }
  }
}
