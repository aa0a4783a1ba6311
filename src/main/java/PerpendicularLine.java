/**
 * Segment from point1 to the foot of the perpendicular it drops onto l1, recomputed on each
 * update.
 */
class PerpendicularLine extends BaseLine {
  BasePoint point1;
  BaseLine l1;

  public PerpendicularLine(BaseLine L1, BasePoint p1) {
      this.point1 = p1;
      this.l1 = L1;
  }

  public PerpendicularLine(String id, BaseLine L1, BasePoint p1) {
      this.label = id;
      this.point1 = p1;
      this.l1 = L1;
  }
  
  public void update() {

// Uses l1 and point1 without updating them, so both must be updated first.
double newslope = -1/l1.slope();
BaseLine l= new SlopeLine (point1, new doubleconstant (newslope));
l.update();
BasePoint p=new IntersectLine (l,l1);
p.update();

x1 = point1.getX();
y1 = point1.getY();
x2 = p.getX();
y2 = p.getY();

  }
}
