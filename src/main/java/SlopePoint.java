/**
 * Keeps a point at distance dist from base point p along the direction of slope: update converts
 * the slope to an angle and offsets p along it. The move methods change only the shared dist
 * element and leave x and y for the next update; slowMove first steps dist gradually with timer
 * pauses.
 */
class SlopePoint extends BasePoint {
    BasePoint p;
    ArithElement slope;
    /**
     * Cached atan of the slope, so it stays within plus or minus half pi; cos is then positive,
     * and a positive dist lies to the right of p.
     */
    ArithElement angle = new doubleconstant(); 	// Angle w.r.t. the X-Axis
    ArithElement dist;
    
    public SlopePoint(BasePoint p, ArithElement slope, ArithElement dist){ 
        this.p = p;
        this.slope = slope;
        angle.setValue(Math.atan(this.slope.dvalue()));
        this.dist = dist;
    }
    
    public SlopePoint(String nam, BasePoint p, ArithElement slope, ArithElement dist){ 
        this.label = nam;
        this.p = p;
        this.slope = slope;
        angle.setValue(Math.atan(this.slope.dvalue()));
        this.dist = dist;
    }
    
    public void	update(){
        angle.setValue(Math.atan(slope.dvalue()));
        // Example: slope 1 gives angle pi/4, and dist 10 adds about 7.07 to both x and y.
        x = p.getX() + dist.dvalue()*Math.cos(angle.dvalue());
        y = p.getY() + dist.dvalue()*Math.sin(angle.dvalue());
        
    }
    
    public void move(double x2, double y2) {
        // Solves for dist from the Y gap unless |sin| is under 0.001 (a near-horizontal slope),
        // where the X gap and cos are used instead.
        if ((int)(1000*Math.sin(angle.dvalue())) != 0)
            dist.setValue(( y2 - p.getY()) / Math.sin(angle.dvalue()));
        else
            dist.setValue(( x2 - p.getX()) / Math.cos(angle.dvalue()));
    }
    
    public void move(ArithElement x2, ArithElement y2) {
        move(x2.dvalue(), y2.dvalue());
    }

    public void move(BasePoint p) {
        double m = Math.atan(slope.dvalue());
        double ydiff = p.getX() - getX();  // Note that we are interchanging X and Y
        double cos = Math.cos(m);
        if ((int)(1000*cos) != 0) {
            dist.setValue(dist.dvalue() + ydiff/cos);
        }
        else {
            double xdiff = p.getY() - getY();
            dist.setValue(dist.dvalue() + xdiff);
        }
    }
    
    public void slowMove(BasePoint p) {
        double m = Math.atan(slope.dvalue());
        double ydiff = p.getX() - getX();  // Note that we are interchanging X and Y
        double cost = Math.cos(m);
        double target;
        if( (int)(1000*cost) != 0){
            target = dist.dvalue() + ydiff/cost;
        }
        else{
            double xdiff = p.getY() - getY();
            target = dist.dvalue() + xdiff;
        }
        // Step the distance towards the target in increments of 2
        double current = dist.value();
        if (current < target) {
            while(current < target && !GlobalConstants.suppressTimer){
                current += 2.0;
                dist.setValue(current);
                GlobalConstants.timer.colon("0.00001");
            }
        }
        else {
            while(current > target && !GlobalConstants.suppressTimer){
                current -= 2.0;
                dist.setValue(current);
                GlobalConstants.timer.colon("0.00001");
            }
        }
        this.move(p);
    }
    
    public String toString() {
        return strIdentifier + " = SlopePoint( " + p.getId() + " , " + slope.getId() +
                " , " + dist.getId() + " )";
    }
}
