package app.reflect;

import java.util.Collection;

/**
 * Walks edges of the layout library's graphs: l() is valid while l_4() is true, r() moves on.
 */
public class W {
    private final Object[] edges;
    private int index;

    public W(Collection edges) {
        this.edges = edges.toArray();
    }

    public boolean l_4() {
        return index < edges.length;
    }

    public void r() {
        index++;
    }

    public l.l.x l() {
        return (l.l.x) edges[index];
    }
}
