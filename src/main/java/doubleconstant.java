/**
 * Simple holder for a constant value
 */

public class doubleconstant extends ArithElement
{
    /**
     * When set, update() copies this element's value into val, replacing any value set directly.
     */
    ArithElement ae1;

    public doubleconstant()
    {}

    public doubleconstant(double val)
    {
        this.val = val;
    }

    public doubleconstant(ArithElement ae)
    {
      // The value is copied once; later changes to ae are not followed.
      this.val = ae.dvalue();
    }

    public void setValue(double val)
    {
       this.val = val;
    }

    public void setValue(ArithElement ae)
    {
       this.ae1 = ae;
    }

    public void update()
    {
       if(ae1 != null)
       val = ae1.dvalue();
    }

}
