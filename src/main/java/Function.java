/*
 * Abstract base for plotted functions: draw samples value() at each integer between the two limits
 * and joins the samples with lines, placed by origin and the two scales. contains turns a screen
 * point back into a function argument. In this base class value always returns the stored
 * constant.
 */
import java.awt.Graphics;

public abstract class Function extends GeometryElement
{ //variables
  BasePoint origin=new BasePoint(0,0);
  double xscale=1, yscale=1, value=0;
  ArithElement xlower=new doubleconstant(-200);
  ArithElement xupper=new doubleconstant(250);

  //methods
  public abstract Function integral();
  public abstract Function derivative();

  public void setOrigin(BasePoint p)
  { origin=p;
  }

  public void setScale(double x, double y)
  { xscale=x;
    yscale=y;
  }

  /**
   * Reads both values once, so later changes to x or y are not followed. setLimits keeps its
   * elements and reads them again at each draw.
   */
  public void setScale(ArithElement x, ArithElement y)
  { xscale=x.dvalue();
    yscale=y.dvalue();
  }

  public void setLimits(ArithElement x, ArithElement y)
  { xlower=x;
    xupper=y;
  }

  public void setLimits(double x, double y)
  { xlower=new doubleconstant(x);
    xupper=new doubleconstant(y);
  }

  public double getLlimit()
  { return xlower.dvalue();
  }

   public double getUlimit()
  { return xupper.dvalue();
  }

  public double value(double x)
  { return value;
  }

  public double newvalue(double x)
  { return value;
  }

  public String getclass()
  { return "Function";
  }

  public Class getCls()
  { Class cls=null;
    try { cls=Class.forName("Function");
        }
    catch (Exception e){}
    return cls;
  }


    public void draw(Graphics g)
    { if (!hidden)
      { g.setColor(color);
        double x0=origin.getX();
        double y0=origin.getY();
        int xi = xlower.value();
        int xu = xupper.value();
        int i=xi;
        double y1=value(i);
        double y2=value(i+1);
        // i runs up to xu, and that last step draws to xu+1: limits 0..2 draw three segments.
        // Screen y grows downward, so a positive yscale draws larger values lower.
        while (i<=xu)
        { g.drawLine(   (int) (x0+i*xscale), (int) (y0+y1*yscale),
            (int) (x0+(i+1)*xscale),( int)(y0+y2*yscale));
          i=i+1;
          y1=y2;
          y2=value(i+1);
        }
      }
    }

  public boolean contains(BasePoint p)
  { // Test if this function contains p
    // Reverses the x mapping: with origin x 100 and xscale 10, a point at x=130 tests the argument
    // 3. The test passes within 1 pixel vertically.
    return Math.abs(origin.getY()+value((p.getX()-origin.getX())/xscale)*yscale-p.getY()) <= 1;
  }


} //end class
