/**
 * Tracks the x coordinate of the center of a Point object.
 * The x-coordinate of the point can be subsequently be used as part
 * of anunarithmatic statement
 */
         
class Xtracker extends ArithElement
{		
        /**
         * The point who's x coordinate value is to be tracked
         */
        
        BasePoint obj;
        
        /**
         * constructor
         */
        
        public Xtracker (BasePoint obj)   
        {                
                this.obj = obj;
        }
                        
        /**
         * Automatic update protocol
         */
        		
        public void update()
        {
                // val follows the point only when update runs, so it lags any later move until the
                // next cycle.
                val = obj.getX();
        }
}
