package app.layout.sizing;

/**
 * The least size of a block.
 */
class SizeConstraint {
	private app.geom.PointD size;

	void setSize(app.geom.PointD size) {
		this.size = size;
	}

	app.geom.PointD getSize() {
		return size;
	}
}
