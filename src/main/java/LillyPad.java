/*
 * Hopping puzzle over a group of leaves. Releasing the mouse finds the leaf under the cursor. If
 * that leaf is marked ">>" or "<<" and the blank leaf is one or two places away in that direction,
 * its text moves into the blank. Each move is pushed as an "from to" string, so back() can undo
 * moves in reverse order. setGroup must be called before any click, because positions are indexes
 * into grp while hit testing scans the drawn work list.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

public class LillyPad extends Geometry
  implements MouseListener, MouseMotionListener{

  Group grp = null;
  Vector backVector = new Vector();
  int backCount = 0;
  Object selectedObject = null;

  public LillyPad(String width, String height, String maxiter, String wholecode) {
    int wd = Integer.parseInt(width.trim());
    int ht = Integer.parseInt(height.trim());
    int mx = Integer.parseInt(maxiter.trim());
    int xy = Integer.parseInt(wholecode.trim());
    // Each argument is trimmed and parsed, so non-numeric text throws NumberFormatException.
    setBounds(wd, ht, mx, xy);

    init();// Initialise work, the Vector of things to be drawn & hold the table
  }

  public void mousePressed(MouseEvent e) {
  }
  public void mouseClicked(MouseEvent e) {}
  public void mouseReleased(MouseEvent e) {
    // Moves happen on release, not press. The board repaints even when nothing was hit.
    selectedObject = getContainingObject(e.getX(), e.getY());
    if(selectedObject != null) jumpToNextLeaf(selectedObject);
    repaint();
  }
  public void mouseEntered(MouseEvent e) {}
  public void mouseExited(MouseEvent e) {}
  public void mouseDragged(MouseEvent e) {}
  public void mouseMoved(MouseEvent e) {}

  public int getBlankLeaf() {
    // Returns the index of the first leaf whose trimmed text is empty, or grp.size() when no leaf
    // is blank.
    int blankleafIndex = 0;
    while(blankleafIndex < grp.size() && !((Leaf) grp.get(blankleafIndex)).getText().trim().equals("")) {
      blankleafIndex++;
    }
    return blankleafIndex;
  }

  public void jumpToNextLeaf (Object obj) {
    boolean swapped = false;
    int objIndex = grp.indexOf(obj), newPosition = objIndex;
    int blankindex = getBlankLeaf();
    Leaf blankleaf = (Leaf) grp.get(blankindex);
    // A ">>" leaf steps onto the next place or jumps one leaf, e.g. index 3 with the blank at 5
    // gives newPosition 5.
    if(((Leaf) obj).getText().equals(">>")) {
	if(objIndex+1 == blankindex){
		swapped = true; newPosition = objIndex+1;
	}
	else if(objIndex+2 == blankindex){
		swapped = true; newPosition = objIndex+2;
	}
    }
    else if(((Leaf) obj).getText().equals("<<")) {
	if(objIndex-1 == blankindex){
		swapped = true; newPosition = objIndex-1;
	}
	else if(objIndex-2 == blankindex){
		swapped = true; newPosition = objIndex-2;
	}
    }
    if(swapped) {
	// Undo record such as "3 5": the original index, then the index the text moved to.
	String backElement = objIndex + " " + newPosition;
	backVector.add(backElement);
	backCount = backCount + 1;
	swap(blankleaf, (Leaf) obj);
    }
  }

  /**
   * leaf1 takes leaf2's text, and leaf2's text is emptied.
   */
  public void swap(Leaf leaf1, Leaf leaf2) {
    leaf1.setText(leaf2.getText());
    leaf1.H(leaf2.getColor());

    leaf2.setText("");
    leaf2.U();
  }

  public void back() {
    if(backCount > 0) {
	backCount = backCount - 1;
	// backCount always equals the vector size, so this pops the newest record.
	String backElement = (String) backVector.remove(backCount);
	int spaceIndex = backElement.indexOf(" ");
	int backObjIndex = Integer.parseInt(backElement.substring(0,spaceIndex));
	int blankleafIndex = Integer.parseInt(backElement.substring(spaceIndex+1,backElement.length()));
	// Copies the text from the moved-to place back to the original index and blanks the moved-to
	// place again.
	swap((Leaf) grp.get(backObjIndex), (Leaf) grp.get(blankleafIndex));
	repaint();
    }
  }

  public Object getContainingObject(int mxCoord, int myCoord) {
    Object o = null;
    // Compares squared distance with r squared, e.g. center (100,100) with r 20 and a click at
    // (112,116) gives 144+256=400, a hit. The later leaf wins when leaves overlap.
    for (int i = 0; i < work.size(); i++) {
        Object obj = work.get(i);
        if (obj instanceof Leaf) {
            Leaf p = (Leaf) obj;
            double radius = p.getR();
            BasePoint c = p.getC();
            double xDiff = (c.getX() - mxCoord);
            double yDiff = (c.getY() - myCoord);
            double dist = xDiff * xDiff + yDiff * yDiff;
            if (dist <= radius * radius) {
                o = p;
            }
        }
    }
    return o;

  }

  public void setGroup(Group g) {
    grp = g;
  }

}
