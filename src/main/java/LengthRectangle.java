/**
 * Rectangle anchored at a point, with width and height taken from arithmetic elements. Update
 * copies the point's coordinates into the corner x1,y1 and reads both elements' current values, so
 * the size follows them. The constructors differ only in also setting a label, a text or a group.
 * The no-argument one leaves the point and both elements null.
 */
class LengthRectangle extends BaseRectangle {

  BasePoint p1;
  ArithElement widthElement, heightElement;

  public LengthRectangle() {}

  public LengthRectangle(BasePoint point, ArithElement w, ArithElement h) {
    p1 = point;
    widthElement = w;
    heightElement = h;
  }

  public LengthRectangle(String thislabel, BasePoint point, ArithElement w, ArithElement h) {
    label  = thislabel;
    p1 = point;
    widthElement = w;
    heightElement = h;
  }

  public LengthRectangle(BasePoint point, ArithElement w, ArithElement h, String t) {
    p1 = point;
    widthElement = w;
    heightElement = h;
    text = t;
  }

  public LengthRectangle(BasePoint point, ArithElement w, ArithElement h, Group g) {
    p1 = point;
    widthElement = w;
    heightElement = h;
    group = g;
  }
  
  public LengthRectangle(String thislabel, BasePoint point, ArithElement w, ArithElement h, String t) {
    label  = thislabel;
    p1 = point;
    widthElement = w;
    heightElement = h;
    text = t;
  }

  public void update() {
    x1 = p1.getX();
    y1 = p1.getY();
    width = widthElement.dvalue();
    height = heightElement.dvalue();
  }
}
