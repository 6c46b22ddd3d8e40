package app.graph.render;

import app.graph.model.AbstractContext;

/**
 * Context that holds a page format.
 */
public class PageFormatContext extends AbstractContext
{
  /**
   * Creates an empty context.
   */
  public PageFormatContext()
  {
  }


  /**
   * Creates a context based on the given context.
   *
   * @param parent the context this one is based on
   */
  public PageFormatContext(final Context parent)
  {
    super(parent);
  }


  /**
   * Retrieves the page format held by this context.
   *
   * @return the page format
   */
  public PrintPageFormat getPageFormat()
  {
    // Throws ClassCastException if the stored value is not a PrintPageFormat.
    return (PrintPageFormat) getValue();
  }

  public Context createContext()
  {
    // Returns a wrapper around this context, not a new PageFormatContext.
    return new PageFormatContextWrapper(this);
  }
}
