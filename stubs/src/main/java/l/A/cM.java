// Stand-in for a free edge label model of the outside layout library (l.*).
package l.A;

public class cM implements U {
}
