// Stand-in for the edge label of the outside layout library (l.*), which can't be had: its model
// and model parameter.
package l.F;

import l.A.U;

public class mI {
  private U model;
  private Object parameter;

  public mI(U model, Object parameter) {
    l(model, parameter);
  }

  public U l_11() {
    return model;
  }

  public void l(U model, Object parameter) {
    this.model = model;
    this.parameter = parameter;
  }
}
