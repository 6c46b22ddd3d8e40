/*
 * Block sized from a graph item's target extent converted to grid units, which adds the item's
 * target points to its shape when finished. The constructor turns that grid size into a size
 * constraint; finishTargets applies the size, appends the points, and commits the shape.
 */
package app.layout.sizing;

import app.layout.TargetPoints;
import label.layout.LabelLayoutGraph;

/**
 * Block that takes its size from the target extent of a graph item and appends
 * the item's target points to its shape.
 */
class PointTargetBlock extends Block {

	private app.geom.PointD targetSize;
	private TargetPoints targetTrack;
	private boolean pointsAppended;


	PointTargetBlock(GridSizes sizes, LabelLayoutGraph graph,
							app.reflect.GraphItem item,ParentBlock parent){
		super(parent);
		this.targetTrack = graph.getTargetPoints(item);
		// The item's target points are reset before this block collects them.
		targetTrack.reset();
		this.targetSize = GridUnits.toGridSize(sizes, graph.getTargetExtent(item));		
		SizeConstraint constraint = new SizeConstraint();
		constraint.setSize(new app.geom.PointD(targetSize.getX(), targetSize.getY()));
		addConstraint(constraint);
		
	}
	
	app.geom.PointD getTargetSize() {
		return this.targetSize;
	}


	void appendTargetPoints() {
		// Appending twice would add the same target points to the shape again, so a second call
		// throws.
		if (pointsAppended) {
			throw new IllegalStateException("TargetPoints already have beend appended");
		}
		shape.update();
		shape.getTargets().add(this.targetTrack);
		this.pointsAppended = true;
	}
	
	public void applyTargetSize() {
		shape.setSize(targetSize.getX(), targetSize.getY());
	}	

	/**
	 * Size is applied before the points are appended, then committed; because appendTargetPoints
	 * throws on reuse, this may run only once per block.
	 */
	public void finishTargets() {
		applyTargetSize();
		appendTargetPoints();
		shape.commit();
		shape.update();
	}

}
