package app.graph.render;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

import app.graph.model.EdgeChange;
import app.graph.model.NodeChange;

/**
 * Property change listener that applies new text values to a property while
 * holding its collaborators by weak references.
 */
class WeakPropertyListener implements PropertyChangeListener
{
  /**
   * All three collaborators are weakly held; a change arriving after the view or property is
   * collected is ignored.
   */
  private final WeakReference ownerRef;
  private final WeakReference viewRef;
  private final WeakReference targetRef;

  WeakPropertyListener(final ValidationStrategy validationStrategy,
                       final GraphView view,
                       final TextProperty property)
  {
    this.ownerRef = new WeakReference(validationStrategy);
    this.viewRef = new WeakReference(view);
    this.targetRef = new WeakReference(property);
  }


  public void propertyChange(PropertyChangeEvent event)
  {
    // The new value is cast to String, so an event carrying another type throws
    // ClassCastException.
    applyChange(
        (ValidationStrategy) ownerRef.get(),
        (GraphView) viewRef.get(),
        (TextProperty) targetRef.get(),
        (String) event.getNewValue());
  }


  /**
   * Applies the new value to the property within an update of the view,
   * recording undo information for node and edge properties.
   *
   * @param owner  the validation strategy, or null to set the value directly
   * @param view   the view that is updated
   * @param target the property that receives the value
   * @param value  the new value
   */
  private static void applyChange(
          final ValidationStrategy owner,
          final GraphView view,
          final TextProperty target,
          final String value)
  {
        if (view != null)
        {
          if (target != null)
          {
            // Undo recording and the value change share one update; the finally block makes sure
            // endUpdate runs even if either step throws.
            view.beginUpdate();
            try
            {
              if (target instanceof NodeTextProperty)
              {
                // The undo entries are created before the text is set.
                NodeChange change = new NodeChange(((NodeTextProperty) target).getNode());
                view.addUndo(change.getUndo());
              }
              // a node property is not recorded as an edge change as well
              if (target instanceof EdgeTextProperty
                  && (GraphCanvas.fallThrough || !(target instanceof NodeTextProperty)))
              {
                EdgeChange change = new EdgeChange(((EdgeTextProperty) target).getEdge());
                view.addUndo(change.getUndo());
              }
              // Without a validation strategy the text is set directly; otherwise the strategy
              // receives the value.
              if (owner == null)
              {
                target.setText(value);
                if (GraphCanvas.fallThrough)
                {
                  owner.setValue(target, value);
                }
              }
              else
              {
                owner.setValue(target, value);
              }
            }
            finally
            {
              view.endUpdate();
            }
          }
        }
  }
}
