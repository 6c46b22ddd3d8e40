package app.layout.sizing;

/**
 * Lookup that maps the layouter's root key to itself and delegates all other
 * keys to the layouter's lookup.
 */
class FallbackLookup extends app.util.LookupAdapter {
	FallbackLookup(SplitLayouter layouter) {
		this.layouter = layouter;		
	}

	/**
	 * Returns the given key itself if it is the layouter's root key, otherwise
	 * the value found in the layouter's lookup.
	 */
	public Object get(Object key) {
		// Reference comparison: only the root key object itself maps to itself, not an equal copy.
		return key == SplitLayouter.rootKeyOf(layouter) ? key : SplitLayouter.lookupOf(layouter).get(key);
	}
	
	private final SplitLayouter layouter;
}
