/*
 * Gathers static helpers that show messages, confirmations and errors in Swing dialogs and write
 * most of them to Debug too. Error reports print their detail to standard output and open one
 * shared error window. The isErrorDisplayed flag keeps repeated errors from stacking windows, and
 * closing the window or calling exitwin clears it. showEnd also tracks the open framework count to
 * decide when the JVM ends.
 */
import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/*
	Displays messages, errors and confirmations in dialogs and windows.
*/
public class Notifier {

	/**
	 * Owner component shared by every JOptionPane dialog shown here.
	 */
	public static Component parent;
	public static JFrame win;
	/**
	 * True while the error window is open; it is cleared on closing so that the next error opens a
	 * new window.
	 */
	public static boolean isErrorDisplayed = false;

	public static void showmessage() {
		if (isErrorDisplayed == false) {
			win = new JFrame("Error Window");
			win.setBounds(0, 0, 300, 100);
			TextPanel t = new TextPanel("0", "0", "300", "100", "red", "white",
					"black");
			String s = new String(
					"<br><font color=red>Error has occoured "
							+ "<br>See the shell window for error.<font>");
			t.newPage(s);
			win.getContentPane().add(t);
			win.setVisible(true);

			win.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					isErrorDisplayed = false;
					win.dispose();
					win.hide();
				}
			});
			isErrorDisplayed = true;
		}
	}

	public static void exitwin() {
		if (isErrorDisplayed == true) {
			isErrorDisplayed = false;
			win.hide();
			win.dispose();
		}
	}

	/**
	 * Builds file, line and message text from the parsed command, opens the error window if none
	 * is open, and logs the text to the console and Debug.
	 */
	static public void showError(String str, ParsedInfo dat, String errstr) {
		String s = new String("File: " + dat.getFileName() + "\n" + "Line: "
				+ dat.getLineNumber() + "\n" + "Error: " + errstr);
		showmessage();
		System.out.println(str + "\n" + s + "\n");
		Debug.write(1, s);
	}

	static public void showError(String str, String errstr) {
		showmessage();
		System.out.println(str + "\n" + errstr + "\n");
	}

	static public void showEnd(String Title, Framework panel) {
		int i;
		i = JOptionPane.showConfirmDialog(parent, "Exit ?", Title,
				JOptionPane.YES_NO_OPTION);
		if (i == JOptionPane.YES_OPTION) {
			// The count drops only after the user confirms the exit.
			shikav.FrameworkCount--;

			if (panel.isFrameworkApplet == true) {
				if (panel.applet != null)
					panel.applet.destroy();
				panel.setVisible(false);
			} else {
				// A standalone frame ends the JVM once no frameworks remain, e.g. when the count
				// goes from 1 to 0; otherwise only this frame is closed.
				if (shikav.FrameworkCount <= 0)
					System.exit(0);
				panel.setVisible(false);
				panel.dispose();
			}

			Debug.write(1, Title);
		}
	}

	static public void showMessage(String Title) {
		JOptionPane.showMessageDialog(parent, Title, "Message",
				JOptionPane.INFORMATION_MESSAGE);
		Debug.write(1, Title);
	}

	static public void showMessage(String Title, String message) {
		{
			JOptionPane.showMessageDialog(parent, message, Title,
					JOptionPane.INFORMATION_MESSAGE);
			Debug.write(1, message);
		}
	}

	/**
	 * Returns the JOptionPane option chosen, such as YES_OPTION, for the caller to compare.
	 */
	static public int showConfirm(String Title, String message) {
		{
			Debug.write(1, message);
			return JOptionPane.showConfirmDialog(parent, message, Title,
					JOptionPane.YES_NO_OPTION);
		}
	}

	/**
	 * The dialog is non-modal, so this returns at once without waiting for it to close.
	 */
	static public void showInformation(String Title, String text) {
		Debug.write(1, "Non-modal dialog titled " + Title);

		JDialog jd = new JDialog();
		jd.setTitle(Title);
		jd.setSize(400, 150);
		TextPanel t = new TextPanel("0", "0", "400", "150");
		t.newPage(text);
		jd.getContentPane().add(t);
		jd.show();
	}

}
