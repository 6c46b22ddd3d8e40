// Stand-in for the edge label model interface of the outside layout library (l.*).
package l.A;

public interface U {
}
