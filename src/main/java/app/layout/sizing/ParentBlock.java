package app.layout.sizing;

/**
 * A block that other blocks name as their parent.
 */
class ParentBlock extends Block {
	ParentBlock(ParentBlock parent) {
		super(parent);
	}
}
