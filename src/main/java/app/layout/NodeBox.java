package app.layout;

/**
 * The size of a node's box.
 */
public class NodeBox {
	private final double width;
	private final double height;

	public NodeBox(double width, double height) {
		this.width = width;
		this.height = height;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}
}
