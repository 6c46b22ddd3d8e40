package app.layout.sizing;

/**
 * What a sizing run reads from its layout.
 */
interface LayoutContext {
	/** Graph data: the default option values. */
	Object DEFAULTS = "app.layout.sizing.LayoutContext.DEFAULTS";
}
