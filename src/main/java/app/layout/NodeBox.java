package app.layout;

import app.geom.Size;

/**
 * The size of a node's box.
 */
public class NodeBox extends Size {
	public NodeBox(double width, double height) {
		super(width, height);
	}
}
