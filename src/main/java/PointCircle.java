/**
 * A PointArc around center whose end is its start, so it closes on itself.
 */
class PointCircle extends PointArc {

	  public PointCircle(BasePoint c, BasePoint s){
		  center=c;
		  start=s;
		  end=start;
	  }
  
	  public PointCircle(String id, BasePoint c, BasePoint s){
		  label=id;
		  center=c;
		  start=s;
		  end=start;
	  }
}
