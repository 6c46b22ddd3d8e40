/*
 * Models one event of an edge, built from a point whose y goes to the base constructor and tagged
 * as the edge's source, a bend point or its target. getX gives the event's horizontal position,
 * pushed past the attached node for end events. process matches the event against queued events of
 * the same edge and index in futureEvents, adding to the given swath's events on a match and
 * queuing otherwise. Bend-point events also match or queue the next index, and hand the swath to
 * the next slot in eventLevel.
 */
package label.layout;

import java.awt.geom.Rectangle2D;

import label.graph.GeometryUtils;
import label.graph.LayoutPoint;
import label.reflect.Edge;
import label.reflect.EdgeList;
import label.reflect.ListCell;
import label.reflect.Node;

class EdgeEvent extends EdgeEventBase
{
    final static byte SOURCE_TYPE = 0;
    final static byte POINT_TYPE = 1;
    final static byte TARGET_TYPE = 2;

    private final Edge edge;
    private final LayoutPoint point;
    private int index;
    private final byte type;
    double x = -Double.MAX_VALUE;
    int order;

    public EdgeEvent(Edge edge, LayoutPoint point, int index, byte type)
    {
        super(point.y);
        this.edge = edge;
        this.point = point;
        this.index = index;
        this.type = type;
    }

    public double getX()
    {
        // Bend points use minX as is; end events take the larger of minX and the node's right
        // edge, e.g. minX 10 with a node at x 4 and width 20 gives 24.
        if( type == POINT_TYPE)
            return minX;
        else if( type == SOURCE_TYPE )
        {
            final Node source = edge.getSource();
            final LabelLayoutGraph graph = (LabelLayoutGraph)source.getGraph();
            final NodeLayout layout = graph.getNodeLayoutFor(source);
            return Math.max(minX, layout.getX() + layout.getWidth());
        }
        else if(type == TARGET_TYPE )
        {
            final Node target = edge.getTarget();
            final LabelLayoutGraph graph = (LabelLayoutGraph)target.getGraph();
            final NodeLayout layout = graph.getNodeLayoutFor(target);
            return Math.max(minX, layout.getX() + layout.getWidth());
        }
        return minX;
    }

    public void process
    (
        EdgeList sortedIntervals,
        EdgeList futureEvents, 
        LabelBox swath,
        EdgeEvent[][] eventLevel,
        LabelBox[] eventSwaths
    )
    {
        //Store this event's swath
        this.swath = swath;
        // The 1x1 rectangle takes the point's y as its first coordinate and the point's x as its
        // second.
        GeometryUtils.set(this.swath.rect, new Rectangle2D.Double(point.y, point.x, 1, 1), this.swath.rect);

        //Handle source/target events immediately
        if((type == SOURCE_TYPE) || (type == TARGET_TYPE))
        {
            // A queued event with the same edge and index is removed and this event joins the
            // swath; returning at once ends the walk right after the removal.
            for(ListCell lc = futureEvents.first(); lc != null; lc = lc.next())
            {
                final EdgeEvent edgeEvent = (EdgeEvent)lc.getValue();
                if((edgeEvent.edge == edge) && (edgeEvent.index == this.index))
                {
                    //Adopt the other swath
                    futureEvents.remove(lc);
                    swath.events.add(this);
                    return;
                }
            }
            futureEvents.add(this);
        }
        else if(type == POINT_TYPE)
        {
            //Tell the next level to adopt me
            eventLevel[edge.getRow()][index + 1].swath = swath;
            
            boolean addFuture1 = true;
            boolean addFuture2 = true;
            // One pass seeks two partners and stops once both are found: at this index this event
            // joins the swath, and at index + 1 the queued event joins it. For index 2, a queued 2
            // and a queued 3 are both consumed and nothing new is queued.
            for(ListCell lc = futureEvents.first(); lc != null; lc = lc.next())
            {
                final EdgeEvent edgeEvent = (EdgeEvent)lc.getValue();
                if(edgeEvent.edge != edge)continue;
                if(edgeEvent.index == this.index)
                {
                    //Adopt the other swath
                    futureEvents.remove(lc);
                    swath.events.add(this);
                    addFuture1 = false;
                    if(!addFuture2)
                        break;
                }
                if(edgeEvent.index == this.index + 1)
                {
                    //Adopt the other swath
                    futureEvents.remove(lc);
                    swath.events.add(edgeEvent);
                    addFuture2 = false;
                    if(!addFuture1)
                        break;
                }
            }

            if(addFuture1)
            {
                futureEvents.add(this);
            }
            if(addFuture2)
            {
                // The fresh bend-point event at index + 1 shares this point, so the next segment's
                // event can be matched against it.
                final EdgeEvent newEvent = new EdgeEvent(edge, point, index + 1, POINT_TYPE);
                futureEvents.add(newEvent);
            }
        }
    }

    public String toString()
    {
        return "EdgeEvent{" +
                "edge=" + edge +
                ", point=" + point +
                ", index=" + index +
                ", type=" + type +
                ", x=" + minX +
                '}';
    }

    static LayoutPoint getPoint(EdgeEvent event)
    {
        return event.point;
    }

    static int setIndex(EdgeEvent event, int index)
    {
        return event.index = index;
    }

    static Edge getEdge(EdgeEvent event)
    {
        return event.edge;
    }

    static byte getType(EdgeEvent event)
    {
        return event.type;
    }

    static int getIndex(EdgeEvent event)
    {
        return event.index;
    }
}
