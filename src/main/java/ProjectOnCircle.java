/**
 * Point on circle c in the direction from c's center toward p, recomputed on each update.
 */
class ProjectOnCircle extends BasePoint {
  Circle c;
  BasePoint p;

  public ProjectOnCircle(){
  }


  public ProjectOnCircle (Circle c, BasePoint p) {
      this.c=c;
      this.p=p;
  }

   public ProjectOnCircle (String id, Circle c, BasePoint p) {
      label=id;
      this.c=c;
      this.p=p;
  }

  public void update() {
  BaseLine l1=new Line(
    c.getC(),p);
  l1.update();
  // The degree conversion is undone below, so x and y use the line's angle unchanged.
  double angle = Math.toDegrees(l1.angle());
  x = c.getR()*Math.cos(Math.toRadians(angle))+c.getC().getX();
  y = c.getC().getY()+ c.getR()*Math.sin(Math.toRadians(angle));

  }

     public String toString() {
      return (strIdentifier+" = ProjectOnCircle( "+c.getId()+" , "+p.getId()+" )"); 
    }
}
