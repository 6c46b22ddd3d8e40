/*
 * Lays out the title text with the print graphics' font render context and sets the bounds to a
 * band as tall as the text plus 20, spanning the imageable width along its bottom edge. The band
 * is expressed in the coordinates of the current page orientation, one branch per orientation.
 */
package app.graph.render;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

/**
 * Title placed at the bottom of the imageable area of a printed page,
 * taking the page orientation into account.
 */
public class PrintTitleLabel extends PageTextElement
{
  void updateLayout()
  {
    // Null or empty text leaves a zero-size frame.
    bounds.setFrame(0, 0, 0, 0);
    if (text != null && !"".equals(text))
    {
      textLayout = new TextLayout(this.text, this.font, printContext.graphics.getFontRenderContext());
      // Adds 20 units of padding: text 12 high gives a 32-high band.
      double titleHeight = textLayout.getBounds().getHeight() + 20;
      Paper paper = printContext.pageFormat.getPaper();
      if (printContext.pageFormat.getOrientation() == PageFormat.PORTRAIT)
      {
        bounds = new Rectangle2D.Double(
            paper.getImageableX(),
            paper.getImageableY() + paper.getImageableHeight() - titleHeight,
            paper.getImageableWidth(),
            titleHeight
            );
      }
      if (printContext.pageFormat.getOrientation() == PageFormat.LANDSCAPE)
      {
        // In landscape the imageable height becomes the band width, and x is measured from the
        // paper's far edge.
        bounds = new Rectangle2D.Double(
            paper.getHeight() - paper.getImageableY() - paper.getImageableHeight(),
            paper.getImageableX() + paper.getImageableWidth() - titleHeight,
            paper.getImageableHeight(),
            titleHeight
            );
      }
      if (printContext.pageFormat.getOrientation() == PageFormat.REVERSE_LANDSCAPE)
      {
        bounds = new Rectangle2D.Double(
            paper.getImageableY(),
            paper.getWidth() - paper.getImageableX() - titleHeight,
            paper.getImageableHeight(),
            titleHeight
            );
      }
    }
  }
}
