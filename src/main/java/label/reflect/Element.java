package label.reflect;

import app.reflect.DataLookup;

/**
 * Data registered with a graph under a key.
 */
public interface Element extends DataLookup
{
}
