// Stand-in for a free node label model of the outside layout library (l.*).
package l.A;

public class cD implements cg {
}
