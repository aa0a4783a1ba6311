import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * An array of vertical lines
 */

class VLines extends GeometryElement
{		
    /**
     * Starting x,y coordinates
     */
    
    private ArithElement x;
    private ArithElement y;
    
    /**
     * horizontal width, vertical height and spacing
     */
    
    private ArithElement w;
    private ArithElement h;
    private ArithElement s;

    boolean toNumber = false;

    /**
     * The constructor takes 5 ArithElements as inputs
     * 
     * @param x Initial x coordinate
     * @param y Initial y coordinate
     * @param w Horizontal width
     * @param h Vertical height
     * @param s Horizontal spacing
     *                                               
     */
        		
    public VLines(ArithElement x,ArithElement y,
                  ArithElement w,ArithElement h,ArithElement s)
    {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.s = s;
    }
		
    public VLines(ArithElement x,ArithElement y,
                  ArithElement w,ArithElement h,ArithElement s, String aa)
    {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.s = s;
        toNumber = true;
    }
		
    /**
     * Drawing prtocol, invoked usually by a component's paintcomponent
     */

    public void draw(Graphics g)
    {
       Graphics2D g2 = (Graphics2D)g;                   
       g2.setColor(color); 	
       for(int i = x.value(); i<= x.dvalue()+w.value(); i = i+ s.value())
       {
          g2.draw(new Line2D.Double(i,y.dvalue(),i,y.dvalue() + h.dvalue()));
          if(toNumber)
             g2.drawString(String.valueOf(i),i,y.value()-2);
        }
    }
		
    public String getclass()
    {
        return("VLine");
    }
}
