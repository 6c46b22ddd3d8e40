package app.layout.sizing;

/**
 * Converts sizes into grid units.
 */
class GridUnits {
	/**
	 * The number of whole units that the extent needs along each axis.
	 */
	static app.geom.PointD toGridSize(GridSizes sizes, app.geom.SizeD extent) {
		return new app.geom.PointD(Math.ceil(extent.width / sizes.unitWidth), Math.ceil(extent.height / sizes.unitHeight));
	}
}
