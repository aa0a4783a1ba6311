/*
 * Describes an elliptical arc whose corner comes either from a point or from two numeric
 * expressions, with cx left null in the point form. update copies the current corner, width,
 * height and start and end angle values into the BaseArc fields.
 */
import java.awt.Color;

public class Arc extends BaseArc
{
    BasePoint corner;
    ArithElement w,h,sa,ea,cx,cy;
    public Arc(BasePoint _corner, ArithElement _w, ArithElement _h, 
	       ArithElement _sa, ArithElement _ea)
    {
	corner = _corner;
	w = _w;
	h = _h;
	sa = _sa;
	ea = _ea;
    }

    public Arc(ArithElement _cx, ArithElement _cy, ArithElement _w,
 	       ArithElement _h, ArithElement _sa, ArithElement _ea)
    {	
	cx = _cx;
	cy = _cy;
	w  = _w;
	h  = _h;
	sa = _sa;
	ea = _ea;
    }
    
    public void update()
    {
	cornerx = cx != null ? cx.dvalue() : corner.getX();
	cornery = cx != null ? cy.dvalue() : corner.getY();

	width = w.dvalue();
	height = h.dvalue();
	starta = sa.dvalue();
	enda = ea.dvalue();
    }

    public String getclass()
    {
	return "Arc";
    }

    public Class getCls()
    {
	Class cls = null;
	try
	{   
	    cls = Class.forName("Arc");
	}	    
	catch (Exception e){}
	return cls;
    }

    /**
     * The old color is kept in prevColor before the new one is replaced by the
     * MyColor.transparentColor form.
     */
    public void setColor(Color c)
    {
	prevColor = color;
	color = MyColor.transparentColor(c);	
    }
}
