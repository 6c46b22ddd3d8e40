// Stand-in for the edge class of the outside layout library (l.*), which can't be had: an edge
// between two nodes with the bends of its path.
package l.l;

import java.util.ArrayList;
import java.util.List;

public class x {
  private final w source;
  private final w target;
  /** The bends, each a double[] {x, y}. */
  public final List bends = new ArrayList();

  public x(w source, w target) {
    this.source = source;
    this.target = target;
    source.edges.add(this);
    if (target != source) {
      target.edges.add(this);
    }
  }

  /** The source node. */
  public w l_6() {
    return source;
  }

  /** The target node. */
  public w c() {
    return target;
  }
}
