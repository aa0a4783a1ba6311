/*
 * Drives the lesson player on player.txt through its start-up paths and menu commands, checking
 * where the dialogue index lands and what text panel t holds. Most tests load the lesson with
 * Lessons.play and press menu items by label with Lessons.menu. Replies to modal dialogs are
 * registered beforehand with Lessons.answer, so commands that ask a question can finish. Index 18
 * is where bookmark Three lands and 9 is one page before it, so these two numbers recur across the
 * tests.
 */
import static org.junit.Assert.*;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.event.HyperlinkEvent;

import org.junit.Test;

/** The Lesson Player's start and menu commands, on src/test/resources/player.txt */
public class PlayerTest
{
	static String text(Framework f)
	{
		return ((TextPanel) f.get("t")).writeContents("t");
	}

	static int index(Framework f)
	{
		return f.currentLesson.dialogues.getIndex();
	}

	static String read(String file) throws Exception
	{
		// Reads the whole file with the platform's default charset; the tests use it for files the
		// player writes into the working directory.
		return new String(Files.readAllBytes(new File(file).toPath()));
	}

	@Test
	public void startsAtABookmarkOrWithADebugLevel()
	{
		Framework f = new Framework();
		f.suppressExiting();
		// Starting at bookmark Three puts the index at 18, with the second frame's text already in
		// panel t.
		Lessons.edt(() -> f.executeFramework("player.txt", Lessons.path, "Three", false));
		assertEquals(18, index(f));
		assertTrue(text(f).contains("continuedline"));
		String version = System.getProperty("java.version");
		// java.version is set to 21 around the call to shikav.main and restored right after; the
		// second argument 2 becomes Debug.priority.
		System.setProperty("java.version", "21");
		Lessons.edt(() -> shikav.main(new String[] {"../src/test/resources/player.txt", "2"}));
		System.setProperty("java.version", version);
		assertEquals(2, Debug.priority);
		// Debug.priority is static, so it is put back to 0 for the tests that follow.
		Debug.priority = 0;
	}

	@Test
	public void commandsDirectivesAndAWrongLine()
	{
		Framework f = Lessons.play("player.txt");
		assertTrue(text(f).contains("Hello there"));
		// The second frame contains a wrong line: Next still reaches 18 but raises the error flag,
		// which is cleared first so that it reflects this step only.
		Notifier.isErrorDisplayed = false;
		Lessons.menu(f, "Next");
		assertTrue(text(f).contains("<br><br>secondsame line<br>continuedline"));
		assertTrue(Notifier.isErrorDisplayed);
		assertEquals(18, index(f));
		// With the flag cleared by exitwin, the third frame runs without error and opens a new
		// page body.
		Notifier.exitwin();
		Lessons.menu(f, "Next");
		assertFalse(Notifier.isErrorDisplayed);
		assertTrue(text(f).endsWith("continuedline<body color=black bgcolor=white >new page<br>"));
		// w is a separate window whose title and bounds come from the script.
		GUI w = (GUI) f.get("w");
		assertEquals("Side", w.getTitle());
		assertEquals(new java.awt.Rectangle(10, 20, 200, 100), w.getBounds());
		// A TextPanel made by a plain assignment lands in the main frame's content pane, and w's
		// content pane stays empty.
		Lessons.line(f, "t2 = TextPanel(\"0\",\"0\",\"10\",\"10\")");
		assertEquals(0, w.getContentPane().getComponentCount());
		assertSame(f.getContentPane(), ((TextPanel) f.get("t2")).getParent());
		// The bookmarks come back in script order, and the glossary holds the single item Frame.
		Vector names = f.currentLesson.getBookmarkNames();
		assertEquals("[Start, Two, Three]", names.toString());
		assertEquals("[Frame]", f.glossary.getGlossaryItems().toString());
	}

