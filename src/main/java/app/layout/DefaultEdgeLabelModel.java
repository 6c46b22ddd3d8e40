/*
 * Centres an edge label on the half-length point of a polyline from the source box's centre
 * through the edge's bends to the target box's centre, and returns the label's box as the model
 * parameter.
 */
package app.layout;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import app.geom.Size;
import label.layout.EdgeLayout;

/**
 * Puts an edge label at the middle of the path from the source centre through the bends to the
 * target centre; the parameter is the label's box.
 */
public class DefaultEdgeLabelModel implements EdgeLabelModel {
	public Object createParameter(Size size, EdgeLayout edge, Rectangle2D source, Rectangle2D target) {
		List points = new ArrayList();
		points.add(new Point2D.Double(source.getCenterX(), source.getCenterY()));
		for (int i = 0; i < edge.getPointCount(); i++) {
			points.add(new Point2D.Double(edge.getPoint(i).getX(), edge.getPoint(i).getY()));
		}
		points.add(new Point2D.Double(target.getCenterX(), target.getCenterY()));
		double length = 0;
		for (int i = 1; i < points.size(); i++) {
			length += ((Point2D) points.get(i - 1)).distance((Point2D) points.get(i));
		}
		// Each segment's length is subtracted until the remaining half fits within one segment,
		// and the point is then interpolated along it; for example, centres (0,0) and (10,0) with
		// no bends give length 10, rest 5, t 0.5 and middle (5,0).
		double rest = length / 2;
		Point2D middle = (Point2D) points.get(0);
		for (int i = 1; i < points.size(); i++) {
			Point2D a = (Point2D) points.get(i - 1);
			Point2D b = (Point2D) points.get(i);
			double segment = a.distance(b);
			if (rest <= segment) {
				// A zero-length segment, as when every point coincides, takes t 0 instead of
				// dividing by zero.
				double t = segment == 0 ? 0 : rest / segment;
				middle = new Point2D.Double(a.getX() + t * (b.getX() - a.getX()), a.getY() + t * (b.getY() - a.getY()));
				break;
			}
			rest -= segment;
		}
		return new Rectangle2D.Double(middle.getX() - size.getWidth() / 2, middle.getY() - size.getHeight() / 2, size.getWidth(), size.getHeight());
	}
}
