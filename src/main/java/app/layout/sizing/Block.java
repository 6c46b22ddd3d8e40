package app.layout.sizing;

import java.util.ArrayList;
import java.util.List;

/**
 * A rectangular part of a tree layout, placed inside its parent block.
 */
class Block {
	final ParentBlock parent;
	final List constraints = new ArrayList();
	final BlockShape shape = new BlockShape(this);

	Block(ParentBlock parent) {
		this.parent = parent;
		if (parent != null) {
			parent.children.add(this);
		}
	}

	void addConstraint(SizeConstraint constraint) {
		constraints.add(constraint);
	}
}
