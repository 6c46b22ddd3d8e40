/*
 * Holds one replaceable paintable and forwards each paint call to it; while no content is set,
 * painting does nothing.
 */
package app.graph.render;

import java.awt.Graphics2D;

/**
 * Paints its content with another paintable.
 */
class DelegatingPainter
{
  private Paintable content;

  void setContent(Paintable content)
  {
    this.content = content;
  }

  void paintContent(Graphics2D gfx)
  {
    if (content != null)
    {
      content.paint(gfx);
    }
  }
}
