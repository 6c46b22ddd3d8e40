// Stand-in for the bundling settings of the outside layout library (l.*), which can't be had:
// strength, quality and the descriptor of edges that the provider under y names none for.
package l.A;

public class lS {
  /** Key of the provider of per-edge descriptors. */
  public static final Object y = "l.A.lS.EDGE_BUNDLE_DESCRIPTOR_DPKEY";

  private lH descriptor = new lH();
  double strength = 0.95;
  double quality = 0.5;

  public void l(lH descriptor) {
    this.descriptor = descriptor;
  }

  public lH l_4() {
    return descriptor;
  }

  public void c(double strength) {
    this.strength = strength;
  }

  public void l(double quality) {
    this.quality = quality;
  }

  public double getStrength() {
    return strength;
  }
}
