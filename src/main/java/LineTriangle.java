/**
 * Triangle whose corners are read on update from the start of ab, the start of bc and the end of
 * ac.
 */
class LineTriangle extends BaseTriangle {
  BaseLine ab, bc, ac;

  public LineTriangle(BaseLine ab, BaseLine bc, BaseLine ac) {
    this.ab = ab;
    this.bc = bc;
    this.ac = ac;
  }

  public LineTriangle(String thislabel, BaseLine ab, BaseLine bc, BaseLine ac) {
    label = thislabel;
    this.ab = ab;
    this.bc = bc;
    this.ac = ac;
  }

  public void update() {
    x1 = ab.getX1();
    y1 = ab.getY1();
    x2 = bc.getX1();
    y2 = bc.getY1();
    x3 = ac.getX2();
    y3 = ac.getY2();
  }
}
