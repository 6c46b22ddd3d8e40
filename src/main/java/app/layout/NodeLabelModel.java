package app.layout;

import app.geom.Size;
import label.layout.NodeLayout;

/**
 * Where a node label goes: the model parameter describes the place.
 */
public interface NodeLabelModel {
	Object createParameter(Size size, NodeLayout node);
}
