package app.graph.render;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Text element that fills its bounds with a background color before painting
 * its centered text.
 */
public abstract class FilledLabelPainter extends TextElement
{
  Color fillColor = Color.lightGray;


  /**
   * Fills the bounds with the fill color, if any, and draws the text centered in them.
   */
  public void paint(Graphics2D gfx)
  {
    // Runs first so that bounds and textLayout match the current text before anything is filled.
    updateLayout();

    // A null fill or text color skips that part of the painting.
    if (fillColor != null)
    {
      gfx.setColor(fillColor);
      gfx.fill(bounds);
    }

    if (textColor != null)
    {
      if (textLayout != null)
      {
        gfx.setColor(textColor);
        Rectangle2D shape = textLayout.getBounds();
        // Subtracting the layout's y, which is negative above the baseline, turns the top offset
        // into a baseline. Bounds y 10 and height 30 with text y -12 and height 16 give a baseline
        // of 10 + 12 + 7 = 29.
        textLayout.draw(gfx,
                (float) (bounds.x + (bounds.width - shape.getWidth()) / 2.0),
                (float) (bounds.y - shape.getY() + (bounds.height - shape.getHeight()) / 2.0));
      }
    }
  }


  /**
   * Determines the fill color.
   *
   */
  public Color getFillColor()
  {
    return fillColor;
  }

  /**
   * Appoints the fill color.
   */
  public void setFillColor(Color fillColor)
  {
    this.fillColor = fillColor;
  }
}
