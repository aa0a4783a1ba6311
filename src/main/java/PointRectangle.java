/**
 * Axis-aligned rectangle spanned by two corner points, with width, height and a reference corner
 * recalculated from them on each update.
 */
class PointRectangle extends BaseRectangle {
  BasePoint p1,p2;

  public PointRectangle(){
  }

  public  PointRectangle(BasePoint p1, BasePoint p2) {
     this.p1 = p1;
     this.p2=p2;
  }
  public  PointRectangle(String id, BasePoint p1, BasePoint p2) {
     label= id;
     this.p1 = p1;
     this.p2=p2;
  }

  
      public PointRectangle(BasePoint p1, BasePoint p2, Group group) {
         this.p1=p1;
         this.p2=p2;
         this.group=group;
      }

      public PointRectangle(BasePoint p1, BasePoint p2, String text) {
         this.p1=p1;
         this.p2=p2;
         this.text=text;
      }

   public PointRectangle(String id, BasePoint p1, BasePoint p2, String text) {
     this.label= id;
         this.p1=p1;
         this.p2=p2;
         this.text=text;
      }


  

  public void update() {

double px1=p1.getX();
double py1=p1.getY();
double px2=p2.getX();
double py2=p2.getY();
width=Math.abs(p1.getX()-p2.getX());
height=Math.abs(p1.getY()-p2.getY());
// The branches pick the smaller x and the smaller y of the two points as x1, y1; for p1 = (5, 2)
// and p2 = (1, 7) the second branch gives (1, 2).
if (py2-py1 <0  && px2-px1 <0) {
  x1 = px2;
  y1= py2;
} else if ( px2-px1 <0  ) {
  x1 = px2;
  y1 = py1;
} else if ( py2-py1 <0 ) {
  x1 = px1;
  y1 = py2;

} else {
  x1 = px1;
  y1 = py1;
}

  }
}
