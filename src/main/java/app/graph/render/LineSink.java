package app.graph.render;

import java.awt.geom.Line2D;

/**
 * Receives lines one by one.
 */
interface LineSink
{
  void addLine(Line2D line);
}
