package app.graph.render;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

/**
 * A text with its font and colour, and the bounds and layout that updateLayout computes.
 */
public abstract class TextElement
{
  Rectangle2D.Double bounds = new Rectangle2D.Double();
  String text;
  Font font = new Font("Dialog", Font.PLAIN, 12);
  Color textColor = Color.black;
  TextLayout textLayout;

  abstract void updateLayout();

  public void setText(String text)
  {
    this.text = text;
    this.textLayout = null;
  }

  public Rectangle2D getBounds()
  {
    return bounds;
  }
}
