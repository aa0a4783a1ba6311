/*
 * Describes a rectangle of width w and height h, turned by angle around the base point p, and
 * draws it with Java2D. update() turns p, angle, w and h into the corner points p1 to p4.
 * isContaining and draw read those corners, so update must run before either one, or the corners
 * are still null. setMovePoints and move only shift p, so the corners stay stale until update runs
 * again.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;

public class SlantedRectangle extends BaseRectangle{
	BasePoint p,p1,p2,p3,p4;
	double xdiff=0,ydiff=0;
	ArithElement angle,w,h;
	Polygon rect=null;

	public SlantedRectangle(){
		super();
	}

	public SlantedRectangle(BasePoint p,ArithElement a,ArithElement w,ArithElement h)
	{
		this.p = p; 
		// a is angle, w and h are width and height.

		angle= a;
		this.h = h; this.w=w;
	}

	public BasePoint getP(){
		return p;
	}

	public void update()
	{
		// p0 and p0a lie half the width from p along angle+90 and angle-90. Each corner then steps
		// half the height from one of them, forwards or backwards along angle.
		ArithElement a = new eval(angle,"+",new doubleconstant(90),true);
		ArithElement mw = new eval(angle,"+",new doubleconstant(-90), true);
		BasePoint p0 = new AnglePoint(p,a,new doubleconstant(-w.dvalue()/2));
		p0.update();
		BasePoint p0a = new AnglePoint(p,mw,new doubleconstant(-w.dvalue()/2));
		p0a.update();
		p1 = new AnglePoint("p1",p0,angle,new doubleconstant(h.dvalue()/2));
		p1.update();
		p2 = new AnglePoint("p2",p0a,angle,new doubleconstant(h.dvalue()/2));
		p2.update();
		p3 = new AnglePoint("p3",p0,angle,new doubleconstant(-h.dvalue()/2));
		p3.update();
		p4 = new AnglePoint("p4",p0a,angle,new doubleconstant(-h.dvalue()/2));
		p4.update();

	}

	public void setMovePoints(double x, double y){
		// Stores the grab offset so a drag keeps it. For example, with p at (10,10) and a grab at
		// (12,13), the offset is (-2,-3), and move(20,20) puts p at (18,17).
		xdiff = p.getX()-x; ydiff = p.getY()-y;
	}

	public void move( double x, double y){
		double R =  x+xdiff; double T = y+ydiff;
		p.move(R,T);
	}

	public boolean isContaining(int xx, int yy){
		double x1 = p1.getX(); double y1 = p1.getY();
		double x2 = p2.getX(); double y2 = p2.getY();
		double x3 = p3.getX(); double y3 = p3.getY();
		double x4 = p4.getX(); double y4 = p4.getY();
		Polygon rect = new Polygon();
		// Corners are added in the order p1, p2, p4, p3 so the edges go around the outline without
		// crossing.
		rect.addPoint((int)x1,(int)y1); 
			rect.addPoint((int) x2, (int) y2);
		rect.addPoint((int)x4, (int) y4);
		rect.addPoint((int) x3, (int) y3); 
		return rect.contains(xx,yy);
	}

    public String getclass(){
	return "SlantedRectangle";
    }
	
    public Class getCls(){
	    Class c= null;
    	try{
    		c = Class.forName("SlantedRectangle");
    	}catch(Exception e){}
    	return c;
    }
	
	public void setColor(Color c) {
		prevColor = color;
		color = MyColor.transparentColor(c);
	}

	public void draw( Graphics g ) {
		if(!hidden){
			Graphics2D g2 = (Graphics2D) g;
			g2.setColor(color);
			double x1 = p1.getX(); double y1 = p1.getY();
			double x2 = p2.getX(); double y2 = p2.getY();
			double x3 = p3.getX(); double y3 = p3.getY();
			double x4 = p4.getX(); double y4 = p4.getY();
			// Builds the polygon once and then overwrites its four vertices in place on later
			// draws.
			if(rect==null){
			rect = new Polygon();
			rect.addPoint((int)x1,(int)y1); 
			rect.addPoint((int) x2, (int) y2);
			rect.addPoint((int)x4, (int) y4); 
			rect.addPoint((int) x3, (int) y3); 
			}else{
				rect.xpoints[0] = (int)x1; rect.ypoints[0] = (int)y1;
				rect.xpoints[1] = (int)x2; rect.ypoints[1] = (int)y2;
				rect.xpoints[2] = (int) x4; rect.ypoints[2] = (int)y4;
				rect.xpoints[3] = (int)x3; rect.ypoints[3] = (int)y3;
			}
			// A highlighted shape is filled; otherwise only its outline is drawn.
			if(highlighted)
				g2.fillPolygon(rect);
			else
				g2.drawPolygon(rect);
		}
	}
}
