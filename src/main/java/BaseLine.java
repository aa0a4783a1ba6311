/*
 * A straight segment between stored endpoints that computes slope, direction and length and draws
 * itself solid or dashed, with a thicker stroke when highlighted. slowRedraw sets firstDraw and
 * walks a temporary endpoint along angle(), pausing through the global timer after each step, so
 * that draw renders only the grown part. When the walk reaches length(), or the timer is
 * suppressed, firstDraw is cleared and the full segment is drawn.
 */
import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

	public class BaseLine extends GeometryElement
{
	double x1,y1,x2,y2;
	double slope, angle, length;
	boolean dashed = false;
	double tempx22, tempy22;
	Line2D.Double l;
	public BaseLine()
	{
		l = new Line2D.Double(0,0,0,0);
		tempx22 = 0; tempy22 = 0;
		}

		public BaseLine(double _x1, double _y1, double _x2, double _y2)
		{
			x1 = _x1; y1 = _y1; x2 = _x2; y2 = _y2;
			l = new Line2D.Double(0,0,0,0);
			tempx22 = 0; tempy22 = 0;
		}

		public void setDashedLine()
		{
			dashed = true;
		}
		public double getX1() { return x1; }
	public double getX2() { return x2; }

	public double getY1() { return y1; }
	public double getY2() { return y2; }

	public double slope()
	{
		// The horizontal test runs first, so a zero-length segment gets slope 0.
		if(y1==y2) {slope = 0.0;}

		else if((x1==x2))   { slope = 100000.0; } // vertical line: stands in for an infinite slope
		else
			slope = (y1-y2)/(x1-x2);
			return slope;
	}

	public double angle()
	{
		// The result lies in [0, 2π). For example, from (0,0) to (-1,1) the slope is -1, atan
		// gives -45°, and adding 180° yields 135°.
		if(x1>x2) { angle = Math.atan(slope()) + Math.toRadians(180); }
		else if((x1<x2) && (y1>y2)) { angle = Math.atan(slope()) + Math.toRadians(360); }
		else if((x1==x2) && (y1>y2)) { angle = Math.toRadians(270);}
		else { angle = Math.atan(slope()); }

		return angle;
	}
	public double length()
	{
		length = Math.sqrt((x2-x1)*(x2-x1) + (y2-y1)*(y2-y1));
		return length;
	}

	public String getclass()
	{
		return "Line";
	}

	/**
	 * Returns null if the lookup by simple name throws.
	 */
	public Class getCls()
	{
		Class cls = null;
		try
		{
			cls = Class.forName("BaseLine");
		}
		catch (Exception e){}
		return cls;
	}

		public void slowRedraw()
		{

			// The walk starts at the first endpoint.
			double temp = 0; tempx22 = getX1(); tempy22 = getY1();
			firstDraw = true;
			while(temp<(length()) && !GlobalConstants.suppressTimer )
			{
				tempx22 +=2*Math.cos(angle());
				tempy22 +=2*Math.sin(angle());
				// Distance from the start is recomputed after each 2-unit step, so the walk can
				// overshoot by up to 2. For length 5, it stops after three steps at 6.
				temp = (Math.sqrt(((tempx22-x1)*(tempx22-x1)) + ((tempy22-y1)*(tempy22-y1))));
				GlobalConstants.timer.colon("0.00001");
			}
			firstDraw = false;
		}


		public void draw(Graphics g)
		{
			if (!hidden)
			{
				Graphics2D g2= (Graphics2D) g;
				g2.setColor(color);
				if (!dashed)
				{
					g2.setStroke( (highlighted) ? new BasicStroke(2.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL): new BasicStroke(1) );
				}
				else
				{
					float dash1[] = {4.0f};
					g2.setStroke( (highlighted) ? new BasicStroke(2.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f) 
						   : new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f));
				}
				// These locals shadow the fields of the same names.
				double x1 = getX1();
				double y1 = getY1();
				double x2 = getX2();
				double y2 = getY2();

				// while slowly redrawing, only the part up to the current end point is drawn
				if (firstDraw) 
				{    
					l.setLine(x1,y1,tempx22,tempy22);
				}
				else 
				{     
					l.setLine(x1,y1,x2,y2); 
				}
				g2.draw(l);
				// Resets the stroke so later drawing on the same Graphics is not widened or
				// dashed.
				g2.setStroke(new BasicStroke(1));
			}
		}
}
