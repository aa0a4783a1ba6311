/**
 * A line through point1 parallel to line: update places a SlopePoint 500 units away along the same
 * slope and takes both as endpoints.
 */
class ParallelLine extends BaseLine {
	BasePoint point1;
	BaseLine line;

	public ParallelLine(BaseLine l, BasePoint p1) {
		point1 = p1;
		line = l;
	}

	public ParallelLine(String id, BaseLine l, BasePoint p1) {
		label = id;
		point1 = p1;
		line = l;
	}

	public void update() {
		double slp = line.slope();
		BasePoint pobj = point1;
		BasePoint p2 = new SlopePoint(point1, new doubleconstant(slp),
				new doubleconstant(500.0));
		p2.update();
		x1 = pobj.x;
		y1 = pobj.y;
		x2 = p2.x;
		y2 = p2.y;
	}
}
