/**AngleTracker enables the StepByStep solver to trac an Angle */


class AngleTracker extends ArithElement
{
    BasePoint center, startPoint, endPoint;

    /**Constructor.
       @param _center The center of the angle.
       @param _start The starting point of the angle.
       @param _end The end point of the angle.
    */
    public AngleTracker(BasePoint _center, BasePoint _start, BasePoint _end)
    {
	center = _center;
	startPoint = _start;
	endPoint = _end;
    }

    public void update()
    {
	BaseLine a1 = new Line(center, startPoint); a1.update();
	BaseLine a2 = new Line(center, endPoint);   a2.update();
	double ang1 = a1.angle(), ang2 = a2.angle();
	double aroundAngle = (ang2-ang1)*180/Math.PI;
	if (aroundAngle<0)
	    val= aroundAngle+360;
	else
	    val = aroundAngle;
    }
}
