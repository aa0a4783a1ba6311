/**
 * Keeps a point on circle c at the angle held in angle, in degrees; update places it from that
 * angle, and the move methods write the angle back, either at once or in 2-degree steps with timer
 * calls between them.
 */
class Slider extends BasePoint{
	Circle c;
	ArithElement angle;

	public Slider(Circle c, ArithElement a)
	{
		this.c = c;
		this.angle = a;
	}

	public Slider(String lbl, Circle c, ArithElement a)
	{
		this.label = lbl;
		this.c = c;
		this.angle = a;
	}

	public void update()
	{
		x = c.getR() * Math.cos(Math.toRadians(angle.dvalue())) + c.getC().getX();
		y = c.getC().getY() +  c.getR() * Math.sin(Math.toRadians(angle.dvalue()));
	}

	public void move(double wx, double wy)
	{
		if (fixed==false){
		double xc = c.getC().getX();
		double yc = c.getC().getY();
		double xx = wx - xc;
		// A drag to (xc-1, yc-1) gives atan(1) = 45, plus 180 = 225; when xx is zero the ratio is
		// infinite and atan yields ±90.
		double yy = wy - yc;
		// choose the branch by the position of the drag point relative to the centre
		if (wx >= xc && wy>=yc)
			angle.setValue(Math.atan(yy / xx) * 180/Math.PI);
		else if (wx >= xc && wy < yc)
			angle.setValue(Math.atan(yy / xx) * 180/Math.PI - 360);
		else if (wx < xc && wy >= yc)

			angle.setValue(Math.atan(yy / xx) * 180/Math.PI - 180);
		else if (wx < xc && wy < yc)
			angle.setValue(Math.atan(yy / xx) * 180/Math.PI + 180);
		}
		
		}

	public void move(BasePoint p)
	{
		double g = Math.toDegrees(angle(c.getC(),p));
		angle.setValue(g);
	}

	public void slowMove(BasePoint p)
	{
		double d1 = Math.toDegrees(angle(c.getC(),p));
		double d = Math.toDegrees(angle(c.getC(),this));
		// Adding 360 keeps the loop turning upward, so 350 toward 10 becomes 350 to 370.
		if (d>=d1) d1 = d1+360;
	
		while(d<d1 && !GlobalConstants.suppressTimer)
		{
			d = d + 2;
			angle.setValue(d);
			GlobalConstants.timer.colon("0.00001");
		}
			move(p);
	}
	public void moveAC(BasePoint p)
	{
		double d1 = Math.toDegrees(angle(c.getC(),p));
		double d = Math.toDegrees(angle(c.getC(),this));
		// Turns downward, wrapping below 0 by adding 360, until within 2 degrees; move(p) then
		// sets the exact angle.
		while(Math.abs(d-d1)>2 && !GlobalConstants.suppressTimer)
		{
			d = d - 2;
			if (d<0) d = d + 360;
			angle.setValue(d);
			GlobalConstants.timer.colon("0.00001");
		}
		move(p);
	}

	public String toString()
	{
		return strIdentifier +" = Slider( "+c.getId()+" , "+angle.getId()+" )";
	}

}
