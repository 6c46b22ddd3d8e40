// Stand-in for the edge realizer of the outside layout library (l.*), which can't be had: its
// labels and its source and target arrows.
package l.F;

import java.util.ArrayList;
import java.util.List;

public class l5 {
  public final List labels = new ArrayList();
  private J sourceArrow = J.l9;
  private J targetArrow = J.l9;

  public int r_3() {
    return labels.size();
  }

  public mI l_29(int index) {
    return (mI) labels.get(index);
  }

  /** The source arrow. */
  public J y_5() {
    return sourceArrow;
  }

  /** The target arrow. */
  public J l_22() {
    return targetArrow;
  }

  public void setArrows(J source, J target) {
    sourceArrow = source;
    targetArrow = target;
  }
}
