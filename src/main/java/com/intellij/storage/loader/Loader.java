/*
 * Reads an Entry at a long offset, and stores a Slot at an offset under a Context.
 */
package com.intellij.storage.loader;

import com.intellij.storage.context.Context;
import com.intellij.storage.data.Entry;
import org.jetbrains.annotations.NotNull;

public interface Loader {
    @NotNull
    Entry load(long offset);

    void store(long offset, Slot slot, Context context) throws Exception;
}
