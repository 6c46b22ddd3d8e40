package app.layout.sizing;

import java.util.ArrayList;
import java.util.List;

/**
 * A block that holds other blocks.
 */
class ParentBlock extends Block {
	final List children = new ArrayList();

	ParentBlock(ParentBlock parent) {
		super(parent);
	}
}
