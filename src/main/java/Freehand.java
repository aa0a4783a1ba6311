/*
 * Holds a polyline as an ordered Vector of BasePoint objects and draws a straight segment between
 * each pair of neighbours. The constructors fill the Vector from one of four inputs: parallel
 * string lists, an existing point Vector, or a Group of x,y pairs given as strings or as
 * doubleconstants. The cached size has to follow every change to the Vector, because getP,
 * getEndP, delPoint, print and Clone read size rather than the Vector. Scaling is applied only
 * when drawing, while moveby changes the stored coordinates. toString writes the points out as two
 * script lines.
 */
import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.Vector;

public class Freehand extends GeometryElement
{ //0. Class variables
  Vector points; //BasePoint elements
  /**
   * scale(double, double) writes into whichever element is held here, so after scale(ArithElement,
   * ArithElement) it writes into the caller's element.
   */
  ArithElement scaleX=new doubleconstant(1);
  ArithElement scaleY=new doubleconstant(1);
  /**
   * Copy of points.size(); addPoint and delPoint keep it in step.
   */
  int size;
  int xdisp, ydisp;
  boolean dashed=false;

  //1. Constructors
  //1.1 Default
  public Freehand()
  { points=new Vector();
  }

  //1.2 Init with lists of x and y coordinates
  public Freehand(String name, Vector x, Vector y)
  { double x1, y1;
    label = name;
    size = x.size();
    points=new Vector();
    // Reads entries up to the length of x, so y needs at least that many entries.
    for (int i=0;i<x.size();i++)
    { x1=Double.valueOf((String)x.get(i)).doubleValue();
      y1=Double.valueOf((String)y.get(i)).doubleValue();
      points.add(new BasePoint(x1, y1));
    }
    size=points.size();
  }

  //1.3 Using points vector
  public Freehand(String name, Vector p)
  { label = name;
    size = p.size();
    points=new Vector(p);
  }

  //1.4 Init with a Group of coordinate strings
  // coordinates organized in pairs [x1, y1, x2, y2, ..., xn, yn]
  public Freehand (String name, Group p)
  { double x1, y1;
    label = name;
    size = p.size();
    points=new Vector();
    // Reads size/2 pairs, so an odd trailing entry is ignored: 5 entries give 2 points.
    for (int i=0;i<size/2;i++)
    { x1=Double.valueOf((String)p.elementAt(i*2)).doubleValue();
      y1=Double.valueOf((String)p.elementAt(2*i+1)).doubleValue();
      points.add(new BasePoint(x1, y1));
    }
    // Overwrites the entry count taken above with the number of points.
    size=points.size();
  }


  //1.5 Init with a Group of coordinates
  // coordinates as doubleconstants in a Group
  // coordinates organized in pairs [x1, y1, x2, y2, ..., xn, yn]
  public Freehand (Group p)
  { double x1, y1;
    label = "";
    size = p.size();
    points=new Vector();
    for (int i=0;i<size/2;i++)
    { x1=((doubleconstant) p.elementAt(i*2)).dvalue();
      y1=((doubleconstant) p.elementAt(2*i+1)).dvalue();
      points.add(new BasePoint(x1, y1));
    }
    size=points.size();
  }


//2. Methods

  public Freehand Clone(String suffix)
  { Vector p=new Vector();
    // Makes new BasePoints so that moving the clone leaves this curve alone; the scale and the
    // dashed flag go back to their defaults.
    for (int i=0;i<size;i++)
      p.add(new BasePoint(getP(i).getX(), getP(i).getY()));
    return new Freehand(label+suffix, p);
  }

  public int getSize()
  { return size;
  }

  public BasePoint getStartP()
  { return  (BasePoint) points.elementAt(0);
  }

  /**
   * On an empty curve this asks for index -1 and throws.
   */
  public BasePoint getEndP()
  { return  (BasePoint) points.elementAt(size-1);
  }

