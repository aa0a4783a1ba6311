import java.awt.Color;
import java.util.Vector;

/**
 * An ordered list of elements, given to a lesson as one number.
 * The highlight and hide commands are applied to each geometry
 * element in it.
 */

public class Group extends ArithElement
{
    Vector elements;

    public Group()
    {
        elements = new Vector();
    }

    public Group(Vector v)
    {
        elements = new Vector(v);
    }

    public int size() { return elements.size(); }
    public Object get(int i) { return elements.get(i); }
    public Object elementAt(int i) { return elements.elementAt(i); }
    public boolean add(Object o) { return elements.add(o); }
    public int indexOf(Object o) { return elements.indexOf(o); }
    public boolean contains(Object o) { return elements.contains(o); }
    public boolean remove(Object o) { return elements.remove(o); }
    public void removeAllElements() { elements.removeAllElements(); }

    public void H() { each("H", null); }
    public void H(Color c) { each("HC", c); }
    public void U() { each("U", null); }
    public void hide() { each("hide", null); }
    public void unhide() { each("unhide", null); }
    public void hideLabel() { each("hideLabel", null); }
    public void unhideLabel() { each("unhideLabel", null); }
    public void setActivate() { each("setActivate", null); }
    public void resetActivate() { each("resetActivate", null); }

    // applies the command to every GeometryElement in the group
    private void each(String cmd, Color c)
    {
        for (int i = 0; i < size(); i++)
        {
            if (!(get(i) instanceof GeometryElement))
                continue;
            GeometryElement e = (GeometryElement) get(i);
            if (cmd.equals("H")) e.H();
            else if (cmd.equals("HC")) e.H(c);
            else if (cmd.equals("U")) e.U();
            else if (cmd.equals("hide")) e.hide();
            else if (cmd.equals("unhide")) e.unhide();
            else if (cmd.equals("hideLabel")) e.hideLabel();
            else if (cmd.equals("unhideLabel")) e.unhideLabel();
            else if (cmd.equals("setActivate")) e.setActivate();
            else e.resetActivate();
        }
    }

    /** A new Group of copies of the Freehand members, each registered
        with the framework under its label followed by suffix */
    public Group Clone(String suffix, Framework fw)
    {
        Group g = new Group();
        for (int i = 0; i < size(); i++)
        {
            if (get(i) instanceof Freehand)
            {
                Freehand f = ((Freehand) get(i)).Clone(suffix);
                fw.registerObject(f.getLabel(), f);
                g.add(f);
            }
        }
        return g;
    }

    public Class getCls()
    {
        Class cls = null;
        try
        {
            cls = Class.forName("Group");
        }
        catch (Exception e){}
        return cls;
    }
}
