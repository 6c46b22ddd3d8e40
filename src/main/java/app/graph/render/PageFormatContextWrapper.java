package app.graph.render;

/**
 * A context that answers with the value of a page format context.
 */
class PageFormatContextWrapper implements Context
{
  private final PageFormatContext context;

  PageFormatContextWrapper(PageFormatContext context)
  {
    this.context = context;
  }

  public Object getValue()
  {
    return context.getValue();
  }
}
