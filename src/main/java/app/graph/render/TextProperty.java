package app.graph.render;

/**
 * An editable text of a view.
 */
public abstract class TextProperty
{
  public abstract void setText(String text);
}
