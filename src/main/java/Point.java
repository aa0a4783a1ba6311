/**
 * A point whose coordinates live in two ArithElement values: update copies their values into the
 * inherited x and y, and the move methods write to the elements unless fixed is set.
 */
public class Point extends BasePoint {
  ArithElement x1, y1;

 public Point (){
 }

  public Point (ArithElement x1, ArithElement y1) {
      label= "";
      this.x1 = x1;
      this.y1=y1;
  }

   public Point (String id, ArithElement x1, ArithElement y1) {
      label= id;
      this.x1 = x1;
      this.y1=y1;
  }

  public void update() {
      x=x1.dvalue();
      y=y1.dvalue();
  }

  public void move(double x, double y) {
      if (fixed==false) {
          x1.setValue(x);
          y1.setValue(y);
      }
  }

  public void move(ArithElement x, ArithElement y) {
      move(x.dvalue(), y.dvalue());
  }

    /**
     * Adds to x and y as of the last update, whereas the ArithElement overload reads the elements'
     * current values.
     */
    public void moveby(double dx,double dy) {
    move(x+dx,y+dy);
  }

    public void moveby(ArithElement dx,ArithElement dy) {
    if(fixed==false){
      x1.setValue(x1.dvalue()+dx.dvalue());
      y1.setValue(y1.dvalue()+dy.dvalue());
    }
    }

    public void move(BasePoint p) {
      if (fixed==false) {
        x1.setValue(p.getX());
        y1.setValue(p.getY());
      }
    }
    public void slowMove(BasePoint p){
        double a=angle(this, p);
        int d=(int)distance( p );

        // Steps 2 units along the fixed angle per timer tick and stops within 2 units or when
        // timers are suppressed; move(p) then places the point exactly.
        while(d > 2 && GlobalConstants.suppressTimer == false){
            double tmpx=x1.dvalue()+2*Math.cos(a);
            double tmpy=y1.dvalue()+2*Math.sin(a);
            x1.setValue(tmpx);
            y1.setValue(tmpy);
            d=(int)distance( p );
            GlobalConstants.timer.colon("0.00001");
        }
        move(p);
    }


    public String toString() {
        return (strIdentifier+"= Point( "+x1.getId() +" , "+y1.getId()+" )");
    }

}
