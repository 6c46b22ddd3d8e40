package app.layout;

import java.awt.geom.Rectangle2D;

import app.geom.Size;
import label.layout.NodeLayout;

/**
 * Puts a node label at the centre of its node; the parameter is the label's box.
 */
public class DefaultNodeLabelModel implements NodeLabelModel {
	public Object createParameter(Size size, NodeLayout node) {
		double x = node.getX() + (node.getWidth() - size.getWidth()) / 2;
		double y = node.getY() + (node.getHeight() - size.getHeight()) / 2;
		return new Rectangle2D.Double(x, y, size.getWidth(), size.getHeight());
	}
}
