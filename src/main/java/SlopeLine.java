class SlopeLine extends BaseLine{

	BasePoint point1;
	double dist = 1000;
	public SlopeLine( BasePoint p1, ArithElement d)
	{
		point1 = p1;
		slope = d.dvalue();
	}

	public SlopeLine(String lbl, BasePoint p1, ArithElement a)
	{
		this.label = lbl;
		point1 = p1;
		this.slope = a.dvalue();
	}

	public SlopeLine( String lbl, BasePoint p1, ArithElement a,ArithElement d)
	{
		this.label = lbl;
		point1 = p1;
		slope = a.dvalue();
		dist = d.dvalue();
	}

	public void update(){
		this.angle = Math.atan(this.slope);
		x1 = point1.x;
		y1 = point1.y;
		x2 = point1.getX() + (int)(dist*Math.cos(angle)); 
		y2 = point1.getY() + (int)(dist*Math.sin(angle));
	}
}
