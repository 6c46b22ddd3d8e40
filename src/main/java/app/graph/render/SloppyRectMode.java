package app.graph.render;

/**
 * The values of the sloppy rect painting hint.
 */
public enum SloppyRectMode
{
  ON,
  OFF
}
