/*
 * Draws a green ruler alongside the segment from start to end: a base line offset along the
 * perpendicular slope, then tick marks every 20 units. Every helper point and line is rebuilt on
 * each draw, so nothing persists between calls.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class Ruler extends GeometryElement {
    BasePoint start,end;

    public Ruler() {
    }

    public Ruler(BasePoint start,BasePoint end){
        this.start=start;
        this.end=end;
    }
    public Ruler(String id,BasePoint start,BasePoint end){
        this.label=id;
        this.start=start;
        this.end=end;
    }
    public String getclass(){
        return "Ruler";
    }

    /**
     * If the lookup throws, the exception is swallowed and null is returned.
     */
    public Class getCls(){
        Class c=null;
        	try{
                    c=Class.forName("Ruler");
        	}
        	catch(Exception e){}
        return(c);
    }
    public void draw(Graphics g){
        // Hidden rulers return before any geometry is built.
        if(hidden) return;
        Graphics2D g2 = (Graphics2D)g;
        Color textColor=Color.green;
        BaseLine rulerLine = new Line(start,end);
        rulerLine.update();

        /*
         * slope of the ruler-line
         */
        double slope=rulerLine.slope();
        /*
         * slope of lines perpendicular to ruler-line
         */
        double slope1 = -1/slope;

        /*
         * points p3 and p4: outside extensions of start, end
         */

        BasePoint p3 = new DividerPoint(start,end,new doubleconstant(-.2));
        BasePoint p4 = new DividerPoint(start,end,new doubleconstant(1.2));

        /*
         * points q1 and q2: perpendicular from OUTSIDE p3, p4
         */
        BasePoint q1 = new SlopePoint(p3,new doubleconstant(slope1),
                                      new doubleconstant(3));
        BasePoint q2 = new SlopePoint(p4,new doubleconstant(slope1),
                                      new doubleconstant(3));
        // p3 and p4 are updated before q1 and q2, which are built from them.
        p3.update();
        p4.update();
        q1.update();
        q2.update();


        /*
         * line q1-q2
         */
        BaseLine rulerLine1 = new Line(q1,q2);
        rulerLine1.update();

        /*
         * draw line q1-q2
         */
        rulerLine1.setColor(textColor);
        rulerLine1.draw(g2);

        int i=10;
        int s=10;
        int int_range_size = 0;

        // Tick count is the base line's length over 20, truncated; a length of 65 gives 3
        // iterations.
        int_range_size = (int)(rulerLine1.length()/20);

        /*
         * divide q1-q2 into 20-pt segments
         */
        for(int rc=1; rc <= int_range_size; rc++){
             BasePoint pi,pi1;
             // Longer ticks (20) go at offsets 10, 30, 50 and shorter ticks (8) at 0, 20, 40, so
             // the two kinds alternate every 10 units.
             pi = new OnlinePoint("pi",rulerLine1,new doubleconstant(i));
        pi1 = new OnlinePoint("pi1",rulerLine1,new doubleconstant(s-10));
             pi.update();
             pi1.update();
        BaseLine ol = new SlopeLine("sl",pi,new doubleconstant(slope1),new doubleconstant(20));
             BaseLine sl = new SlopeLine("sl",pi1,new doubleconstant(slope1),new doubleconstant(8));
             ol.update();
             sl.update();
             ol.setColor(textColor);
             sl.setColor(textColor);
             ol.draw(g2);
             sl.draw(g2);
             // Both offsets advance by 20, so each pair of ticks moves one segment along.
             i=i+20;
             s=s+20;
        }

   }

    }
