package app.graph.render;

/**
 * Decides whether and how an edited text is taken.
 */
public interface ValidationStrategy
{
  void setValue(TextProperty property, String value);
}
