/*
 * Circle around a point, with a radius read from an arithmetic element at each draw, carrying a
 * text label. Drawing skips hidden leaves, fills the circle when highlighted and outlines it
 * otherwise, then writes the text in black.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;

public class Leaf extends GeometryElement {
    BasePoint c;
    ArithElement radius;
    String text;

    public Leaf() {
    }

    public Leaf(BasePoint c, ArithElement radius, String t) {
	this.c = c;
	this.radius = radius;
	this.text = t;
    }

    public BasePoint getC() {
	return c;
    }

    public double getR() {
	return radius.dvalue();
    }

    public String getText() {
	return text;
    }

    public void setText(String t) {
	text = t;
    }

    public String getclass() {
	return "Leaf";
    }

    public Class getCls() {
	Class cl = null;
	try {
	    // Looks the class up by its simple name; any exception leaves null as the result.
	    cl = Class.forName("Leaf");
	} catch (Exception e) {;
	}
	return cl;
    }

    public void setColor(Color c) {
	prevColor = color;
	color = MyColor.transparentColor(c);
    }

    public void draw(Graphics g) {
	if (hidden) {
	    return;
	}
	Graphics2D g2 = (Graphics2D) g;

	g2.setColor(color);
	double xc = getC().getX();
	double yc = getC().getY();
	double r = getR();
	// A full 360-degree arc in a 2r square box, e.g. center (50,50) with r 20 spans (30,30) to
	// (70,70).
	Arc2D.Double cArc = new Arc2D.Double(xc - r, yc - r, 2 * r, 2 * r, 0.0, 360.0, Arc2D.OPEN);
	if (highlighted)
	    g2.fill(cArc);
	else {
	    g2.draw(cArc);
	}

	g.setFont(new Font("Verdana", Font.PLAIN, 14));
	g.setColor(Color.black);
	g.drawString(text, (int) (xc - 10), (int) yc + 3);
	g.setFont(new Font("Verdana", Font.PLAIN, 12));
    }
}
