/*
 * Holds one Entry value, possibly null, which is replaced through a setter that also takes a
 * Context.
 */
package com.intellij.storage.loader;

import com.intellij.storage.context.Context;
import com.intellij.storage.data.Entry;
import org.jetbrains.annotations.Nullable;

public interface Slot {
    @Nullable
    Entry getValue();

    void setValue(Context context, Entry value);
}
