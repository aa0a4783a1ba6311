/**
 * A 50-by-20 box carrying a label and a separate value string; update copies the anchor point into
 * the top-left corner, which isContainingPoint then uses to test whether a point lies inside the
 * box.
 */
public class Note extends BaseRectangle {

	BasePoint startPoint;
	String value;

	public Note() {
		super();
	}

	public Note(BasePoint p, String text, String v) {
		startPoint = p;
		width = 50;
		height = 20;
		this.text = text;
		value = v;
	}

	public Note(BasePoint p, String text) {
		startPoint = p;
		width = 50;
		height = 20;
		this.text = text;
		value = text;
	}

	public String getText() {
		return text;
	}

	public int getValue() {
		// Throws NumberFormatException unless value is an integer string; the two-argument
		// constructor sets value to the label text.
		return Integer.parseInt(value);
	}

	public String getStringValue() {
		return value;
	}

	public BasePoint getStartingPoint1() {
		return startPoint;
	}

	public void setX1(double a) {
		x1 = a;
	}

	public void setY1(double a) {
		y1 = a;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setValue(String v) {
		value = v;
	}

	public void update() {
		x1 = startPoint.getX();
		y1 = startPoint.getY();		
	}

	public boolean isContainingPoint(BasePoint p) {
		// The comparisons are strict, so a point exactly on an edge is outside.
		if (p.getX() > x1 && p.getX() < (x1 + width)) {
			if (p.getY() > y1 && p.getY() < (y1 + height)) {
				return true;
			} else
				return false;
		} else
			return false;
	}

}
