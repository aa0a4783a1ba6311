/**
 * Base of every number in a lesson: holds its value in val.
 * An element made with update=true (or setRecursive()) recomputes
 * itself each time its value is read; the others keep the value
 * set, or computed by the panel's update cycle.
 */

public class ArithElement extends GeometryArithmeticElement
{
    protected double val;
    protected boolean update = false;

    public double dvalue()
    {
        if (update)
            update();
        return val;
    }

    /** The value rounded down to an int, for pixels */
    public int value()
    {
        return (int) dvalue();
    }

    public void setValue(double val)
    {
        this.val = val;
    }

    public void setRecursive()
    {
        update = true;
    }

    /** The value as printed by a Text or a rectangle */
    public String text()
    {
        return Math.round(dvalue() * 100) / 100.0 + "     ";
    }

    public Class getCls()
    {
        Class cls = null;
        try
        {
            cls = Class.forName("ArithElement");
        }
        catch (Exception e){}
        return cls;
    }
}
