// Stand-in for the node label model interface of the outside layout library (l.*).
package l.A;

public interface cg {
}
