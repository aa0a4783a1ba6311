/**
 * Places an arrow beside a seed line. update starts it dist units to the right of the seed's first
 * point and extends it along the seed's angle for n times the seed's length, so a seed of length
 * 20 with n = 3 gives a 60-long arrow. Both end points are rebuilt as new objects on each update.
 */
class multipleLine extends Arrow
{
        
        /**
         * The seed line and the number of duplications
         */

        Line l1;
        int n,dist;
                                
        public multipleLine()
        {}
                
        public multipleLine(String label,Line l1,int n,int dist)
        {
        this.label = label;
        this.l1 = l1;
        this.n = n;
        this.dist = dist;
        }

        public multipleLine(Line l1,int n,int dist)
        {
                this.l1 = l1;
                this.n = n;
                this.dist = dist;
        }


        /**
         * The last point of the array of lines is kept updated
         */

        public void update()
        {
                double theta = l1.angle();
                double len = n*l1.length();
                double x1 = l1.getX1()+dist;
                double y1 = l1.getY1();


                point1 = new BasePoint(x1,y1);
                double x2 = point1.getX()+len*Math.cos(theta);
                double y2 = point1.getY()+len*Math.sin(theta);
                point2 = new BasePoint(x2,y2);
        }
}
