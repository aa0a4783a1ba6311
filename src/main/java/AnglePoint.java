/** AnglePoint class implements a points which is given by its polar coordinates. 
    It extends  BasePoint class.
 */
class AnglePoint extends BasePoint
{
    BasePoint p;
    ArithElement angle, dist;
    public AnglePoint(BasePoint _p, ArithElement _a, ArithElement _d)
    {
	p = _p;
	angle = _a;
	dist = _d;
    }

    public AnglePoint(String lbl, BasePoint _p, ArithElement _a, ArithElement _d)
    {
	label = lbl;
	p = _p;
	angle = _a;
	dist = _d;
    }

    public void update()
    {
	// The position is p plus dist along angle, in degrees. For example, p at (10,20) with angle 90
	// and dist 5 gives roughly (10,25).
	x = p.getX() + dist.dvalue()*Math.cos(Math.toRadians(angle.dvalue()));
	y = p.getY() + dist.dvalue()*Math.sin(Math.toRadians(angle.dvalue()));
    }

    /**@param _x the x value of the new location of this component 
       @param _y the y value of the new location of this component 
    */
    public void move(double _x, double _y)
    {
	if (!fixed)
	    {
		// Only dist is changed and angle stays fixed. At 0 or 360 dist is solved from the x offset
		// alone; at 180 the sign flips because the point lies left of p.
		if (angle.value()==0 || angle.value()==360)
		    dist.setValue(_x - p.getX());
		else if (angle.value()==180)
		    dist.setValue(p.getX()-_x);
		else if (angle.value()==90)
		{
		    dist.setValue(_y - p.getY());
		}
		else
		    {
			// Other angles solve dist from the y offset only, as dy/sin(angle). For example, angle
			// 30 and dy 5 give dist 10.
			dist.setValue((_y-p.getY())/Math.sin(Math.toRadians(angle.dvalue())));
		    }
	    }
    }

    /**@param _x the x value of the new location of this component
       @param _y the y value of the new location of this component */

    public void move(ArithElement _x, ArithElement _y)
    {
	if (!fixed)
	    {
		if (angle.value()==0 || angle.value()==360)
		    dist.setValue(_x.dvalue() - p.getX());
		else if (angle.value()==180)
		    dist.setValue(p.getX()-_x.dvalue());
		else if (angle.value()==90)
		    dist.setValue(_y.dvalue() - p.getY());
		else
		    dist.setValue((_y.dvalue()-p.getY())/Math.sin(Math.toRadians(angle.dvalue())));
	    }
    }

    public void move(BasePoint p)
    {
	double x = p.getX()-this.getX();
	double cosA = Math.cos(Math.toRadians(angle.dvalue()));
	// Truncating cos*1000 treats any |cos| below 0.001 as zero, so near-vertical angles use the y
	// offset instead. For example, at angle 89.95, cos is about 0.00087.
	if ((int)(cosA*1000) != 0)
	    dist.setValue(dist.dvalue() + x/cosA);
	else
	    {
		double y = p.getY()-this.getY();
		dist.setValue(dist.dvalue() + y/Math.sin(Math.toRadians(angle.dvalue())));
		
	    }
    }

    public void slowMove(BasePoint bp)
    {
	double rdist = 0;
	double x = bp.getX()-this.getX();
	double cosA = Math.cos(Math.toRadians(angle.dvalue()));
	if ((int)(cosA*1000) != 0)
	    rdist = dist.dvalue() + x/cosA;
	else
	    {
		double y = bp.getY()-this.getY();
		rdist = dist.dvalue() + y/Math.sin(Math.toRadians(angle.dvalue()));
	    }
	// Steps dist by 2 per timer tick toward rdist and stops at once if suppressTimer is set. The
	// last step can overshoot by up to 2, so move(bp) sets the exact value afterwards.
	double temp = dist.value();
	if (temp < rdist)
	    {
		while ( temp < rdist && !GlobalConstants.suppressTimer )
		    {
			temp += 2;
			dist.setValue(temp);
			GlobalConstants.timer.colon("0.00001");
		    }
	    }
	else
	    {
		while ( temp > rdist && !GlobalConstants.suppressTimer )
		    {
			temp -= 2;
			dist.setValue(temp);
			GlobalConstants.timer.colon("0.00001");

		    }
	    }
	move(bp);
    }
    public String toString()
    {
	return new StringBuffer().append(strIdentifier).append(" = AnglePoint( ").append(p.getId()).append(" , ").append(angle.getId()).append(" , ").append(dist.getId()).
	    append(" )").toString();
    }
}
