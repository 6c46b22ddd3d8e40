package app.graph.render;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.lang.ref.WeakReference;

import app.graph.model.ModelRect;
import app.graph.style.RenderStyle;

/**
 * Painter that holds its view and model bounds by weak references.
 */
final class WeakBoundsPainter implements Paintable
{
  /**
   * Weakly held, so this painter does not keep the view or bounds alive; once either is collected,
   * painting does nothing and the bounds are empty.
   */
  private WeakReference viewRef;
  private WeakReference boundsRef;
  private RenderStyle renderStyle;
  private final RegionPainter owner;

  WeakBoundsPainter(final RegionPainter owner)
  {
    this.owner = owner;
  }

  public void paint(final Graphics2D gfx2D)
  {
    // Each referent is read once into a local, so it cannot be collected between the null check
    // and its use.
    paintView(gfx2D, getView(), getModelBounds());
  }


  private void paintView(Graphics2D gfx2D, GraphView view, ModelRect rect)
  {
    if (view != null && rect != null)
    {
      owner.paintRegion(gfx2D, view.toView(rect), renderStyle);
    }
  }


  /**
   * Returns the bounds of the painted region, or an empty rectangle if the view or the
   * model bounds are no longer available.
   */
  public Rectangle getBounds()
  {
    return boundsOf(getView(), getModelBounds());
  }


  /**
   * Returns the bounds of the region painted for the given view and model bounds.
   */
  private Rectangle boundsOf(GraphView view, ModelRect rect)
  {
    if (view != null && rect != null)
    {
      return owner.getRegionBounds(view.toView(rect), renderStyle);
    }
    else
    {
      // A negative size marks the rectangle as empty; Rectangle.union treats such a rectangle as
      // absent.
      return new Rectangle(0, 0, -1, -1);
    }
  }

  /**
   * Re-initializes this painter to use the given target objects and style for its painting
   * behavior.
   */
  void setTargets(final GraphView view, final ModelRect modelRect, final RenderStyle style)
  {
    // Null targets are stored as null references, which the getters report as null. The style is
    // held strongly.
    this.viewRef = view == null ? null : new WeakReference(view);
    this.boundsRef = modelRect == null ? null : new WeakReference(modelRect);
    this.renderStyle = style;
  }


  /**
   * Determines the target view.
   */
  private GraphView getView()
  {
    return viewRef == null ? null : (GraphView) viewRef.get();
  }


  /**
   * Determines the model bounds.
   */
  private ModelRect getModelBounds()
  {
    return boundsRef == null ? null : (ModelRect) boundsRef.get();
  }

}
