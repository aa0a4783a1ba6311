/**
 * A triangle has three Points as inputs. 
 */

public class Triangle extends BaseTriangle
{
    /**
     * The points defining the triangle 
     */

    BasePoint a,b,c;

    /**
     * This leaves the points null, so update throws NullPointerException unless they are set
     * first.
     */
    public Triangle(){}
    
    public Triangle(BasePoint a,BasePoint b, BasePoint c)
    {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public Triangle (String label, BasePoint a,BasePoint b, BasePoint c)
    {
        this.label = label;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * Whenever the points change, the change gets propagated to the
     * corners of the triangle. This triggers as part of the
     * update-cycle. 
     */

    public void update()
    {
        // The corners are copied rather than linked, so they match the points only as of the last
        // update call.
        x1 = a.getX(); y1 = a.getY();
        x2 = b.getX(); y2 = b.getY();
        x3 = c.getX(); y3 = c.getY();
    }
}
