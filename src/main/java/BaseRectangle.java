/*
 * Draws a rectangle with text centered inside it, outlined or, when highlighted, filled with a
 * transparent version of its color. The text is the fixed text followed by, when a Group is given,
 * each ArithElement's text() and each String in the group. The group is read again on every draw,
 * so changed values show up on the next repaint.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

	public class BaseRectangle extends GeometryElement
{
	double x1,y1,width,height;

	/**
	 * These defaults apply when a constructor takes no text. textColor is looked up by name
	 * through MyColor on each draw.
	 */
	String text = "", textColor = "black";
	Group group = null;

    public BaseRectangle()
    {

    }

	public BaseRectangle(double _x1, double _y1, double _width, double _height)
	{
		                x1 = _x1; y1 = _y1; width = _width; height = _height;
						}

						public BaseRectangle(String lbl, double _x1, double _y1, double _width, double _height)
						{
							label = lbl;
							x1 = _x1; y1 = _y1; width = _width; height = _height;
							}

							public BaseRectangle(double _x1, double _y1, double _width, double _height, String txt)
							{
								x1 = _x1; y1 = _y1; width = _width; height = _height;
								                                                     text = txt;
																		   }

																		   /**
																		    * This constructor leaves text empty, so the drawn
																		    * text comes only from the group.
																		    */
																		   public BaseRectangle(double _x1, double _y1, double _width, double _height, Group gp)
																		   {
																			   x1 = _x1; y1 = _y1; width = _width; height = _height;                                                                                            group = gp;
																													 }

																													 public BaseRectangle(String lbl,double _x1, double _y1, double _width, double _height, String txt)
																											 {
																												 label = lbl;
																												 x1 = _x1; y1 = _y1; width = _width; height = _height;
																												 text = txt;
																							   }

																							   public double getX1() { return x1; }

														public double getY1() { return y1; }
	public double getWidth() { return width; }
	public double getHeight() { return height;}
	public String getText() { return text; }

	public String getclass()
	{
		return "BaseRectangle";
	}

	public Class getCls()
	{
		Class cls = null;
		try
		{
			cls = Class.forName("BaseRectangle");
		}
		catch (Exception e){}
		return cls;
	}

	public void setColor(Color c)
	{
		prevColor = color;
		color = MyColor.transparentColor(c);
	}

	public void draw(Graphics g)
	{
		if (!hidden)
		{
			Graphics2D g2 = (Graphics2D)g;
double x1 = getX1();
double y1 = getY1();
double width = getWidth();
double height = getHeight();
String text = getText();
if(group != null)
{
	// Each String gets five trailing spaces as a separator; other object types in the group add
	// nothing.
	for(int i=0;i<group.size();i++)
	{
		Object obj = group.get(i);
		if(obj instanceof ArithElement)
			text = text+((ArithElement)obj).text();
		else if(obj instanceof String)
			text=text+(String)obj+"     ";
	}
}
FontRenderContext frc = g2.getFontRenderContext();
// The bounds are measured on the trimmed text, so trailing separators don't shift the centering,
// but the untrimmed text is what gets drawn.
Rectangle2D r2d = g2.getFont().getStringBounds(text.trim(),frc);
double rWidth = r2d.getWidth();
double rHeight = r2d.getHeight();
g2.setColor(MyColor.getColor(textColor));

// The baseline is y1 + (height + textHeight) / 2. For example, y1 = 10, height = 40 and text
// height 14 give baseline 37.
g2.drawString(text,(int)(x1+(width-rWidth)*0.5), (int)(y1+(height+rHeight)*0.5));
// The color goes back to the rectangle's own color here because the text was drawn in textColor.
g2.setColor(color);
Rectangle2D.Double rect = new Rectangle2D.Double(x1,y1,width,height);
	if (highlighted)
	g2.fill(rect);
else
	g2.draw(rect);
}
}
}
