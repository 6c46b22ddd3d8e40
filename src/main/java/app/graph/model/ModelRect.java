/*
 * An immutable rectangle given by its top-left corner, width and height in model units, which
 * GraphView.toView maps to view pixels.
 */
package app.graph.model;

/**
 * A rectangle in model coordinates.
 */
public class ModelRect
{
  public final double x;
  public final double y;
  public final double width;
  public final double height;

  public ModelRect(double x, double y, double width, double height)
  {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
