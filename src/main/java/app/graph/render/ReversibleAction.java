package app.graph.render;

/**
 * A change that can be applied and restored.
 */
interface ReversibleAction
{
  void apply();

  void restore();
}