  /**
   * Returns null when i is at or past the last point.
   */
  public BasePoint getP(int i)
  { BasePoint p=null;
    if (i<size)
    { p=(BasePoint) points.elementAt(i);
    }
    return p;
  }

  public void setDashed()
  { dashed=true;
  }

  public void scale(double sx, double sy)
  { scaleX.setValue(sx);
    scaleY.setValue(sy);
  }

 public void scale(ArithElement sx, ArithElement sy)
  { scaleX = sx;
    scaleY = sy;
  }

  /**
   * Moves the stored points in place. Points given to the Vector constructor are shared with the
   * caller, so the caller sees them move too.
   */
  public void moveby(double sx, double sy)
  { for (int p=0; p<points.size();p++)
    { ((BasePoint)points.elementAt(p)).moveby(sx, sy);
    }
  }

  public void moveby(ArithElement sx, ArithElement sy)
  { for (int p=0; p<points.size();p++)
    { ((BasePoint)points.elementAt(p)).moveby(sx, sy);
    }
  }


  public String getclass()
    { return "Freehand";
    }

  public Class getCls()
  { Class cls=null;
    try { cls=Class.forName("Freehand");
        }
    catch (Exception e){}
    return cls;
    }


  public void draw(Graphics g)
  { if (!hidden)
    { double x1, x2, y1, y2;
      Graphics2D g2D = (Graphics2D)g;
      g2D.setColor(color);
      if (!dashed)
      g2D.setStroke(highlighted?new BasicStroke(2.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL)
                                :new BasicStroke(1));
      else
      { float dash1[] = {4};
        // The pattern {4} draws 4 units, then leaves a gap of 4.
        g2D.setStroke(highlighted?new BasicStroke(2.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f)
                                  :new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f));
      }

      // n points give n-1 segments, so a single point draws nothing. Each coordinate is multiplied
      // about (0,0): with scaleX 2, x=10 is drawn at 20.
      for (int i = 0; i < points.size()-1; i++)
      { x1 = ((BasePoint) points.elementAt(i)).getX();
      	x1*=scaleX.dvalue();
      	y1 = ((BasePoint) points.elementAt(i)).getY();
       	y1*=scaleY.dvalue();
        x2 = ((BasePoint) points.elementAt(i+1)).getX();
        x2*=scaleX.dvalue();
        y2 = ((BasePoint) points.elementAt(i+1)).getY();
        y2*=scaleY.dvalue();
        g2D.draw(new Line2D.Double(x1, y1, x2, y2));
      }
    }
  }

  public void addPoint(BasePoint p)
  { System.out.println("Point "+p.toString()+" added");
    // Stores a copy, so later changes to p do not reach the curve.
    points.add(new BasePoint(p.getX(), p.getY()));
    size=points.size();
  }

  /**
   * Always takes out the last point, and throws when the curve is empty.
   */
  public void delPoint()
  { System.out.println("Intermediate point "+points.elementAt(size-1).toString()+" removed");
    points.remove(size-1);
    size=points.size();
  }


  public void print()
  { for (int i=0;i<size;i++)
    { System.out.println(points.elementAt(i).toString());
    }
  }


  /**
   * Points (1,2) and (3,4) give "<id>grp = Group(1.0, 2.0, 3.0, 4.0)" and then "<id> =
   * Freehand(<id>grp)". Scale and dash are not written.
   */
  public String toString()
  { String code, points_str="";
    BasePoint p;
    if (points.size()>0)
    { p = (BasePoint) points.elementAt(0);
      points_str=Double.toString(p.getX())+", "+Double.toString(p.getY());
    }
    for (int i=1; i<points.size();i++)
    { p = (BasePoint) points.elementAt(i);
      points_str+=", "+Double.toString(p.getX())+", "+Double.toString(p.getY());
    }
    code = getId()+"grp = Group("+points_str+")\n";
    code+=getId()+" = Freehand("+getId()+"grp)";
    return code;
  }

} //end class
