/**
 * Segment whose endpoint coordinates are copied from two points on each update, so it follows
 * them.
 */
public class Line extends BaseLine {

  BasePoint point1,point2;

  public Line() {
  }

  public Line(BasePoint p1, BasePoint p2) {
    point1 = p1;
    point2 = p2;
  }

  public Line(String thislabel, BasePoint p1, BasePoint p2) {
    label  = thislabel;
    point1 = p1;
    point2 = p2;
  }

  public void update() {
    x1 = point1.getX();
    y1 = point1.getY();
    x2 = point2.getX();
    y2 = point2.getY();
  }
}
