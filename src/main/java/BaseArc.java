/*
 * Draws an open arc from its stored bounding box, start angle and extent, outlined or, when
 * highlighted, filled with a transparent color. slowRedraw animates the arc by growing the extent
 * that draw uses while firstDraw is set.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;

public class BaseArc extends GeometryElement
{
    double cornerx, cornery, width, height, starta, enda;
    Arc2D.Double arc;
    double tempea;
    public BaseArc() 
    {  
	arc = new  Arc2D.Double(Arc2D.OPEN); 
	tempea=0;
    }
 
    public double getSA() { return starta; }
    public double getEA() { return enda;}
    public String getclass()
    {
	return "Arc";
    }

    public Class getCls()
    {
	Class cls = null;
	try
	{   
	    cls = Class.forName("BaseArc");
	}	    
	catch (Exception e){}
	return cls;
    }

    public void setColor(Color c)
    {
	prevColor = color;
	color = MyColor.transparentColor(c);	
    }

    public void slowRedraw()
    {
	tempea = 0;
	firstDraw=true;
	// Each timer tick adds 1.5 to the drawn extent, so an extent of 90 takes 60 ticks;
	// suppressTimer ends the loop early.
	while (tempea < getEA() && !GlobalConstants.suppressTimer )

	{
	    tempea += 1.5;
	    GlobalConstants.timer.colon("0.00001");
	}
	firstDraw=false;
    }
    public void draw(Graphics g)
    {
	if (!hidden)
	{
	    Graphics2D g2 = (Graphics2D)g;
	    g2.setColor(color);
	    if (firstDraw)
	    {
		arc.setArc(cornerx,cornery,width,height,starta,tempea,Arc2D.OPEN); 
	    }
	    else
	    {
		arc.setArc(cornerx,cornery,width,height,starta,enda,Arc2D.OPEN); 
	    }
	    if (highlighted)
		g2.fill(arc);	
	    else
		g2.draw(arc);
	}       
    }
}
