/*
 * Holds what sizing keeps for one node; only the preferred size is set on construction, and every
 * other field starts at its Java default.
 */
package app.layout.sizing;

/**
 * What sizing keeps for one node.
 */
class GridCell {
	int level;
	app.geom.SizeD minSize;
	app.geom.SizeD preferredSize;
	Track widthTrack;
	Track heightTrack;
	Track[] childTracks;
	app.reflect.NodeMap[] subtrees;
	int[] stepValues;
	int[] offsetValues;
	int layerIndex;
	int span;

	GridCell(app.geom.SizeD preferredSize) {
		this.preferredSize = preferredSize;
	}
}
