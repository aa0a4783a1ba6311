/**
 *
 * A logical point of the screen over which the overheadText hints are drawn,
 * holding a point, a count and x and y coordinates.
 */
class LogPoint{
  
  public Point Pt;
  public int count;
  public int xc, yc;
  
  
  
}
