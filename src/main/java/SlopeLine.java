/**
 * A line from point1 in the direction of a slope that is read again on every update, with its far
 * end dist units away (1000 unless given).
 */
class SlopeLine extends BaseLine{

	BasePoint point1;
	ArithElement slopeElement;	// the slope, read again on each update
	double dist = 1000;
	public SlopeLine( BasePoint p1, ArithElement d)
	{
		point1 = p1;
		slopeElement = d;
	}

	public SlopeLine(String lbl, BasePoint p1, ArithElement a)
	{
		this.label = lbl;
		point1 = p1;
		slopeElement = a;
	}

	public SlopeLine( String lbl, BasePoint p1, ArithElement a,ArithElement d)
	{
		this.label = lbl;
		point1 = p1;
		slopeElement = a;
		dist = d.dvalue();
	}

	public void update(){
		this.slope = slopeElement.dvalue();
		this.angle = Math.atan(this.slope);
		x1 = point1.x;
		y1 = point1.y;
		// Because atan stays within ±90 degrees, cos is never negative; slope 1 gives offsets of
		// (int)707.1 = 707.
		x2 = point1.getX() + (int)(dist*Math.cos(angle)); 
		y2 = point1.getY() + (int)(dist*Math.sin(angle));
	}
}
