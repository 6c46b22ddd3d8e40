// Stand-in for the node class of the outside layout library (l.*), which can't be had: a node
// with its centre and its edges.
package l.l;

import java.util.ArrayList;
import java.util.List;

import app.reflect.W;

public class w {
  public double x;
  public double y;
  public final List edges = new ArrayList();

  /** The edges at this node. */
  public W c_5() {
    return new W(edges);
  }
}
