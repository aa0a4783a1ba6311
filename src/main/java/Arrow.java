import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/** An arrow is just an indication of direction.
    It extends the class of line.
@see Line
*/
public class Arrow extends Line
{
    /** Constructor. */
    public Arrow()
    {
    }
    /**Creates an arrow between the two points.
       @param _p1 Endpoint of the arrow.
       @param _p2 Endpoint of the arrow.
    */
	public Arrow(BasePoint _p1, BasePoint _p2)
	{
		point1 = _p1; point2 = _p2;
		}

	/**Creates an arrow between two points with a label.
	@param lbl The label of the arrow.
	@param _p1 Endpoint of the arrow.
	@param _p2 Endpoint of the arrow.
	*/
	public Arrow(String lbl, BasePoint _p1, BasePoint _p2)
	{
		label=lbl;
		point1 = _p1; point2 = _p2;	  }

		public void update()
		{
			point1.update();
			point2.update();
			x1 = point1.getX();
			y1 = point1.getY();
			x2 = point2.getX();
			y2 = point2.getY();
	    }
    /** Draws the arrow.
    @param g The graphics to draw on.
    */ 
    public void draw(Graphics g)
    {
	if (!hidden)
	    {
		Graphics2D g2 = (Graphics2D)g;
		g2.setColor(color);
		double x1 = getX1();
		double x2 = getX2();
		double y1 = getY1();
		double y2 = getY2();
		Line m1 = new Line(point1,point2); m1.update();
		int len = 13; // length of the arrow head strokes
		double m = m1.angle();

		g2.setStroke((highlighted) ? new BasicStroke(2.5f, BasicStroke.CAP_BUTT ,BasicStroke.JOIN_BEVEL): new BasicStroke(1) );
		Line2D.Double arr = new Line2D.Double(x1,y1,x2,y2);
		// half-opening of the arrow head, about 15 degrees
		double m2 = 0.26166666666666666;
		double xa1 = x2-len*Math.cos(m+m2); double ya1 = y2-len*Math.sin(m+m2);
		double xa2 = x2-len*Math.cos(m-m2); double ya2 = y2-len*Math.sin(m-m2);
		Line2D.Double arr1 = new Line2D.Double(x2,y2,xa1,ya1);
		Line2D.Double arr2 = new Line2D.Double(x2,y2,xa2,ya2);
		g2.draw(arr);
		g2.draw(arr1);
		g2.draw(arr2);
		g2.setStroke(new BasicStroke(1));
	    }
    }
    
}
