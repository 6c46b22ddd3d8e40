package app.reflect;

import label.base.DataProvider;

/**
 * Data registered with a graph: values, flags and numbers by key.
 */
public interface DataLookup extends DataProvider, O {
}
