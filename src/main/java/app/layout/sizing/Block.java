package app.layout.sizing;

import java.util.ArrayList;
import java.util.List;

/**
 * A rectangular part of a tree layout, made inside a parent block.
 */
class Block {
	final List constraints = new ArrayList();
	final BlockShape shape = new BlockShape(this);

	Block(ParentBlock parent) {
	}

	void addConstraint(SizeConstraint constraint) {
		constraints.add(constraint);
	}
}
