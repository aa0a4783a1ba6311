import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/** Plays a lesson of src/test/resources in a Framework, as shikav.main does. */
public class Lessons
{
	/**
	 * Falls back to the working directory when no basedir property is set.
	 */
	public static String path = new File(System.getProperty("basedir", "."), "src/test/resources").toURI().toString();

	public static Framework play(final String lesson)
	{
		final Framework f = new Framework();
		f.suppressExiting();
		edt(() -> f.executeFramework(lesson, path, null, false));
		return f;
	}

	/** Plays one script line in the framework, as its lesson would */
	public static void line(Framework f, String s)
	{
		final Parser p = new Parser(f);
		edt(() -> p.parseCommand(s, p.createLine(s, "test", 1)).processParsedInfo(f.store, f));
	}

	/** Runs on the event thread, where the program plays its lessons */
	public static void edt(Runnable r)
	{
		try
		{
			// invokeAndWait throws if it is called on the event thread itself, so the runnable is
			// run directly there.
			if (SwingUtilities.isEventDispatchThread())
				r.run();
			else
				SwingUtilities.invokeAndWait(r);
		}
		catch (Exception e)
		{
			// Wraps the checked exceptions; a failure inside r arrives wrapped in an
			// InvocationTargetException.
			throw new RuntimeException(e);
		}
	}

	/** Clicks the menu bar's item of that text, as the user does */
	public static void menu(Framework f, String text)
	{
		edt(() -> item(f.getJMenuBar(), text).doClick(0));
	}

	public static JMenuItem item(MenuElement m, String text)
	{
		MenuElement[] sub = m.getSubElements();
		for (int i = 0; i < sub.length; i++)
		{
			// Depth first: the first item with that text wins.
			if (sub[i] instanceof JMenuItem && text.equals(((JMenuItem) sub[i]).getText()))
				return (JMenuItem) sub[i];
			JMenuItem found = item(sub[i], text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** The visible dialog of that title, or null */
	public static Dialog dialog(String title)
	{
		Window[] w = Window.getWindows();
		for (int i = 0; i < w.length; i++)
			if (w[i] instanceof Dialog && w[i].isVisible() && title.equals(((Dialog) w[i]).getTitle()))
				return (Dialog) w[i];
		return null;
	}

	/** Answers the modal dialog of that title once it shows: a JOptionPane
	    gets the value (a String is typed in), a JFileChooser the file */
	public static void answer(final String title, final Object value)
	{
		// A separate thread, because the modal dialog blocks the event thread until it is
		// answered. It polls for up to 200 × 50 ms, about 10 seconds.
		new Thread() {
			public void run() {
				for (int i = 0; i < 200 && dialog(title) == null; i++)
					try { Thread.sleep(50); } catch (InterruptedException e) {}
				final Dialog d = dialog(title);
				// The dialog's components are touched only on the event thread.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() { reply(d, value); }
				});
			}
		}.start();
	}

	static void reply(Container c, Object value)
	{
		Component[] cs = c.getComponents();
		for (int i = 0; i < cs.length; i++)
		{
			if (cs[i] instanceof JFileChooser)
			{
				((JFileChooser) cs[i]).setSelectedFile((File) value);
				((JFileChooser) cs[i]).approveSelection();
			}
			else if (cs[i] instanceof JOptionPane)
			{
				JOptionPane p = (JOptionPane) cs[i];
				// Typed input needs both the value and OK; any other value is taken as the chosen
				// option itself.
				if (value instanceof String)
				{
					p.setInputValue(value);
					p.setValue(new Integer(JOptionPane.OK_OPTION));
				}
				else
					p.setValue(value);
			}
			else if (cs[i] instanceof Container)
				reply((Container) cs[i], value);
		}
	}

	/** Sends a mouse event of the given id to the component */
	public static void mouse(Component c, int id, int x, int y)
	{
		edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	public static void click(Component c, int x, int y)
	{
		mouse(c, MouseEvent.MOUSE_CLICKED, x, y);
	}

	public static void drag(Component c, int x1, int y1, int x2, int y2)
	{
		mouse(c, MouseEvent.MOUSE_PRESSED, x1, y1);
		mouse(c, MouseEvent.MOUSE_DRAGGED, x2, y2);
		mouse(c, MouseEvent.MOUSE_RELEASED, x2, y2);
		// Painting afterwards lets dependent elements update before the test asserts.
		paint(c);
	}

	/** Paints the component off screen: a geometry panel updates its elements */
	public static void paint(Component c)
	{
		// The component must already have a size, since BufferedImage rejects a width or height of
		// zero.
		edt(() -> c.paint(new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics()));
	}
}
