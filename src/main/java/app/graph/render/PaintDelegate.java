package app.graph.render;

import java.awt.Graphics2D;

/**
 * Painter whose delegate painting is the default content painting.
 */
class PaintDelegate extends DelegatingPainter
{
  /**
   * Delegate painting is the plain content painting with nothing added.
   */
  void paintDelegate(Graphics2D gfx)
  {
    paintContent(gfx);
  }
}
