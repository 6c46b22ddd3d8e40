package app.util;

import label.reflect.Element;

/**
 * Graph data defined by get alone: flags and numbers are read from its values.
 */
public abstract class LookupAdapter implements Element {
	public abstract Object get(Object key);

	public boolean getBool(Object key) {
		return Boolean.TRUE.equals(get(key));
	}

	public double getDouble(Object key) {
		Object value = get(key);
		return value == null ? 0 : ((Number) value).doubleValue();
	}
}
