package app.reflect;

import java.util.Collection;

/**
 * Walks nodes of the layout library's graphs: l_8() is valid while l_4() is true, r() moves on.
 */
public class E {
    private final Object[] nodes;
    private int index;

    public E(Collection nodes) {
        this.nodes = nodes.toArray();
    }

    public boolean l_4() {
        return index < nodes.length;
    }

    public void r() {
        index++;
    }

    public l.l.w l_8() {
        return (l.l.w) nodes[index];
    }
}
