/**
 * An arc centred on center whose radius is the distance to start; the bounding square's corner is
 * the centre minus that radius. The end point only fixes the end angle. Angles come from atan2 in
 * degrees, negated, and enda holds the extent rather than the end angle.
 */
class PointArc extends BaseArc {
	  BasePoint center, start, end;
	  
  public PointArc(){
	}

	public PointArc(BasePoint c, BasePoint s, BasePoint e){
		  center=c;
		  start=s;
		  end=e;
	  }
  
	  public PointArc(String id, BasePoint c, BasePoint s, BasePoint e){
		  label=id;
		  center=c;
		  start=s;
		  end=e;
	  }
	  
      public void update(){
          double cx = center.getX();
          double sx = start.getX();
          double cy = center.getY();
          double sy = start.getY();
          
          double radius = Math.sqrt((cx - sx) * (cx -sx) + (cy - sy) * (cy - sy));
          
          cornerx = cx - radius;
          cornery = cy - radius;
          
          width = 2*radius;
          height = 2*radius;
            double sa,ea;
            double x1,y1,x2,y2,xc,yc;
            x1=start.getX();
            y1=start.getY();
            xc=center.getX();
            yc=center.getY();
            x2=end.getX();
            y2=end.getY();
            // angles in degrees
            sa=-Math.toDegrees(Math.atan2(y1-yc,x1-xc));
            ea=-Math.toDegrees(Math.atan2(y2-yc,x2-xc));
            // Keeps the extent in (0, 360]: for sa 90 and ea 0, ea becomes 360 and the extent is
            // 270.
            if(ea-sa<=0) ea=ea+360;
            starta=sa;
            enda =ea-sa;

      }
}