	@Test
	public void nextToTheEndAsksToExit()
	{
		Framework f = Lessons.play("player.txt");
		Lessons.menu(f, "Next");
		Lessons.menu(f, "Next");
		// With exiting allowed and 1 as the answer to Lesson Finished, the final Next leaves the
		// frame showing.
		f.suppressExiting = false;
		Lessons.answer("Lesson Finished", new Integer(1));
		Lessons.menu(f, "Next");
		assertTrue(f.isShowing());
	}

	@Test
	public void backReplaysToThePreviousFrame()
	{
		Framework f = Lessons.play("player.txt");
		// Back from the first frame stays at 9 with two components, and after the replay neither
		// timer-suppression flag is still set.
		Lessons.menu(f, "Back");
		assertEquals(9, index(f));
		assertEquals(2, f.getContentPane().getComponentCount());
		assertFalse(f.suppressTimer || GlobalConstants.suppressTimer);
		Lessons.menu(f, "Next");
		Lessons.menu(f, "Next");
		// Back after two Nexts replays up to 18, so the third frame's new page is gone while the
		// second frame's text remains.
		Lessons.menu(f, "Back");
		assertEquals(18, index(f));
		assertFalse(text(f).contains("new page"));
		assertTrue(text(f).contains("continuedline"));
	}

	@Test
	public void topicsAndPages()
	{
		Framework f = Lessons.play("player.txt");
		Lessons.menu(f, "Three");
		assertEquals(18, index(f));
		Lessons.menu(f, "PreviousPage");
		assertEquals(9, index(f));
		Lessons.menu(f, "NextPage");
		assertEquals(18, index(f));
	}

	@Test
	public void insertNoneDisablesTheInsertMenu()
	{
		Framework f = Lessons.play("player.txt");
		Geometry g = (Geometry) f.get("g");
		// Vertex puts g into vertex mode; None restores the Default mode and disables the Insert
		// menu.
		Lessons.menu(f, "Vertex");
		assertEquals("vertex", g.mode);
		Lessons.menu(f, "None");
		assertEquals("Default", g.mode);
		assertFalse(Lessons.item(f.getJMenuBar(), "Insert").isEnabled());
	}

	@Test
	public void glossaryShowsTheArticle()
	{
		Framework f = Lessons.play("player.txt");
		Lessons.menu(f, "Frame");
		assertNotNull(Lessons.dialog("Frame"));
		Lessons.dialog("Frame").dispose();
	}

	@Test
	public void reloadReturnsToTheSameFrame()
	{
		Framework f = Lessons.play("player.txt");
		Lessons.menu(f, "Next");
		Lesson before = f.currentLesson;
		Object t = f.get("t");
		// Reload builds a new Lesson and new panel objects but returns to the same index of 18.
		Lessons.menu(f, "Reload");
		assertNotSame(before, f.currentLesson);
		assertNotSame(t, f.get("t"));
		assertEquals(18, index(f));
		assertTrue(text(f).contains("continuedline"));
	}

	@Test
	public void newFileOpensAnotherPlayer()
	{
		Framework f = Lessons.play("player.txt");
		// The input reply names both the file and a start bookmark; the new player is taken from
		// Notifier.parent.
		Lessons.answer("Input", "player.txt Three");
		Lessons.menu(f, "New File");
		Framework g = (Framework) Notifier.parent;
		assertNotSame(f, g);
		assertEquals("player.txt", g.currentLesson.name);
		assertEquals(18, index(g));
	}

