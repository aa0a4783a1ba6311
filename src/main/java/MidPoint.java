/**
 * Point recomputed on update as the average of two points, e.g. (2,4) and (6,10) give (4,7).
 * toString writes an assignment naming both points' ids.
 */
class MidPoint extends BasePoint {
  BasePoint p1, p2;

  public MidPoint(BasePoint p1, BasePoint p2) {
    this.p1 = p1;
    this.p2 = p2;
  }

  public MidPoint(String thislabel, BasePoint p1, BasePoint p2) {
    label = thislabel;
    this.p1 = p1;
    this.p2 = p2;
  }

  public void update() {
    x = (p1.getX() + p2.getX()) / 2.0;
    y = (p1.getY() + p2.getY()) / 2.0;
  }

  public String toString() {
    String str = strIdentifier + " = MidPoint( " + p1.getId() + " , " + p2.getId() + " )";
    return str;
  }

}
