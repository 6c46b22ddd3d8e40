package app.layout.sizing;

/**
 * The size of one grid unit.
 */
class GridSizes {
	final double unitWidth;
	final double unitHeight;

	GridSizes(double unitWidth, double unitHeight) {
		this.unitWidth = unitWidth;
		this.unitHeight = unitHeight;
	}
}
