// Stand-in for the node label of the outside layout library (l.*), which can't be had: its model
// and model parameter.
package l.F;

import l.A.cg;

public class mM {
  private cg model;
  private Object parameter;

  public mM(cg model, Object parameter) {
    l(model, parameter);
  }

  public cg l_5() {
    return model;
  }

  public void l(cg model, Object parameter) {
    this.model = model;
    this.parameter = parameter;
  }
}
