/**
 * Keeps a point on a function's graph: x comes from an arithmetic element, and y is the function's
 * value at x. A drag is clamped to the function's limits and saved, then written into that element
 * on the next update.
 */
class CurvePoint extends BasePoint{
	Function f;
	ArithElement xdist;
	double xsaved;
	boolean moved = false;

	public CurvePoint()
	{
	}

	public CurvePoint(Function f1, ArithElement xdist1)
	{
		f = f1;
		xdist = xdist1;
	}

	public CurvePoint(String name, Function f, ArithElement xdist)
	{
		label = name;
		this.f = f;
		this.xdist = xdist;
	}

	public Function getFunction()
	{
		return f;
	}

	public void setFunction(Function f1)
	{
		f = f1;
	}

	public void setxdist(ArithElement el1)
	{
		xdist = el1;
	}

	//Update, then switch to f1 only if the current point lies on it
	public void setFunction(Function f1, String yval)
	{
		update();
		// The function is switched only when the refreshed y lies within 0.001 of f1 at the same
		// x.
		if(Math.abs(y - f1.value(x)) <=0.001)
			setFunction(f1);
	}

	public void update()
	{
		if (moved)
			xdist.setValue(xsaved);

		x = xdist.dvalue();
		y = f.value(x);
		moved = false;
	}

	public void move(double dx, double dy)
	{
		if (!fixed) {
			double llimit = f.getLlimit();
			double ulimit = f.getUlimit();

			// Example: with limits 0 to 10 and dx 12, xsaved becomes 10; dy is ignored.
			if (dx >= llimit && dx <= ulimit)
				xsaved = dx;
			else if(dx < llimit)
				xsaved = llimit;
			else if (dx > ulimit)
				xsaved = ulimit;

			moved = true;
		}
	}

	public void moveby(double dx, double dy)
	{
		move(dx + x, dy);
	}

	public void move(ArithElement el1, ArithElement el2)
	{
		if (!fixed) {
			xdist = el1;
		}
	}

	public String toString()
	{
		return strIdentifier + " = CurvePoint( " + f.getId() + " , " + xdist.getId()  + " )";
	}
}