	@Test
	public void exitOffersToSaveWhatWasRecorded() throws Exception
	{
		Framework f = Lessons.play("player.txt");
		// A line added with vParseAndAddToExecutionQ counts as recorded; choosing exit.txt in Save
		// and answering 1 to Exit writes it with a trailing newline.
		Lessons.edt(() -> f.vParseAndAddToExecutionQ("t: recorded"));
		File saved = new File("exit.txt");
		Lessons.answer("Save", saved);
		Lessons.answer("Exit", new Integer(1));
		Lessons.menu(f, "Exit");
		assertTrue(read("exit.txt").contains("t: recorded\n"));
		saved.delete();
		// Closing the window takes the same path, so the file is written again and the delete
		// succeeds.
		Lessons.answer("Save", saved);
		Lessons.answer("Exit", new Integer(1));
		Lessons.edt(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
		assertTrue(saved.delete());
	}

	@Test
	public void printSeparateAllAndToFile() throws Exception
	{
		Framework f = Lessons.play("player.txt");
		// Print Separate writes files named after the lesson and each panel (playert.html and
		// playerg.jpg) and leaves the index at 9.
		Lessons.menu(f, "Print Separate");
		assertTrue(read("playert.html").contains("Hello there"));
		assertTrue(new File("playerg.jpg").length() > 0);
		assertEquals(9, index(f));
		// Print All writes one HTML file with a heading per panel and the image reference; a
		// second run gives identical output.
		Lessons.menu(f, "Print All");
		String all = read("print player.html");
		assertTrue(all.contains("<h2>Panel t</h2>") && all.contains("<img src=playerg.jpg>"));
		Lessons.menu(f, "Print All");
		assertEquals(all, read("print player.html"));
		// Print to File writes the whole script, with scenes marked \scene(name), reset( at the
		// start, and the recorded line placed before the next scene.
		Lessons.edt(() -> f.vParseAndAddToExecutionQ("t: recorded"));
		Lessons.answer("Save", new File("printed.txt"));
		Lessons.menu(f, "Print to File");
		assertTrue(read("printed.txt").startsWith("\\scene(Start)\nreset("));
		assertTrue(read("printed.txt").contains("A = Point(50,50)\nt: recorded\n\n\\scene(Two)"));
		// An unwritable path shows an error rather than throwing out of the menu command.
		Notifier.exitwin();
		Lessons.answer("Save", new File("no such folder/printed.txt"));
		Lessons.menu(f, "Print to File");
		assertTrue(Notifier.isErrorDisplayed);
	}

	@Test
	public void aboutDialog()
	{
		Framework f = Lessons.play("player.txt");
		Lessons.menu(f, "About Shikav");
		assertNotNull(Lessons.dialog("About Shikav"));
		Lessons.dialog("About Shikav").dispose();
	}

	@Test
	public void hyperlinkOpensAnotherLessonAndComesBack() throws Exception
	{
		Framework f = Lessons.play("player.txt");
		TextPanel t = (TextPanel) f.get("t");
		// An activated link to other.txt switches lessons; one Next there returns to player.txt at
		// index 18.
		HyperlinkEvent e = new HyperlinkEvent(t, HyperlinkEvent.EventType.ACTIVATED, new java.net.URL("file:other.txt"));
		Lessons.edt(() -> t.hyperlinkUpdate(e));
		assertEquals("other.txt", f.currentLesson.name);
		assertTrue(text(f).contains("in the other lesson"));
		Lessons.menu(f, "Next");
		assertEquals("player.txt", f.currentLesson.name);
		assertEquals(18, index(f));
	}

	@Test
	public void bigPanelComesAndGoes()
	{
		Framework f = Lessons.play("player.txt");
		// makebigpanel toggles: the first call leaves a single component and the second restores
		// the earlier count. After Back, one call is again enough to show the big panel.
		int n = f.getContentPane().getComponentCount();
		Lessons.edt(() -> f.makebigpanel("Big"));
		assertEquals(1, f.getContentPane().getComponentCount());
		Lessons.edt(() -> f.makebigpanel("Big"));
		assertEquals(n, f.getContentPane().getComponentCount());
		Lessons.edt(() -> f.makebigpanel("Big"));
		Lessons.menu(f, "Back");
		Lessons.edt(() -> f.makebigpanel("Big"));
		assertEquals(1, f.getContentPane().getComponentCount());
	}
}
