/**
 * This is for drawing Ellipses
 */
class Ellipse extends BaseArc {

	BasePoint center;
	ArithElement r1;
	ArithElement r2;
	
	public Ellipse() {

	}
	
	public Ellipse(BasePoint center, ArithElement r1, ArithElement r2) {
		this.center = center;
		this.r1 = r1;
		this.r2 = r2;
	}

	public Ellipse(String label, BasePoint center, ArithElement r1, 
			ArithElement r2) {
		this.label = label;
		this.center = center;
		this.r1 = r1;
		this.r2 = r2;
	}
	
	/**
	 * Builds the bounding box from the radii: r1 spans x and r2 spans y, so center (10,5) with
	 * radii 3 and 2 gives corner (7,3), size 6 by 4.
	 */
	public void update() {
		double x1 = center.getX();
		double y1 = center.getY();
		double r1d = r1.dvalue();
		double r2d = r2.dvalue();
		this.cornerx = x1 - r1d;
		this.cornery = y1 - r2d;
		this.width = 2 * r1d;
		this.height = 2 * r2d;
		// Angles 0 to 360 cover one full turn.
		this.starta = 0;
		this.enda = 360;
	}
	
	/**
	 * Looks the class up by its plain name and returns null if the lookup throws.
	 */
	public Class getCls() {
		Class cls = null;
        try {
			return Class.forName ("Ellipse");
		} 
		catch (Exception ne) {
		}
        return cls;

	}
	
	
}
