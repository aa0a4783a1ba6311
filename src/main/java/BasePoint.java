import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/** BasePoint class implements a points which is given by its rectangular coordinates. It is important to note that
    changing coordinates of a point doesn´t change the coordinates of its label.
 */

public class BasePoint extends GeometryElement
{
    double x,y;
    int lx=-5, ly=-5;
    static int r=2;
    boolean fixed = false;
    /**
       Creates an empty point.
     */
    public BasePoint()
    {

    }
    /**
       Creates a point with rectangular coordinates.
       @param _x,_y values of the coordinates of the point.
     */
    public BasePoint(double _x, double _y)
    {
	x = _x;  y = _y;
	}

    /**
       Creates a point with rectangular coordinates and a label.
       @param lbl The label of this point.
       @param _x,_y values of the coordinates of the point.
     */

    public BasePoint(String lbl, double _x, double _y)
    {
	label = lbl;
	x = _x;  y = _y;
    }
    
    /** Returns x value (abscissa) of this point.*/
    public double getX() { return x; }
    /** Returns y value (ordinate) of this point.*/
    public double getY() { return y; }


    /**Changes the coordinates of this point.
       @param _x,_y The new values of rectangular coordinates of this point.
     */
    public void move(double _x, double _y)
    {
	if (!fixed)
	{
	    x = _x; y = _y;
	}
    }

    /** Changes the coordiates of this point by a given amount.
	@param _x,_y The given amount.
     */
    public void moveby(double _x, double _y)
    {
	if(!fixed)
	{
	    x += _x; y += _y;
	}
    }
    /**Changes the coordinates of this point by two ArithElement objects.
       The pair of coordinates is not an object. Therefore the x and y parameters should 
       be two ArithElement objects representing a and b in the pair (a,b).
       @param _x , _y The new values of rectangular coordinates.
    */
    public void move(ArithElement _x, ArithElement _y)
    {
	if (!fixed)
	{
	    x = _x.dvalue(); y = _y.dvalue();
	}
    }
    
    /**Changes the coordinates of this point by two ArithElement objects.
       @param _x,_y The amount added to the old value of coordinates of this point.
    */
    public void moveby(ArithElement _x, ArithElement _y)
    {
	if(!fixed)
	{
	    x += _x.dvalue(); y += _y.dvalue();
	}
    }

    /**Changes the location of this point´s label.
       @param _x,_y The new value of the label´s coordinates, relative to the point.
    */
    public void moveLabel(double _x, double _y) {lx = (int)_x; ly =(int) _y;}

    /**Changes the location of this point´s label.
       @param _x,_y The new value of the label´s coordinates, relative to the point.
    */
    public void moveLabel(ArithElement _x, ArithElement _y)
    {
	lx = _x.value(); ly= _y.value();
    }
    /**Changes the location of this point to be coincident withanother point.
       @param p The other point.
    */
    public void move(BasePoint p)
    {
	x = p.getX();
	y=p.getY();
    }

    /**Does nothing in this class; subclasses may override it.
    */

    public void moveAC(BasePoint p)
    {

    }
    public void slowMove(BasePoint p)
    {

    }
	
    /**Returns the angle between this point and another point.
       Used when those two points are part of a line.
       @param p The other point.
       @return The angle.
    */
    public double angle(BasePoint p)
    {
	double angle = 0;
	double x1 = this.getX();
	double y1 = this.getY();
	double x2 = p.getX();
	double y2 = p.getY();
	angle = Math.atan(((y1-y2)/(x1-x2)));
	return angle;
    }
	/**Returns the angle between line p1p2 and horizontal line.
	@param p1 The starting point of the line.
	@param p2 The end point of the line.
	@return The angle.
	*/
	public double angle(BasePoint p1, BasePoint p2)
	{
		double angle = 0;
		double x1 = p1.getX();
		double y1 = p1.getY();
		double x2 = p2.getX();
		double y2 = p2.getY();
		angle = Math.atan(((y1-y2)/(x1-x2)));
	if(x1>x2) { angle = angle + Math.toRadians(180); }
	else if((x1<x2) && (y1>y2)) { angle = angle + Math.toRadians(360); }
	else if((x1==x2) && (y1>y2)) { angle = Math.toRadians(270);}
	else if((x1==x2) && (y1<y2)) { angle = Math.toRadians(90);}
	return angle;
	}

	/** Returns the distance between this pointand another point.
	@return The distance.
	*/
public double distance(BasePoint p)
{
	double distance=0;
	double x1 = this.getX();
	double y1 = this.getY();
	double x2 = p.getX();
	double y2 = p.getY();
	distance= Math.sqrt(((x1-x2)*(x1-x2)) + ((y1-y2)*(y1-y2)) );

	return distance;
}

    
    /** Sets this point to be not fixed..*/
    public void free()
    {
	fixed = false;
    }
    
    /** Sets this point to be fixed..*/

    public void fix()
    {
	fixed = true;
    }

    /** Check weather this point is fixed or not. Returns True if not fixed.*/
    public boolean isfree()
    {
	return !fixed;
    }
    
    /** Returns the class of this component.*/
    public String getclass()
    {
	return "Point";
    }

    /** Returns the class of this component.*/
    public Class getCls()
    {
	Class cls = null;
	try
	{   
	    cls = Class.forName("BasePoint");
	}	    
	catch (Exception e){}
	return cls;
    }

    
    public void draw(Graphics g)
    {
	if (!hidden)
        {
	    Graphics2D g2 = (Graphics2D)g;
	    g2.setColor(color);
	    double X1 = getX();
	    double Y1 = getY();
	    int x1 = (int)X1;
	    int y1 = (int)Y1;
	    double pR = 1;
	    if(highlighted) pR = 2;
	    
	    g2.fill(new Ellipse2D.Double(X1-pR, Y1-pR, 2*pR, 2*pR));

	    if (!hideLabel)
		g2.drawString(label , x1+lx, y1+ly);
		
	}
    }
 
    //not implemented in this class, does nothing
	public void setFunction(Function f)
	{

	}
   
    //not implemented in this class, always returns null
	public Function getFunction()
	{
		return null;

	}
	public String toString()
	{
		return new StringBuffer().append(strIdentifier).append(" = BasePoint(").append(Double.toString(x)).
			append(",").append(Double.toString(y)).append(")").toString();
	}

    /**Check if three points are in the same line
       @param p1 A point on the line.
       @param p2 A point on the line.
       @return True if the three points are on the same line.
    */
	public boolean inline(BasePoint p1, BasePoint p2)
	{
    if(Math.abs((p2.getY()-this.y)*(p1.getX()-this.x) - (p1.getY()-this.y)*(p2.getX()-this.x))<0.000001)
		return true;
    else
		return false;
	}
}
