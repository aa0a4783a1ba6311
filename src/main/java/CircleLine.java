	/**
	 * Joins two circles along the line through their centers: update puts (x1,y1) on c1, r1 from
	 * its center toward c2, and (x2,y2) on c2, r2 toward c1. For example, centers (0,0) and (10,0)
	 * with radii 2 and 3 give (2,0) and (7,0).
	 */
	class CircleLine extends BaseLine
{
    Circle c1,c2;

    public static boolean directed = true;

	public CircleLine(Circle _c1, Circle _c2)
	{
		c1 = _c1;
		c2 = _c2;
		}

		public CircleLine(String lbl, Circle _c1, Circle _c2)
		{
			label=lbl;
			c1 = _c1;
			c2 = _c2;	  }

			public void update()
			{
				double a = c1.getC().getX();
				double b = c1.getC().getY();
				double a1 = c2.getC().getX();
				double b1 = c2.getC().getY();
				double dist1 = Math.sqrt(((a-a1)*(a-a1)) + ((b-b1)*(b-b1)) );
				double r = c1.getR();
				double dist = dist1-r;
				x1 = (r*a1+dist*a)/(r+dist);
				y1 = (r*b1+dist*b)/(r+dist);
				r = c2.getR();
				dist = dist1-r;
				x2 = (dist*a1+r*a)/(dist+r);
				y2 = (dist*b1+r*b)/(dist+r);
				        }

}
