package app.graph.render;

/**
 * Follows a context host once its router context is applied.
 */
public interface Tracker
{
  void attach(ContextHost host);
}
