/*
 * Holds one named bundle of the pluggable parts a generic node realizer draws on, from painting
 * and hit tests through label layout, tooltips and grouping.
 */
package app.graph.render;

import ui.tree.model.GroupingSupport;

/**
 * A named set of the parts that a generic node realizer uses.
 */
class RealizerConfiguration
{
  /**
   * Only the name is fixed by the constructor; every part field starts null until code in this
   * package assigns it.
   */
  final String name;
  NodePainter painter;
  ContainmentTest containmentTest;
  IntersectionCheck intersectionCheck;
  HotSpotRenderer hotSpotRenderer;
  HotSpotTest hotSpotTest;
  BoundsListener boundsListener;
  LayerPolicy layerPolicy;
  UnionBoundsCalculator unionBoundsCalculator;
  PortCandidateSource portCandidateSource;
  MouseEditorSource mouseEditorSource;
  UserDataCodec userDataCodec;
  GroupingSupport groupingSupport;
  SizeConstraints sizeConstraints;
  RealizerInitializer initializer;
  LabelLayoutHandler labelLayoutHandler;
  StateChangeListener stateChangeListener;
  TooltipSource tooltipSource;

  RealizerConfiguration(String name)
  {
    this.name = name;
  }
}
