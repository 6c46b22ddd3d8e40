/*
 * Checked exception with no members beyond its implicit default constructor.
 */
package com.intellij.util.crypt;

public class DataException extends Exception {
}
