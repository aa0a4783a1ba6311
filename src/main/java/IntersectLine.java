/** The point where two lines cross; each line is taken through its end points. */

class IntersectLine extends BasePoint {
  BaseLine l1, l2;

  public IntersectLine(BaseLine l1, BaseLine l2) {
    this.l1 = l1;
    this.l2 = l2;
  }

  public void update() {
    double dx1 = l1.getX2() - l1.getX1(), dy1 = l1.getY2() - l1.getY1();
    double dx2 = l2.getX2() - l2.getX1(), dy2 = l2.getY2() - l2.getY1();
    double d = dx1 * dy2 - dy1 * dx2;
    if (d == 0)
      return; // parallel lines do not cross: keep the last point
    double t = ((l2.getX1() - l1.getX1()) * dy2 - (l2.getY1() - l1.getY1()) * dx2) / d;
    x = l1.getX1() + t * dx1;
    y = l1.getY1() + t * dy1;
  }
}
