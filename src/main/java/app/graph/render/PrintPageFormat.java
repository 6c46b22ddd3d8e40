package app.graph.render;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

/**
 * The graphics and page format of a page being printed.
 */
public class PrintPageFormat
{
  final Graphics2D graphics;
  final PageFormat pageFormat;

  public PrintPageFormat(Graphics2D graphics, PageFormat pageFormat)
  {
    this.graphics = graphics;
    this.pageFormat = pageFormat;
  }
}
