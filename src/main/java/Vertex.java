/*
 * Represents a graph vertex as a circle whose center follows two ArithElement coordinates. update
 * copies their current values into x and y, and draw reads them back through getX and getY, so
 * update must run before draw for the circle to track its inputs. Edges added through addEdge go
 * into a Vector that getEdges returns directly.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.util.Vector;

class Vertex extends Point                       
{                       
 
   /**
     * Radius used when drawing the vertex
     */

    int rad = 10;  
		
    /**
     * Vector of edges attached to this vertex
     */
        		                            
    private Vector edgeList;                                       
		
    /**
     * Constructor
     */
 
    public Vertex(){}

    public Vertex(ArithElement x, ArithElement y)
    {
        this.x1 = x; this.y1 = y; r = 10;
        edgeList = new Vector();
    }
 
    public Vertex(String label, ArithElement x, ArithElement y)
    {
        this.label = label; this.x1 = x; this.y1 = y; r = 10;
        edgeList = new Vector();
    }
    
    /**
     * Real-time update protocol
     * Is automatically invoked as part of update cycle.
     */
        		                        
    public void update()
    {
        x = x1.dvalue();
        y = y1.dvalue();
    }
		
    /**
     * Adds an edge to this vertex's edge list
     */
        	
    public void addEdge(Edge e)
    {
       edgeList.add(e);
    }
		
    public Vector getEdges(){return edgeList;}

    public int getR()
    {
        return rad;
    }
    
    public Class getCls()
    {
        Class p = null;
        try{
        p = Class.forName("Vertex");
        }
        catch(Exception e){}
        return p;
    }
                
    public void draw(Graphics g)
    {
        if(!hidden)
        {
        Graphics2D g2 = (Graphics2D)g;      
        double x,y,r;
        // The drawing radius comes from getR, which returns rad, not the r set in the
        // constructors; with rad 10, a vertex at (100, 50) is drawn in the 20 by 20 box starting
        // at (90, 40).
        x = getX(); y = getY(); r = getR();
        g2.setColor(color);
        g2.draw(new Ellipse2D.Double(x - r,y - r,r*2,r*2));
        g2.drawString(label,(int)(x - r/2), (int)(y + r/2));
        }
    }    
		 
    public String toString()
    {
        return("V" + label  + " = " + "Vertex(" + x1.dvalue() + ","+y1.dvalue()+ ")");
    }  
    
}
