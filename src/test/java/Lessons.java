import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

/** Plays a lesson of src/test/resources in a Framework, as shikav.main does. */
public class Lessons
{
	public static String path = new File("src/test/resources").toURI().toString();

	public static Framework play(String lesson)
	{
		Framework f = new Framework();
		f.suppressExiting();
		f.executeFramework(lesson, path, null, false);
		return f;
	}

	/** Sends a mouse event of the given id to the component */
	public static void mouse(Component c, int id, int x, int y)
	{
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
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
		paint(c);
	}

	/** Paints the component off screen: a geometry panel updates its elements */
	public static void paint(Component c)
	{
		c.paint(new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics());
	}
}
