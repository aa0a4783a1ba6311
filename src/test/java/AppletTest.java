/*
 * Runs the applet classes against hand-made host objects and checks EscapeDecoder. The first test
 * plays a lesson through shikav as an applet, drives its menus and answers its exit dialog from a
 * helper thread; the second captures standard output; the third checks string unescaping.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.junit.Test;

/** The applets, with the host's part played by a stub; and EscapeDecoder */
public class AppletTest
{
	@Test
	public void shikavStartsInAppletModeAndExitDestroysIt()
	{
		// A one-element array, because the anonymous subclass cannot assign a captured local
		// variable.
		final boolean[] destroyed = new boolean[1];
		final AppletContext context = (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] {AppletContext.class}, (p, m, args) -> null);
		shikav applet = new shikav() {
			public void destroy() { destroyed[0] = true; super.destroy(); }
		};
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return getCodeBase(); }
			public URL getCodeBase() {
				try { return new URL(Lessons.path); } catch (Exception e) { return null; }
			}
			public String getParameter(String name) { return name.equals("name") ? "player.txt" : null; }
			public AppletContext getAppletContext() { return context; }
			public void appletResize(int w, int h) {}
		});
		// The real version is put back right after init, since the plugin test compares its output
		// with this property.
		String version = System.getProperty("java.version");
		System.setProperty("java.version", "21");
		Lessons.edt(() -> applet.init());
		System.setProperty("java.version", version);
		Framework f = (Framework) Notifier.parent;
		assertSame(applet, f.applet);
		assertTrue(f.isFrameworkApplet);
		assertEquals("player.txt", f.currentLesson.name);
		assertNull(Lessons.item(f.getJMenuBar(), "About Shikav"));
		Lessons.menu(f, "Next");
		assertEquals(18, f.currentLesson.dialogues.getIndex());
		// Must be set up before the click: the helper thread waits up to 200 × 50 ms for the Exit
		// dialog and answers 0, the first option, while the click blocks behind the modal dialog.
		Lessons.answer("Exit", new Integer(0));
		Lessons.menu(f, "Exit");
		assertTrue(destroyed[0]);
		assertFalse(f.isVisible());
	}

	@Test
	public void detectPluginAppletPrintsTheVersion()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		new DetectPluginApplet().init();
		System.setOut(out);
		assertEquals(System.getProperty("java.version"), buf.toString().trim());
	}

	@Test
	public void escapeDecoder()
	{
		assertEquals("aAb\u0915", EscapeDecoder.unescapeAll("a\\u0041b\\N{DEVANAGARI LETTER KA}"));
		assertEquals("\u00e9", EscapeDecoder.unescapeAll("\\N{LATIN SMALL LETTER E WITH ACUTE}"));
		// A doubled backslash stays one literal backslash and is not decoded; malformed or unknown
		// escapes come back unchanged.
		assertEquals("\\u0041", EscapeDecoder.unescapeAll("\\\\u0041"));
		assertEquals("x\\u00G1", EscapeDecoder.unescapeAll("x\\u00G1"));
		assertEquals("\\N{NO SUCH NAME}", EscapeDecoder.unescapeAll("\\N{NO SUCH NAME}"));
	}
}
