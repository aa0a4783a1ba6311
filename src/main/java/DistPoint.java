/**
 * Places a point at an offset from a base point, holding both offsets as arithmetic elements so
 * that moving the point rewrites them. The initial integer offsets xo and yo lock an axis when
 * zero, so moves change only the other offset. update recomputes x and y from the base and the
 * offsets.
 */
class DistPoint extends BasePoint{
	BasePoint p;
	ArithElement dx, dy;
	int xo, yo;

	public DistPoint(BasePoint p1, ArithElement dx1, ArithElement dy1)
	{
		p = p1;
		dx = dx1;
		dy = dy1;
		xo = dx.value();
		yo = dy.value();
	}

	public DistPoint(String name, BasePoint p1, ArithElement dx1, ArithElement dy1)
	{
		label = name;
		p = p1;
		dx = dx1;
		dy = dy1;
		xo = dx.value();
		yo = dy.value();
	}

	public void update()
	{
		x = p.getX() + dx.dvalue();
		y = p.getY() + dy.dvalue();
	}

	public void move(double dx1, double dy1)
	{
		if(!fixed)
		{
			// Example: with yo 0 and a base at (10, 10), a move to (50, 30) sets dx to 40 and
			// leaves dy alone.
			if(yo == 0)
				dx.setValue(dx1 - p.getX());
			else if (xo == 0)
				dy.setValue(dy1 - p.getY());
			else
			{
				dx.setValue(dx1 - p.getX());
				dy.setValue(dy1 - p.getY());
			}
		}
	}

	public void moveby(double dx1, double dy1)
	{
		// Adds the deltas to the current offsets rather than measuring from the base.
		if(!fixed)
		{
			if(yo == 0)
			{
				dx.setValue(dx.dvalue() + dx1);
			}
			else if (xo == 0)
				dy.setValue(dy.dvalue() + dy1);
			else
			{
				dx.setValue(dx.dvalue() + dx1);
				dy.setValue(dy.dvalue() + dy1);
			}		
		}
	}

	public void moveby(ArithElement dx1, ArithElement dy1)
	{
		if(!fixed)
		{
			if(yo == 0)
			{
				dx.setValue(dx.dvalue() + dx1.dvalue());
			}
			else if (xo == 0)
				dy.setValue(dy.dvalue() + dy1.dvalue());
			else
			{
				dx.setValue(dx.dvalue() + dx1.dvalue());
				dy.setValue(dy.dvalue() + dy1.dvalue());
			}
		}
	}


	public void move(BasePoint p1)
	{
		// Unlike move, this does not check fixed.
		if(xo !=0)
			dx.setValue(p1.getX() - p.getX());
		if(yo !=0)
			dy.setValue(p1.getY() - p.getY());
	}

	// moves towards p1 in steps of 2, pausing between steps
	public void slowMove(BasePoint p1)
	{

		if(xo == 0)
		{
			int dist = (int)(p1.getY() - getY());

			// Steps dy by 2 toward p1 until the truncated gap is 2 or less, pausing each step;
			// suppressTimer skips the animation.
			while((Math.abs(dist) > 2) && !GlobalConstants.suppressTimer)
			{
				double val;
				if(dist > 0)
					val = dy.dvalue() + 2;
				else
					val = dy.dvalue() - 2;
				dy.setValue(val);

				dist = (int)(p1.getY() - getY());
				GlobalConstants.timer.colon("0.00001");
			}
		}
		else if (yo == 0)
		{
			int dist = (int)(p1.getX() - getX());

			while((Math.abs(dist) > 2) && !GlobalConstants.suppressTimer)
			{
				double val;
				if(dist > 0)
					val = dx.dvalue() + 2;
				else
					val = dx.dvalue() - 2;
				dx.setValue(val);

				dist = (int)(p1.getX() - getX());
				GlobalConstants.timer.colon("0.00001");
			}
		}
		else
		{
			double ang = angle(this, p1);
			int dist = (int)distance(p1);

			while((dist > 2) && !GlobalConstants.suppressTimer)
			{
				// Each pass advances 2 units along the angle toward p1.
				double dx1 = dx.dvalue() + 2*Math.cos(ang);
				double dy1 = dy.dvalue() + 2*Math.sin(ang);
				dx.setValue(dx1);
				dy.setValue(dy1);				

				dist = (int)distance(p1);
				GlobalConstants.timer.colon("0.00001");
			}
		}
		// Snaps the offsets exactly onto p1, covering the leftover gap or a skipped animation.
		move(p1);
	}

	public String toString()
	{
		return strIdentifier + " = DistPoint( " + p.getId() + " , " + dx.getId() + " , " + dy.getId()  + " )";
	}

}
