package app.graph.render;

/**
 * Snap positions along an axis, every spacing units from an origin. boundAt gives the snap
 * position at or below a value, offsetAt the nearest one.
 */
public class SnapBound
{
  private final double origin;
  private final double spacing;

  public SnapBound(double origin, double spacing)
  {
    this.origin = origin;
    this.spacing = spacing;
  }

  public double boundAt(double value)
  {
    return origin + Math.floor((value - origin) / spacing) * spacing;
  }

  public double offsetAt(double value)
  {
    return origin + Math.round((value - origin) / spacing) * spacing;
  }
}
