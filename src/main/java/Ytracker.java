/**
 * Tracks the y coordinate of the center of a Point object.
 * The y-coordinate of the point can be subsequently be used as part
 * of anunarithmatic statement
 */
         
class Ytracker extends ArithElement
{		
        /**
         * The point who's y coordinate value is to be tracked
         */
        
        BasePoint obj;
        
        /**
         * The constructor tracks the y coordinate of the point
         */
        
        public Ytracker (BasePoint obj)   
        {                
                this.obj = obj;
        }
                
        /**
         * The y coordinate is automatically updated
         */

        public void update()
        {
                // val holds the y coordinate as of the last update and lags any later move until
                // the next cycle.
                val = obj.getY();
        }
}
