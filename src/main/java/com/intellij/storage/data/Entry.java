/*
 * An empty interface: it declares no methods for implementers to supply.
 */
package com.intellij.storage.data;

public interface Entry {
}
