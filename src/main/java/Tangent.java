/**
 * Computes a segment of length 500 from a point along the tangent of a function: update evaluates
 * the derivative at the point's x, takes atan for the angle, and sets both endpoints. If the point
 * is a CurvePoint whose function has changed, the function and its derivative are refreshed first.
 */
public class Tangent extends BaseLine {
    Function f, fder;
    BasePoint point1;
    double dist = 500;

    public Tangent(Function func, BasePoint p) {
        point1 = p;
        f = func;
        fder = f.derivative();
    }

    public Tangent(String nam, Function func, BasePoint p) {
        label = nam;
        point1 = p;
        f = func;
        fder = f.derivative();
    }
    
    public Tangent(BasePoint p) {
        point1 = p;
        f = ((CurvePoint) point1).getFunction();
        fder = f.derivative();
    }
    
    public void setFunction(Function func) {
        f = func;
        fder = f.derivative();
    }

    public double getSlope(Function f, BasePoint p) {
        double m;
        m = f.value(p.getX());
        return m;
    }

    public void update() {
        if (point1 instanceof CurvePoint && ((CurvePoint) point1).getFunction() != f) {
            f = ((CurvePoint) point1).getFunction();
            fder = f.derivative();
        }

        angle = Math.atan(getSlope (fder, point1));
        x1 = point1.getX();
        y1 = point1.getY();
        x2 = point1.getX() + dist*Math.cos(angle);
        y2 = point1.getY() + dist*Math.sin(angle);
    }
}
