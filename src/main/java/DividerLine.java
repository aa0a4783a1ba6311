class DividerLine extends BasePoint
{
	BaseLine l; 
	ArithElement r; // ratio along the BaseLine, such that
				// x = x1 + (x2 - x1)*r and y = y1 + (y2 - y1)*r

	public DividerLine(BaseLine l1, ArithElement r1)
	{
		l = l1;
		r = r1;
	}

	public DividerLine(String name, BaseLine l, ArithElement r)
	{
		label = name;
		this.l = l;
		this.r = r;
	}

	public void update()
       {
                double x1 = l.getX1();
                double y1 = l.getY1();
                double x2 = l.getX2();
                double y2 = l.getY2();

		x = x1 - (x1-x2)*r.dvalue();
		y = y1 - (y1-y2)*r.dvalue();	
	}

	public String toString()
	{
		return strIdentifier + " = DividerLine( " + l.getId() + " , " + r.getId()  + " )";
	}
	
}
