/*
 * Rendering hint key that accepts only null or SloppyRectMode values.
 */
package app.graph.render;

import java.awt.RenderingHints;

/**
 * Rendering hint key for enabling sloppy rectangle painting.
 */
final class SloppyRectPaintingKey extends RenderingHints.Key
{
  SloppyRectPaintingKey()
  {
    // RenderingHints.Key compares keys by identity, so this id need not be unique.
    super(0);
  }

  public boolean isCompatibleValue(Object value)
  {
    return value == null || value instanceof SloppyRectMode;
  }


  public String toString()
  {
    return "Sloppy rect painting enable key";
  }
}
