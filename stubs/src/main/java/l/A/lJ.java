// Stand-in for a layouter part of the outside layout library (l.*), which can't be had: it keeps
// the mode byte it is given.
package l.A;

public class lJ {
  byte mode;

  public void l(byte mode) {
    this.mode = mode;
  }
}
