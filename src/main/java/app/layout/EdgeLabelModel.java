package app.layout;

import java.awt.geom.Rectangle2D;

import app.geom.Size;
import label.layout.EdgeLayout;

/**
 * Where an edge label goes: the model parameter describes the place.
 */
public interface EdgeLabelModel {
	Object createParameter(Size size, EdgeLayout edge, Rectangle2D source, Rectangle2D target);
}
