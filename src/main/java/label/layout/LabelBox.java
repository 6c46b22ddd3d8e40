package label.layout;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A swath swept along edges: its rectangle and the events that joined it.
 */
class LabelBox
{
    final Rectangle2D rect = new Rectangle2D.Double();
    final List events = new ArrayList();
}
