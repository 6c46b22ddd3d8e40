package app.layout.sizing;

import java.util.ArrayList;
import java.util.List;

/**
 * The size of a block and the target points it holds. A set size takes effect on commit; update
 * raises the size to the block's constraints.
 */
class BlockShape {
	private final Block block;
	private final List targets = new ArrayList();
	private double width;
	private double height;
	double committedWidth;
	double committedHeight;

	BlockShape(Block block) {
		this.block = block;
	}

	void update() {
		for (int i = 0; i < block.constraints.size(); i++) {
			app.geom.PointD size = ((SizeConstraint) block.constraints.get(i)).getSize();
			width = Math.max(width, size.getX());
			height = Math.max(height, size.getY());
		}
	}

	List getTargets() {
		return targets;
	}

	void setSize(double width, double height) {
		this.width = width;
		this.height = height;
	}

	void commit() {
		committedWidth = width;
		committedHeight = height;
	}
}
