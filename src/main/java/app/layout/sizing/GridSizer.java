/*
 * Computes and holds per-node grid data for a tree layout. The constructor records each node's
 * tree level, scans all node boxes for the smallest and largest side, and converts each preferred
 * size into grid units against that range. Per-node values live in GridCell objects kept in a node
 * map and created on first access, so every accessor works for any node of the graph. releaseCells
 * removes the graph lookups registered under the collected keys and then disposes the cell map.
 */
package app.layout.sizing;

import java.awt.Rectangle;
import java.util.Iterator;

import label.layout.LabelLayoutGraph;
import app.layout.NodeBox;

/**
 * Computes and holds the grid sizes of the nodes of a tree layout. In addition it provides
 * convenience methods for accessing the per-node grid data.
 */
class GridSizer {

	private final LabelLayoutGraph layoutModel;

	/**
	 * Map that maps each node to its {@link GridCell}.
	 */
	private final app.reflect.NodeMap cellMap;

	private final app.reflect.DataLookup optionSet;

	/**
	 * Tree root found by TreeLevels.findRoot when the instance is built.
	 */
	private final app.reflect.Node rootKey;

	private app.reflect.DataLookup defaults;

	private int layerCount;

	private int lineCount;

	private boolean complete;

	private LayoutContext context;

	private static final double unitScale = 1.0d;

	private static final double unitOffset = 1.0d;

	/**
	 * releaseCells removes the graph lookup registered under each key in this list, if one exists.
	 */
	app.reflect.NodeList keys;

	boolean ready;

	/**
	 * Smallest and largest width or height over all node boxes, set by computeBounds and used by
	 * fitSize and expandSize as the sizing range.
	 */
	double minSize;

	double maxSize;

	//--------------------------------------------------------------------------------
	// initialization/disposal implementation of GridSizer
	//--------------------------------------------------------------------------------

	/**
	 * Creates a new instance of <code>GridSizer</code> for the given
	 * <code>LabelLayoutGraph</code>.
	 * @param layoutModel
	 *            The current layout graph.
	 */
	GridSizer(LabelLayoutGraph layoutModel, app.reflect.DataLookup optionSet, LayoutContext context) {
		this.layoutModel = layoutModel;
		rootKey = app.algo.TreeLevels.findRoot(this.layoutModel);
		this.optionSet = optionSet;
		this.context = context;
		this.keys = new app.reflect.NodeList();
		this.cellMap = layoutModel.createNodeMap();
		this.defaults = layoutModel.getLookup(LayoutContext.DEFAULTS);
		// Levels are loaded before bounds so every cell exists with its level before minimum sizes
		// are stored; the instance starts as not complete.
		loadCellValues();
		computeBounds();
		setComplete(false);
	}

	boolean hasOption(app.reflect.Node key) { return optionSet.getBool(key); }


	private void loadCellValues() {
		//load the level of each node
		app.reflect.NodeMap levels = app.util.NodeMaps.fromIntArray(new int[layoutModel.nodeCount()]);
		//fill the map with the levels
		app.algo.TreeLevels.assignLevels(layoutModel, levels);
		app.reflect.NodeCursor iter = layoutModel.nodes();
		while (iter.isValid()) {
			app.reflect.Node key = iter.node();
			cellFor(key).level = levels.getInt(key);
			iter.next();
		}
	}

	/**
	 * Returns the cell data of the given node, creating it if it does not exist yet.
	 * @param key
	 *            The node to retrieve the cell information for.
	 * @return The cell data of the node.
	 */
	private GridCell cellFor(app.reflect.Node key) {
		// Cells are created lazily, so lookups never return null, though a new cell's tracks and
		// arrays are still unset.
		GridCell retval = (GridCell)cellMap.get(key);
		if (retval == null) {
			retval = new GridCell(null);
			cellMap.set(key, retval);
		}
		return retval;
	}

	/**
	 * Disposes all used resources. The lookups registered for the collected keys
	 * are removed and the cell map is disposed afterwards.
	 */
	public void releaseCells() {
		Iterator iter = keys.iterator();
		while (iter.hasNext()) {
			Object key = iter.next();
			if (this.layoutModel.getLookup(key) != null) {
				this.layoutModel.removeLookup(key);
			}
		}
		this.layoutModel.disposeNodeMap(cellMap);
	}


