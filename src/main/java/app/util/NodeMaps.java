package app.util;

import app.reflect.Node;
import app.reflect.NodeMap;

/**
 * Node maps over existing storage.
 */
public class NodeMaps {
	/**
	 * A map whose int values are the array entries at the nodes' indices.
	 */
	public static NodeMap fromIntArray(final int[] values) {
		return new NodeMap() {
			public int getInt(Object key) {
				return values[((Node) key).index()];
			}

			public void setInt(Object key, int value) {
				values[((Node) key).index()] = value;
			}
		};
	}
}
