// Stand-in for the node realizer of the outside layout library (l.*), which can't be had: its
// labels.
package l.F;

import java.util.ArrayList;
import java.util.List;

public class rm {
  public final List labels = new ArrayList();

  public int l_18() {
    return labels.size();
  }

  public mM l_17(int index) {
    return (mM) labels.get(index);
  }
}
