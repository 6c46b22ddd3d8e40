package app.layout.sizing;

import java.util.Arrays;

/**
 * Values per layer or line; Integer.MAX_VALUE marks an unset entry.
 */
class Track {
	private final int[] values;

	Track(int size) {
		values = new int[size];
		Arrays.fill(values, Integer.MAX_VALUE);
	}

	int get(int index) {
		return values[index];
	}

	void set(int index, int value) {
		values[index] = value;
	}

	int size() {
		return values.length;
	}
}
