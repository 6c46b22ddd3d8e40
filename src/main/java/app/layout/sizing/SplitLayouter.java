package app.layout.sizing;

import label.base.DataProvider;

/**
 * The tree layouter that sizing serves: the key of its root and the lookup of its options.
 */
class SplitLayouter {
	private final Object rootKey;
	private final DataProvider lookup;

	SplitLayouter(Object rootKey, DataProvider lookup) {
		this.rootKey = rootKey;
		this.lookup = lookup;
	}

	static Object rootKeyOf(SplitLayouter layouter) {
		return layouter.rootKey;
	}

	static DataProvider lookupOf(SplitLayouter layouter) {
		return layouter.lookup;
	}
}
