package app.graph.render;

/**
 * A text element on a printed page.
 */
public abstract class PageTextElement extends FilledLabelPainter
{
  PrintPageFormat printContext;

  public void setPrintContext(PrintPageFormat printContext)
  {
    this.printContext = printContext;
  }
}
