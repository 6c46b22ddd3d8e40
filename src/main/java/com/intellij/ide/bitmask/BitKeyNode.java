package com.intellij.ide.bitmask;

/**
 * A pair of key bits; derives a value by mixing them into a given one.
 */
public class BitKeyNode {
    private final long high;
    private final long low;

    private BitKeyNode(long high, long low) {
        this.high = high;
        this.low = low;
    }

    /** The owner is not kept. */
    public static BitKeyNode create(long high, long low, Object owner) {
        return new BitKeyNode(high, low);
    }

    public long derive(long value) {
        return high ^ low ^ value;
    }
}