	private void computeBounds() {
		// minSize starts at Integer.MAX_VALUE so the first box lowers it; with no nodes it stays
		// there and maxSize stays 0.
		minSize = Integer.MAX_VALUE;
		maxSize = 0.0d;
		app.reflect.NodeCursor iter = layoutModel.nodes();
		while (iter.isValid()) {
			app.reflect.Node key = iter.node();
			final NodeBox bounds = layoutModel.getBox(key);
			minSize = Math.min(minSize, bounds.getWidth());
			minSize = Math.min(minSize, bounds.getHeight());
			maxSize = Math.max(maxSize, bounds.getWidth());
			maxSize = Math.max(maxSize, bounds.getHeight());
			iter.next();
		}

		//compute preferredSizes
		iter = layoutModel.nodes();
		while (iter.isValid()) {
			app.reflect.Node key = iter.node();
			app.geom.SizeD s = layoutModel.getPreferredSize(key);
			//store the min size in grid units for this node
			cellFor(key).minSize = fitSize(s);
			iter.next();
		}
		// With unitOffset 1 both counts are depth + 1, e.g. a tree of depth 4 gets 5 layers and 5
		// lines.
		layerCount = (int) (unitOffset * layoutModel.getDepth()) + 1;
		lineCount = (int) (unitOffset * layoutModel.getDepth()) + 1;
		ready = true;
	}




	app.geom.SizeD fitRectangle(Rectangle rect) {
		return fitSize(new app.geom.SizeD(rect.getWidth(), rect.getHeight()));
	}


	/**
	 * Converts an absolute size into grid units relative to the range of node sizes.
	 */
	app.geom.SizeD fitSize(app.geom.SizeD source) {
		// Sizes below minSize become 1 grid unit; sizes above maxSize become ceil(size / maxSize),
		// e.g. width 100 with maxSize 40 gives ceil(2.5) = 3.
		final double ratio = maxSize - minSize;
		final double unitLength = (ratio == 0d) ? 0d : 0d / ratio;
		double width;
		if (source.width < minSize) {
			width = 1.0d;
		} else if (source.width > maxSize) {
			width = Math.ceil(unitOffset * source.width / maxSize);
		} else {
			width = Math.ceil(unitOffset + unitLength * (source.width - minSize));
		}
		double height;
		if (source.height < minSize) {
			height = 1.0d;
		} else if (source.height > maxSize) {
			height = Math.ceil(unitOffset * source.height / maxSize);
		} else {
			height = Math.ceil(unitOffset + unitLength
					* (source.height - minSize));
		}

		return new app.geom.SizeD(width, height);
	}

	/**
	 * Converts a size in grid units back into an absolute size.
	 */
	app.geom.SizeD expandSize(app.geom.SizeD source) {
		// Grid sizes below 1 map to minSize, sizes above 1 to ceil(maxSize * units), e.g. 3 units
		// with maxSize 40 give 120, and exactly 1 gives ceil(maxSize).
		final double unitLength = 0d;
		double width;
		if (source.width < unitOffset) {
			width = minSize;
		} else if (source.width > unitOffset) {
			width = Math.ceil(maxSize * source.width / unitOffset);
		} else {
			width = Math.ceil(maxSize - unitLength
					* (unitOffset - source.width));
		}
		double height;
		if (source.height < unitOffset) {
			height = minSize;
		} else if (source.height > unitOffset) {
			height = Math.ceil(maxSize * source.height / unitOffset);
		} else {
			height =  Math.ceil(maxSize - unitLength
					* (unitOffset - source.height));
		}

		return new app.geom.SizeD(width, height);
	}







	/**
	 * Fills both arrays at the same index as each branch key, so both must hold at least
	 * branchKeys.length entries.
	 */
	void collectTracks(app.reflect.Node[] branchKeys, Track[] heightTracks, Track[] widthTracks) {
		for (int i = 0; i < branchKeys.length; i++) {
		  final GridCell cell = cellFor(branchKeys[i]);
		  widthTracks[i] = cell.widthTrack;
		  heightTracks[i] = cell.heightTrack;
		}
	  }

	  /**
	   * Integer.MAX_VALUE in a track marks an unset layer and is reported as layerCount + 1, one
	   * past any real layer; a given track takes precedence over the node's own width track.
	   */
	  int widthAt(app.reflect.Node key, int layer, Track track) {
		if(track != null) {
		  return track.get(layer) != Integer.MAX_VALUE ? track.get(layer) : layerCount + 1;
		}
		final Track widthTrack = getWidthTrack(key);

		return widthTrack.get(layer) != Integer.MAX_VALUE ? widthTrack.get(layer) : layerCount + 1;
	  }

	  /**
	   * Same rule as widthAt, using lineCount + 1 for unset lines and the node's height track when
	   * no track is given.
	   */
	  int heightAt(app.reflect.Node key, int line, Track track) {
		if(track != null) {
		  return track.get(line) != Integer.MAX_VALUE ? track.get(line) : lineCount + 1;
		}
		final Track heightTrack = cellFor(key).heightTrack;

		return heightTrack.get(line) != Integer.MAX_VALUE ? heightTrack.get(line) : lineCount + 1;
	  }


	//--------------------------------------------------------------------------------
	// accessor methods for the grid size data
	//--------------------------------------------------------------------------------

	int getLayerCount() {
		return layerCount;
	}

