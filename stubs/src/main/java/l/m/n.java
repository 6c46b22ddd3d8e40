// Stand-in for a choice option item of the outside option library (l.*), which can't be had.
package l.m;

public class n extends d {
  n(String[] choices, int index) {
    super(choices[index]);
  }
}
