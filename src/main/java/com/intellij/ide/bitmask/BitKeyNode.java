package com.intellij.ide.bitmask;

/**
 * A pair of key bits with an optional owner; derives a value by mixing them into a given one.
 */
public class BitKeyNode {
    private final long high;
    private final long low;
    private final Object owner;

    private BitKeyNode(long high, long low, Object owner) {
        this.high = high;
        this.low = low;
        this.owner = owner;
    }

    public static BitKeyNode create(long high, long low, Object owner) {
        return new BitKeyNode(high, low, owner);
    }

    public long derive(long value) {
        return high ^ low ^ value;
    }
}