	int getLineCount() {
		return lineCount;
	}

	Track getWidthTrack(app.reflect.Node key) {
		return cellFor(key).widthTrack;
	}

	void setWidthTrack(app.reflect.Node key, Track value) {
		cellFor(key).widthTrack = value;
	}

	Track getHeightTrack(app.reflect.Node key) {
		return cellFor(key).heightTrack;
	}

	void setHeightTrack(app.reflect.Node key, Track value) {
		cellFor(key).heightTrack = value;
	}

	Track[] getChildTracks(app.reflect.Node key) {
		return cellFor(key).childTracks;
	}

	void setChildTracks(app.reflect.Node key, Track[] tracks) {
		cellFor(key).childTracks = tracks;
	}

	app.geom.SizeD getMinSize(app.reflect.Node key) {
			return cellFor(key).minSize;
	}

	app.reflect.Node getRootKey() {
		return rootKey;
	}

	LabelLayoutGraph getModel() {
		return layoutModel;
	}

	/**
	 * The subtree array gets layerCount slots on first set, so layer must lie in 0..layerCount-1.
	 */
	void setSubtree(int layer, app.reflect.NodeMap value, app.reflect.Node key) {
		final GridCell cell = cellFor(key);
		if (cell.subtrees == null) {
			cell.subtrees = new app.reflect.NodeMap[layerCount];
		}
		cell.subtrees[layer] = value;
	}

	void setStepValue(int value, int layer, app.reflect.Node key) {
		final GridCell cell = cellFor(key);
		if (cell.stepValues == null) {
			cell.stepValues = new int[layerCount];
		}
		cell.stepValues[layer] = value;
	}

	/**
	 * Reading requires an earlier setStepValue for this node, because the array only exists after
	 * the first set.
	 */
	int getStepValue(int layer, app.reflect.Node key) {
		return cellFor(key).stepValues[layer];
	}

	void setOffsetValue(int value, int layer, app.reflect.Node key) {
		final GridCell cell = cellFor(key);
		if (cell.offsetValues == null) {
			cell.offsetValues = new int[layerCount];
		}
		cell.offsetValues[layer] = value;
	}

	/**
	 * Like getStepValue, this needs an earlier setSubtree for the node or the array is still null.
	 */
	app.reflect.NodeMap getSubtree(int layer, app.reflect.Node key) {
		return cellFor(key).subtrees[layer];
	}

	/**
	 * Needs an earlier setOffsetValue for the node, since offsetValues is only allocated there.
	 */
	int getOffsetValue(int layer, app.reflect.Node key) {
		return cellFor(key).offsetValues[layer];
	}

	LayoutContext getContext() {
			return context;
	}


	app.reflect.DataLookup getDefaults() {
		return defaults;
	}

	/**
	 * Returns the first set entry of the node's height track, skipping Integer.MAX_VALUE markers,
	 * or 0 when every entry is unset.
	 */
	int firstHeightValue(app.reflect.Node key) {
		final Track heightTrack = getHeightTrack(key);
		int i = 0;
		for (; i < heightTrack.size(); i++) {
		  int val = heightTrack.get(i);
		  if (val != Integer.MAX_VALUE) {
			return heightTrack.get(i);
		  }
		}
		return 0;
	}

	/**
	 * Same scan as firstHeightValue over the width track, returning 0 when no entry is set.
	 */
	int firstWidthValue(app.reflect.Node key) {
		final Track widthTrack = getWidthTrack(key);
		int i = 0;
		for (; i < widthTrack.size(); i++) {
		  int val = widthTrack.get(i);
		  if (val != Integer.MAX_VALUE) {
			return widthTrack.get(i);
		  }
		}
		return 0;
	}

	void setLayerIndex(app.reflect.Node key, int layerIndex) {
		cellFor(key).layerIndex = layerIndex;
	}

	int getLayerIndex(app.reflect.Node key) {
		return cellFor(key).layerIndex;
	}

	void setPreferredSize(app.reflect.Node key, app.geom.SizeD val) {
		 cellFor(key).preferredSize = val;
	}

	app.geom.SizeD getPreferredSize(app.reflect.Node key) {
		return cellFor(key).preferredSize;
	}

	/**
	 * Rescales the tree level to the layer count, e.g. depth 4 gives 5 layers, so level 2 maps to
	 * ceil(2 * 5 / 4) = 3.
	 */
	int getScaledValue(app.reflect.Node key) {
		return (int)Math.ceil(cellFor(key).level * ((double)layerCount / layoutModel.getDepth()));
	}

	void setComplete(boolean complete) {
		this.complete = complete;
	}

	void setSpan(app.reflect.Node key, int span) {
		cellFor(key).span = span;
	}

	int getSpan(app.reflect.Node key) {
		return cellFor(key).span;
	  }

	boolean isComplete() {
		return complete;
	}

}
