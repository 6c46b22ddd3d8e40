package app.util;

/**
 * Graph data defined by get alone, used as a map from keys to values.
 */
public abstract class MapAdapter extends LookupAdapter {
}
