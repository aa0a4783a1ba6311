/**
 * Induces a vertical line from a start point and a y-distance
 */

class VerticalLine extends BaseLine
{
        /**
         * Inputs to Vertical Line
         */

        BasePoint point1;
        ArithElement ydist;

	public VerticalLine(BasePoint point1,ArithElement ydist)
        {
           this.point1 = point1;
           this.ydist = ydist;
        }

        public VerticalLine(String label,BasePoint point1,ArithElement ydist)
        {
           this.label = label;
           this.point1 = point1;
           this.ydist = ydist;
        }
                
        /**
         * The line gets updated whenever its point or the
         * y-distance change
         */
                        
        public void update()
        {
                x1 = point1.getX();
                y1 = point1.getY();

                x2 = point1.getX();
                // x stays equal at both ends, which keeps the line vertical; a point (3,4) with
                // ydist 5 ends at (3,9).
                y2 = ydist.dvalue() + point1.getY();
        }
}
