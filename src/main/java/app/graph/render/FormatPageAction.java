package app.graph.render;

import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;

import javax.swing.AbstractAction;

/**
 * Action that lets the user choose the page format.
 */
final class FormatPageAction extends AbstractAction
{
  private final PrintPreview owner;

  /**
   * Instantiates a new action.
   *
   * @param owner the owning print preview
   */
  public FormatPageAction(final PrintPreview owner)
  {
    super("Format ...");
    this.owner = owner;
  }


  /**
   * Shows the page format dialog, in a background thread if the owner asks for it.
   */
  public void actionPerformed(final ActionEvent e)
  {
    // With a background thread the format task is started and, normally, the dialog is not shown
    // on the calling thread.
    if (owner.useBackgroundThread())
    {
      formatInBackground();
      if (!GraphCanvas.fallThrough)
      {
        return;
      }
    }
    showPageDialog();
  }


  /**
   * Runs the page format task in a new thread.
   */
  private void formatInBackground()
  {
    Thread thread = new Thread(new BackgroundFormatTask(this, owner));
    thread.start();
  }


  /**
   * Displays a page format dialog and hands the result to the owner.
   */
  private void showPageDialog()
  {
    // The current format is the dialog's starting value; if the user cancels, pageDialog returns
    // that same format, so the owner gets its current format back.
    PageFormat result = PrintPreview.getPrinterJob(owner).pageDialog(PrintPreview.getPageFormat(owner));
    owner.setPageFormat(result);
  }
}
