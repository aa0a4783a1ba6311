/*
 * Runs a change-making quiz on the canvas. A random target amount is shown as text. Each mouse
 * release on a note either places a copy of it below the original and adds that copy to the
 * selected group, or, if the note is already in the group, takes it back off. checkAnswer sums the
 * selected values against the target, then either starts a new round through reset or offers to
 * exit.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JOptionPane;

public class MyGeometry extends Geometry implements MouseListener,MouseMotionListener {
	Group selectedNotes;
	/**
	 * Target amount; the constructor replaces 121 through question(), which gives a value from 0
	 * to 299.
	 */
	int number = 121;
	Text questionText;
	String text = "";
	Group unusedGroup;
	Note selNote = null;

	public MyGeometry(String x, String y, String width, String height) {
		setBounds(Integer.parseInt(x.trim()), Integer.parseInt(y.trim()),
				Integer.parseInt(width.trim()), Integer.parseInt(height.trim()));

		init();
		selectedNotes = new Group();
		BasePoint p = new BasePoint(50.0, 50.0);

		// Must run before the Text is built, because it fills text from the newly drawn number.
		question();

		questionText = new Text(text, p);
		questionText.setFontSize(18);
		registerObject("t", questionText);
	}



	public void mouseClicked(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
		selNote = (Note) getSelectedObject(e.getX(), e.getY());
		if (selNote != null) {
			// A note found in the selection is one of the placed copies, so clicking it takes that
			// copy off the group and the canvas; any other note gets a fresh copy.
			if (selectedNotes.contains(selNote)) {
				selectedNotes.remove(selNote);
				removeObject(selNote);
			} else
				displayAndAdd(selNote);
		}
		repaint();
	}



	public void mousePressed(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
	}

	public void displayAndAdd(Note n) {
		Note nobj = null;
		double x, y;
		x = n.getX1();
		// Starts 100 below the clicked note and steps 30 further down while a note sits at exactly
		// that spot: a note at y 60 tries 160, then 190.
		y = n.getY1() + 100;
		// Move down until a free slot below the clicked note is found
		while (canPlace(x, y) == false)
			y = y + 30;
		BasePoint p = new BasePoint(x, y);
		p.update();

		nobj = new Note(p, n.getText(), String.valueOf(n.getValue()));

		nobj.setColor(n.getColor());
		
		selectedNotes.add(nobj);
		registerObject("n1", nobj);
	}

	public String checkAnswer() {
		String msg = "";
		int sum = 0;

		for (int i = 0; i < selectedNotes.size(); i++) {
			sum = sum + ((Note) selectedNotes.get(i)).getValue();
		}

		if (sum == number) {
			msg = "Correct\nDo you want to continue";
			int ans = Notifier.showConfirm("Answer:", msg);
			if (ans == JOptionPane.YES_OPTION)
				reset();
			else
				Notifier.showEnd("Exit", framework);

		} else {
			msg = "Wrong!\nPlease try again!";
			Notifier.showMessage("Answer:", msg);
		}
		return msg;
	}

	public void question() {
		generateRandomNumber();
		text = "Find the change of Rs.  " + number;
	}

	public String getQuestion() {
		return "The number to be found is =" + number;
	}

	public void generateRandomNumber() {
		// Truncating Math.random()*300 yields 0 to 299.
		number = (int) (Math.random() * 300);
	}

	public Object getSelectedObject(int x, int y) {
		BasePoint p = new BasePoint(x, y);
		Object o = null;

		Object obj;
		// Later matches overwrite earlier ones, so the last Note in work that contains the point
		// is returned.
		for (int i = 0; i < work.size(); i++) {
			obj = work.get(i);
			if (obj instanceof Note) {
				if (((Note) obj).isContainingPoint(p)) {
					o = obj;
				}
			}
		}

		return o;
	}

	public boolean canPlace(double x, double y) {
		boolean canplace = true;
		double a, b;

		for (int i = 0; i < work.size(); i++) {
			Object obj = work.get(i);
			if (obj instanceof Note) {
				a = ((Note) obj).getX1();
				b = ((Note) obj).getY1();
				// Only an exact coordinate match blocks a slot; notes that overlap at other
				// positions do not.
				if ((a == x) && (b == y))
					canplace = false;
			}
		}

		return canplace;
	}

	public void reset() {
		// Copies are removed from the canvas before the group is emptied, so none stay on screen.
		for (int i = 0; i < selectedNotes.size(); i++) {
			removeObject(selectedNotes.get(i));
		}
		selectedNotes.removeAllElements();

		question();
		questionText.setText(text);
		repaint();
	}
}
