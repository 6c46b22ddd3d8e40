/*
 * Creates a Loader from an Entry through its single method.
 */
package com.intellij.storage.loader;

import com.intellij.storage.data.Entry;

public interface LoaderFactory {
    Loader openLoader(Entry entry);
}
