package app.graph.render;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * Strategy for specialized painting of a path.
 */
public interface PathPainter
{
  /**
   * Execute specialized painting for the given path.
   *
   * @param value      the element being painted
   * @param context    the page format context
   * @param generalPath the path that denotes the shape
   * @param g          the graphics object
   * @param selected   indicates whether the path is selected
   */
  void paintPath(ColoredElement value, PageFormatContext context, GeneralPath generalPath, Graphics2D g, boolean selected);
}
