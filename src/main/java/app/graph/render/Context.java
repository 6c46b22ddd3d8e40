package app.graph.render;

/**
 * A value in a chain of contexts.
 */
public interface Context
{
  Object getValue();
}
