// Stand-in for a choice option item of the outside option library (l.*), which can't be had.
package l.m;

public class n extends d {
  final String[] choices;

  n(String[] choices, int index, String section) {
    super(choices[index], section);
    this.choices = choices;
  }
}
