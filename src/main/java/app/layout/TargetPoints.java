package app.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * The points that the edges of an item aim at.
 */
public class TargetPoints {
	private final List points = new ArrayList();

	public void reset() {
		points.clear();
	}
}
