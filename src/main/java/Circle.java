/**
 * A full circle stored as BaseArc bounds: update sets the corner to center minus r, the size to
 * 2r, and the angles to 0 through 360. For example, center (50,40) with r 10 gives corner (40,30)
 * and size 20.
 */
class Circle extends BaseArc
{
	BasePoint center; ArithElement r;

	public Circle()
	{
	}

	public Circle(BasePoint _center, ArithElement _r)
	{
		center = _center; r= _r;
		}

		public Circle(String lbl, BasePoint _center, ArithElement _r)
		{
			label=lbl;
			center = _center; r= _r;	  }

			public void update()
			{
				double x = center.getX(), y=center.getY();
				double r1 = r.dvalue();
				cornerx = x-r1; cornery = y-r1;
				width = 2*r1;
				height= 2*r1;
				starta = 0;
				enda = 360;
				        }


	public BasePoint getC() { return center; }
	public double getR() { return r.dvalue(); }

						public Class getCls()
{
	Class cls = null;
	try
	{
		cls = Class.forName("Circle");
	}
	catch (Exception e){}
	return cls;
}
}
