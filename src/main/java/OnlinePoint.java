/** 
 * OnlinePoint implementation for base points which lie on a baseline. 
 */ 
class OnlinePoint extends BasePoint {
	BaseLine line;
	/**
	 * Signed distance along the line, measured from the line's first endpoint (x1, y1).
	 */
	ArithElement dist;

	public OnlinePoint(BaseLine l, ArithElement d) {
		line = l;
		dist = d;
	}

	public OnlinePoint(String id, BaseLine l, ArithElement d) {
		label = id;
		line = l;
		dist = d;
	}

	public void update() {
		// Slope 0 counts as horizontal, so dist shifts only x.
		if (line.slope() == 0) {
			x = line.getX1() + dist.dvalue();
			y = line.getY1();
		} else if (line.slope() == 100000.0) {
			// vertical line
			x = line.getX1();
			y = line.getY1() + dist.dvalue();
		} else {
			// For the general case, dist is projected with the line's angle; e.g. an angle with
			// cos 0.8 and sin 0.6 and a dist of 5 give (x1+4, y1+3).
			double angle;
			angle = line.angle();
			x = line.getX1() + dist.dvalue() * Math.cos(angle);
			y = line.getY1() + dist.dvalue() * Math.sin(angle);
		}
		return;
	}

	/**
	 * Sets dist back from a target position, so the point stays on the line; off the vertical case
	 * only newx is used, e.g. newx - x1 = 4 with cos 0.8 gives dist 5.
	 */
	public void move(double newx, double newy) {
		if (fixed)
			return;
		if (line.slope() == 0) {
			dist.setValue(newx - line.getX1());
		} else if (line.slope() == 100000.0) {
			dist.setValue(newy - line.getY1());
		} else {
			double angle;
			angle = line.angle();
			dist.setValue((newx - line.getX1()) / Math.cos(angle));
		}
		return;
	}

	/**
	 * Takes absolute coordinates, not offsets, and computes dist exactly as move(double, double)
	 * does.
	 */
	public void moveby(ArithElement newx, ArithElement newy) {
		if (fixed)
			return;
		if (line.slope() == 0) {
			dist.setValue(newx.dvalue() - line.getX1());
		} else if (line.slope() == 100000.0) {
			dist.setValue(newy.dvalue() - line.getY1());
		} else {
			double angle;
			angle = line.angle();
			dist.setValue((newx.dvalue() - line.getX1()) / Math.cos(angle));
		}
		return;
	}

	/**
	 * Adds to dist, so the shift is relative to the current position instead of being set from the
	 * line's start.
	 */
	public void move(BasePoint endpoint) {
		double angle;
		angle = line.angle();
		double xchange, ychange, onlinedist;
		xchange = endpoint.getX() - this.getX();
		// Cos of angle 90 is almost 0,
		int xdist = (int) (Math.cos(angle) * 1000);
		if (xdist != 0) {
			onlinedist = (xchange / Math.cos(angle));
			dist.setValue(dist.dvalue() + onlinedist);
		} else {
			ychange = (endpoint.getY() - this.getY());
			onlinedist = ychange;
			dist.setValue(dist.dvalue() + onlinedist);
		}
		return;
	}

	/**
	* Move this point slowly to another point.
	* Time required to go from it original position to new position 
	* is determined by the distance between two.
	*/
	public void slowMove(BasePoint endpoint) {
		double angle;
		angle = line.angle();
		double xchange, ychange, totaldist, currentdist;
		xchange = endpoint.getX() - this.getX();
		// Cos of angle 90 is almost 0,
		int xdist = (int) (Math.cos(angle) * 1000);
		if (xdist != 0) {
			totaldist = dist.dvalue() + (xchange / Math.cos(angle));
		} else {
			ychange = (endpoint.getY() - this.getY());
			totaldist = dist.dvalue() + ychange;
		}

		// Steps dist by 2 per timer tick toward the target; setting suppressTimer skips or ends
		// the stepping.
		currentdist = this.dist.value();
		if (currentdist < totaldist) {
			while (currentdist < totaldist && !GlobalConstants.suppressTimer) {
				currentdist = currentdist + 2;
				dist.setValue(currentdist);
				GlobalConstants.timer.colon("0.00001");
			}
		} else {
			while (currentdist > totaldist && !GlobalConstants.suppressTimer) {
				currentdist = currentdist - 2;
				dist.setValue(currentdist);
				GlobalConstants.timer.colon("0.00001");
			}
		}
		// Final relative move after the stepping loop.
		this.move(endpoint);
		return;
	}

	/**
		Returns Text representation 
	*/
	public String toString() {
		// Writes the point as a constructor call built from the ids of its line and distance.
		return (strIdentifier + " = OnlinePoint( " + line.getId() + " , "
				+ dist.getId() + " )");
	}

}
