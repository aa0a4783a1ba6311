import java.awt.Color;
import java.awt.Graphics;

/** AngleCurve represents an angle.
    It is used for representing the angle between two lines.
*/

class AngleCurve extends GeometryElement
{
    /** Constructor.
        @param _center The center of the curve
        @param _begin The beginning point of the curve.
        @param _end The end point of the curve.
        @param _radius The radius of the curve.
    */
    BasePoint center, begin, end;
    int radius;
    public AngleCurve(BasePoint _center, BasePoint _begin, BasePoint _end, 
		      ArithElement _radius) 
    {
	center = _center;
	begin = _begin;
	end = _end;
	radius = (int)_radius.dvalue();
    }

    /** Returns the center of the curve.*/
    public BasePoint getCenter() { return center; }
    /** Returns the beginning point of the curve.*/
    public BasePoint getBegin() { return begin; }
    /** Returns the end point of the curve.*/
    public BasePoint getEnd() { return end; }
    /** Returns the class of this component.*/
    public String getclass()
    {
	return "AngleCurve";
    }
    /** Highlights this component with a named color. Overriden from GeometryElement.
        @param c The name of the highlight color.
    */
    public void H( String c )
    {
	setColor( MyColor.getColor( c ) );
	highlighted=true;
    }
    /** Highlights this component with a given color. Overriden from GeometryElement.
        @param c The highlight color.
    */
    public void H( Color c )
    {
	setColor( c );
	highlighted=true;
    }
    /** Draws this component on the frame.*/
    public void draw(Graphics g)
    {
	if (!hidden)
	{
	    int degBegin = (int)Math.round(180/Math.PI*Math.atan2(begin.getY()-center.getY(),begin.getX()-center.getX()));
	    int degEnd = (int)Math.round(180/Math.PI*Math.atan2(end.getY()-center.getY(),end.getX()-center.getX()));

	    int deggap = degEnd-degBegin;
	    if (deggap<0)
		deggap+=360;
	    if (highlighted)
	    {
		g.setColor(MyColor.transparentColor(color));
		g.fillArc((int)(center.getX()-radius),(int)(center.getY()-radius),2*radius,2*radius,-degBegin,-deggap);

	    }
	    else
	    {
		g.setColor(color);
		g.drawArc((int)(center.getX()-radius),(int)(center.getY()-radius),2*radius,2*radius,-degBegin,-deggap);
	    }
	}
    }
}
