package app.graph.render;

/**
 * Prepares a realizer when a configuration is applied to it.
 */
public interface RealizerInitializer
{
  void initialize(GenericNodeRealizer realizer);
}
