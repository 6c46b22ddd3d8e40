/*
 * A straight route segment, kept as a Line2D with double end points.
 */
package app.graph.render;

import java.awt.geom.Line2D;

/**
 * A straight route segment.
 */
public class RouteShape extends Line2D.Double
{
  public RouteShape(double x1, double y1, double x2, double y2)
  {
    super(x1, y1, x2, y2);
  }
}
