package app.graph.render;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

/**
 * The preview of a print job with its current page format.
 */
public class PrintPreview
{
  private final PrinterJob printerJob;
  private final boolean backgroundThread;
  private PageFormat pageFormat;

  /**
   * Starts with the job's default page; with backgroundThread the page dialog runs on its own
   * thread.
   */
  public PrintPreview(PrinterJob printerJob, boolean backgroundThread)
  {
    this.printerJob = printerJob;
    this.backgroundThread = backgroundThread;
    this.pageFormat = printerJob.defaultPage();
  }

  public boolean useBackgroundThread()
  {
    return backgroundThread;
  }

  public synchronized void setPageFormat(PageFormat pageFormat)
  {
    this.pageFormat = pageFormat;
  }

  public synchronized PageFormat getPageFormat()
  {
    return pageFormat;
  }

  static PrinterJob getPrinterJob(PrintPreview preview)
  {
    return preview.printerJob;
  }

  static PageFormat getPageFormat(PrintPreview preview)
  {
    return preview.getPageFormat();
  }
}
