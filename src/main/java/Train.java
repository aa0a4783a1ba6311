/*
 * Models a train as one rectangle per group element, laid out as a staircase: each column sits w
 * to the right of the previous one and starts where the previous one ends vertically, with a
 * height ten times the element value. update rebuilds every column from the origin at index 0.
 * setTrain stacks one train under another without overlap, and setMovePoints followed by move
 * drags the origin.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class Train extends GeometryElement
{
	Group grp;
	double x[];
	double y[];
	double h[];
	double w;
	/**
	 * Column width, read through getDist; defaults to 100.
	 */
	ArithElement dist = new doubleconstant(100);

	double xdiff = 0, ydiff = 0;
	Train prevTrain = null;
	
	//dummy constructor
	public Train()
	{
		//nothing to do 
	}

	public Train( Group grp, String sColor )
	{
		this.grp = grp;
		// The group needs at least one element, because index 0 is set right after the arrays are
		// sized.
		x = new double[this.grp.size()];
		y = new double[this.grp.size()];
		h = new double[this.grp.size()];
		x[0] = 0;
		y[0] = 0;
		this.setColor(sColor);
	}
	
	public void setTrain(Train prevTrain)
	{
		// Starts under the previous train's first column, then moves down by each overlap found in
		// later columns; e.g. previous values 2 and 5 give a second column spanning 20 to 70, so
		// if our first value is 1 our second column starts at 30 and the origin shifts down by 40.
		x[0] = prevTrain.getX(0);
		y[0] = prevTrain.getY(0) + prevTrain.getA(0);
		this.update();
		//increment the appropriate y value if it is within previous train
		for(int i=1; i<this.grp.size() && i<prevTrain.grp.size();i++)
		{
			if(this.y[i] < (prevTrain.y[i] + prevTrain.getA(i)) )
			{
				y[0] += prevTrain.getY(i) + prevTrain.getA(i) - this.y[i];
				// Recomputed at once so later columns are compared at their shifted positions.
				this.update();
			}
		}
	}
	
	/** Update the train
	 */
	public void update()
	{
		// Example: w = 100 and values 2 and 3 from (0,0) give columns at (0,0) with height 20 and
		// at (100,20) with height 30.
		w = this.getDist();
		x[0] = this.getX(0);
		y[0] = this.getY(0);
		h[0] = this.getA(0);
		for(int i=1; i<this.grp.size();i++)
		{
			x[i] = x[i-1] + w;
			y[i] = y[i-1] + h[i-1];
			h[i] = this.getA(i);
		}
	}

	/** Unused variant of isContainingPoint; always reports that the point is not contained
	 */
	public boolean isContainingPoint1(BasePoint bp)
	{
		boolean b = false;

		bp.getX();
		bp.getY();

		for(int i=0; i<this.grp.size();i++)
		{
		}
		return b;
	}

	/** Check if click point is inside bounds of this
	 */
	public boolean isContainingPoint(BasePoint bp)
	{
		boolean b = false;

		for(int i=0; i<this.grp.size();i++)
		{
			// Bounds are strict, so points on an edge miss.
			if( bp.getX() > this.x[i] && 
			    bp.getX() < (this.x[i] + this.w) && 
			    bp.getY() > this.y[i] && 
			    bp.getY() < (this.y[i] + this.h[i]) ) b = true;
		}
		return b;
	}

	public double getDist()
	{
		return this.dist.dvalue();
	}
	public double getA(int i)
	{
		return 10*((ArithElement)grp.get(i)).dvalue();
	}
	public double getX(int i)
	{
		return this.x[i];
	}
	public double getY(int i)
	{
		return this.y[i];
	}
	public void setX(double d, int i)
	{
		this.x[i] = d;
	}
	public void setY(double d, int i)
	{
		this.y[i] = d;
	}
	public void setDist(ArithElement dist)
	{
		this.dist = dist;
	}

	public void setMovePoints(double cx, double cy)
	{
		// Keeps the grab offset so move holds the same point of the train under the cursor.
		this.xdiff = this.x[0] - cx;
		this.ydiff = this.y[0] - cy;
	}

	public void move(double cx, double cy)
	{
		this.x[0] = cx+xdiff;
		this.y[0] = cy+ydiff;
	}	

	
	public String getclass()
	{
		String s = "Train";
		return s;
	}
	
	public Class getCls()
	{
		Class cls = null;
		try
		{
			cls = Class.forName("Train");
		}
		catch (Exception e)
		{
		}
	   return cls;
	}
	

	public void setColor(Color color)
	{
		this.prevColor = this.color;
		this.color = MyColor.transparentColor(color);
	}
	public void setColor(String sColor)
	{
		// Naming a colour also marks the train highlighted, so draw fills it instead of outlining
		// it.
		this.highlighted = true;
		this.prevColor = this.color;
		this.color = MyColor.transparentColor(sColor);
	}

	
	public void draw(Graphics g)
	{
		if (!this.hidden)
		{
			Graphics2D g2 = (Graphics2D)g;
			g2.setColor(color);

			for(int i=0; i<grp.size(); i++)
			{
				Rectangle2D.Double r = new Rectangle2D.Double(x[i], y[i], w, h[i]);

				if(this.highlighted) g2.fill(r);
				else g2.draw(r);
			}
		}
	}	
	
}
