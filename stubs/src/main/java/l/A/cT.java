// Stand-in for the layouter interface of the outside layout library (l.*), which can't be had.
package l.A;

public interface cT {
  boolean canLayout(ly graph);

  void doLayout(ly graph);
}
