/*
 * An empty interface: it declares no methods for implementers to supply.
 */
package com.intellij.storage.context;

public interface Context {
}
