// Stand-in for the writable data provider adapter of the outside layout library (l.*).
package l.O;

import app.reflect.L;

public abstract class F extends b implements L {
}
