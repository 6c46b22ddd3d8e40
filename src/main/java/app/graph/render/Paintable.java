package app.graph.render;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something painted into a view, with the bounds it covers.
 */
public interface Paintable
{
  void paint(Graphics2D gfx);

  Rectangle getBounds();
}
