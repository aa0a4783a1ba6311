/**
 * A point derived from two base points and a ratio; call update after they change to refresh x and
 * y.
 */
class DividerPoint extends BasePoint {
	
	BasePoint p1;
	BasePoint p2;
	ArithElement r;
	
	public DividerPoint(BasePoint p1, BasePoint p2, ArithElement r) {
		this.p1 = p1;
		this.p2 = p2;
		this.r = r;
	}

	public DividerPoint (String label, BasePoint p1, BasePoint p2,
			ArithElement r) {
		this.label = label;
		this.p1 = p1;
		this.p2 = p2;
		this.r = r;
	}
	
	public void update() {
		// A ratio of 0 yields p1, 1 yields p2, and 0.5 the midpoint.
		this.x = p1.getX() - ((p1.getX() - p2.getX())*(r.dvalue()));
		this.y = p1.getY() - ((p1.getY() - p2.getY())*(r.dvalue()));
	}

	public String toString() {
		return strIdentifier + " = DividerPoint( " + this.p1.getId() + " , "
				+ this.p2.getId() + " , " + this.r.getId() + " )";
	}

	
}
