/*
 * Wraps one node as a NodeTask: execute lays that node out through the owner's layoutNode and then
 * returns true.
 */
package app.graph.render;

import app.reflect.Node;

final class NodeRunnable implements NodeTask
{
    private final Node node;
    private final LayoutDriver owner;

    NodeRunnable(final LayoutDriver owner, final Node node) {
        this.owner = owner;
        this.node = node;
    }

    public boolean execute() {
        this.owner.layoutNode(this.node);
        return true;
    }
}
