/**
 * Straight-line polynomial through two points, built as expression trees over tracked point
 * coordinates. The slope is (y1-y2)/(x1-x2) and the constant is y1-slope*x1, e.g. (0,1) and (2,5)
 * give slope 2 and constant 1. The two higher coefficients are zero, and the two x trackers become
 * the limits. update refreshes coeff[0] only.
 */
public class LineFit extends Polynomial {
  //Straight line through two points: y = constant + slope*x
    BasePoint p1,p2;
    public LineFit(BasePoint p1, BasePoint p2) {
	this.p1=p1;this.p2=p2;
	coeff=new ArithElement [4];
	ArithElement x1tracker = new Xtracker(this.p1),x2tracker= new Xtracker(this.p2);
	ArithElement y1tracker = new Ytracker(this.p1),y2tracker= new Ytracker(this.p2);
	//The x&y trackers must be recursive
	x1tracker.setRecursive();x2tracker.setRecursive();
	y1tracker.setRecursive();y2tracker.setRecursive();
	eval y1minusy2 = new eval(y1tracker,"-",y2tracker,true);
	eval x1minusx2 = new eval(x1tracker,"-",x2tracker,true);
	eval slope = new eval(y1minusy2,"/",x1minusx2,true);
	eval constant = new eval (y1tracker,"-",new eval(slope,"*",x1tracker,true),true);
	coeff[0]=constant;
	coeff[1]=slope;
	coeff[2]=new doubleconstant(0.0);
	coeff[3]=new doubleconstant(0.0);
	setLimits(x1tracker,x2tracker);
    }
    
    public void update() {
	coeff[0].update();
    }
}
