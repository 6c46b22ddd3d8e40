package app.graph.render;

/**
 * Shows the page dialog of a preview's printer job and hands the chosen format to the preview.
 */
class BackgroundFormatTask implements Runnable
{
  private final PrintPreview owner;

  BackgroundFormatTask(FormatPageAction action, PrintPreview owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    owner.setPageFormat(PrintPreview.getPrinterJob(owner).pageDialog(PrintPreview.getPageFormat(owner)));
  }
}
