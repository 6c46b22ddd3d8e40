package app.graph.render;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import app.graph.model.ModelRect;
import app.graph.style.RenderStyle;

/**
 * Outlines regions of a view in a render style.
 */
public class RegionPainter
{
  /**
   * A painter for the model rectangle of the view that holds both only weakly.
   */
  public Paintable createPainter(GraphView view, ModelRect rect, RenderStyle style)
  {
    WeakBoundsPainter painter = new WeakBoundsPainter(this);
    painter.setTargets(view, rect, style);
    return painter;
  }

  void paintRegion(Graphics2D gfx, Rectangle region, RenderStyle style)
  {
    gfx.setColor(style.getColor());
    gfx.setStroke(new BasicStroke(style.getLineWidth()));
    gfx.draw(region);
  }

  /**
   * The region grown by the line width on each side.
   */
  Rectangle getRegionBounds(Rectangle region, RenderStyle style)
  {
    Rectangle bounds = new Rectangle(region);
    bounds.grow(style.getLineWidth(), style.getLineWidth());
    return bounds;
  }
}
