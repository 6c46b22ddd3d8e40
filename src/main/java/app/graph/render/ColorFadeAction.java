package app.graph.render;

import java.awt.Color;

/**
 * Reversible action that makes the color of an element fully transparent
 * and restores the original color afterwards.
 */
class ColorFadeAction implements ReversibleAction
{
  private final Color color;
  private final ColoredElement target;
  private final FadeAnimator owner;

  ColorFadeAction(final FadeAnimator owner, final ColoredElement target)
  {
    this.owner = owner;
    this.target = target;
    // The color is captured once here, so restore returns to the color at construction time, not
    // at apply time.
    this.color = target.getColor();
  }

  public void apply()
  {
    // Only alpha is set to zero and the RGB values are kept; marking the element dirty gets it
    // repainted.
    this.target.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), 0));
    this.target.setDirty(true);
  }

  public void restore()
  {
    this.target.setColor(color);
    this.target.setDirty(true);
  }
}
