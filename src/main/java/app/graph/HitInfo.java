package app.graph;

import app.reflect.Node;

/**
 * What a hit test found under the pointer.
 */
public class HitInfo {
  private final Node hitNode;

  public HitInfo(Node hitNode) {
    this.hitNode = hitNode;
  }

  public Node getHitNode() {
    return hitNode;
  }
}
