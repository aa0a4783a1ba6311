/*
 * Draws a triangle through its three stored corners in a see-through version of its colour, filled
 * when highlighted and only outlined otherwise.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

	public class BaseTriangle extends GeometryElement
{
	double x1,y1,x2,y2,x3,y3;

	public BaseTriangle()
	{
	}

	public String getclass()
	{
		return "Triangle";
	}

	public Class getCls()
	{
		Class cls = null;
		try
		{
			cls = Class.forName("BaseTriangle");
		}
		catch (Exception e){}
		return cls;
	}

	public void setColor(Color c)
	{
		prevColor = color;
		// Saves the old colour in prevColor, then stores the new one at MyColor's alpha of 80, so
		// a filled highlight shows what lies beneath.
		color = MyColor.transparentColor(c);
	}

	public void draw(Graphics g)
	{
		if (!hidden)
		{
			Graphics2D g2 = (Graphics2D)g;
			g2.setColor(color);
			GeneralPath t = new GeneralPath();
			t.moveTo((float)x1, (float)y1);
			t.lineTo((float)x2, (float)y2);
			t.lineTo((float)x3, (float)y3);
			t.closePath();
			if (highlighted)
				g2.fill(t);
			else
				g2.draw(t);
		}
	}
}
