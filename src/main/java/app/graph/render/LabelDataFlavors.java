package app.graph.render;

import java.awt.datatransfer.DataFlavor;

/**
 * The data flavor of label payloads, one shared instance.
 */
class LabelDataFlavors
{
  private static final DataFlavor labelFlavor = new DataFlavor(LabelPayload.class, "Label");

  static DataFlavor getLabelFlavor()
  {
    return labelFlavor;
  }
}
