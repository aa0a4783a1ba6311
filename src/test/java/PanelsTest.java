/*
 * Exercises the text panels of a lesson loaded from panels.txt, the Scribepad, the timer and a few
 * static text rules. Each GUI test reloads the lesson with Lessons.play into the shared field f
 * and then reaches panels by name through f.get. The helpers pane, key, doc and text unwrap a
 * panel's editor, send it a key release, and read either its plain document text or its contents
 * written with markup. Script commands go in one at a time with Lessons.line, and paging is
 * checked by comparing the visible text before and after each arrow key.
 */
import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.Test;

/** The text panels, Scribepad, timer and puzzles, on panels.txt and puzzles.txt */
public class PanelsTest
{
	/**
	 * Used by every helper below; each GUI test reassigns it before calling one, so a helper sees
	 * the lesson loaded by the test that calls it.
	 */
	static Framework f;

	/**
	 * Assumes the panel's first child is a JScrollPane whose viewport view is a JEditorPane; any
	 * other layout fails here with a ClassCastException.
	 */
	static JEditorPane pane(String name)
	{
		return (JEditorPane) ((JScrollPane) ((JComponent) f.get(name)).getComponent(0)).getViewport().getView();
	}

	static void key(JComponent c, int code)
	{
		// Only KEY_RELEASED is sent, with CHAR_UNDEFINED, so the panel can react to the key code
		// alone.
		Lessons.edt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	static String doc(String name) throws Exception
	{
		// Reads the model instead of getText, so the result is document text without the HTML
		// markup that getText would return.
		javax.swing.text.Document d = pane(name).getDocument();
		return d.getText(0, d.getLength());
	}

	static String text(String name)
	{
		// writeContents keeps the markup, so the assertions on it can match tags such as <a>, <b>
		// and <img src=...>.
		return ((TextPanel) f.get(name)).writeContents(name);
	}

	@Test
	public void textPanelPagesHighlightsAndImages()
	{
		f = Lessons.play("panels.txt");
		String t = text("t");
		// Both pages come out in one written string, and the second page begins with a body tag
		// carrying color and bgcolor.
		assertTrue(t.contains("first <a>one</a><body color=black bgcolor=white >second"));
		assertTrue(t.contains(">second page<br><br>more <b>two</b>same<img src=" + Lessons.path + "pic.png><br>"));
		TextPanel tp = (TextPanel) f.get("t");
		// A throwaway 10x10 image supplies a Graphics to paint into; after painting around
		// colon("recent"), the editor's highlighter must hold at least one highlight.
		java.awt.Graphics g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics();
		Lessons.edt(() -> { tp.paint(g); tp.colon("recent"); tp.paint(g); });
		JEditorPane p = pane("t");
		assertTrue(p.getHighlighter().getHighlights().length > 0);
		// VK_LEFT shows the earlier page and VK_DOWN the later one, judged by which page's text
		// the editor then holds.
		key(p, KeyEvent.VK_LEFT);
		assertTrue(p.getText().contains("first"));
		key(p, KeyEvent.VK_DOWN);
		assertTrue(p.getText().contains("second page"));
		// HF wraps the contents of each <b> element in a font tag of the given colour, and U with
		// the same tag takes that wrapper off again.
		Lessons.line(f, "t.HF(\"b\",\"#00ff00\")");
		assertTrue(text("t").contains("<b><font color=#00ff00>two</font></b>"));
		Lessons.line(f, "t.U(\"b\")");
		assertTrue(text("t").contains("<b>two</b>"));
		Lessons.line(f, "t.setFontSize(\"h1\",\"40\")");
		// setFontSize changes the h1 rule in the editor kit's style sheet, which reads back as the
		// CSS font size "40 pt".
		assertEquals("40 pt", ((javax.swing.text.html.HTMLEditorKit) p.getEditorKit()).getStyleSheet().getRule("h1").getAttribute(javax.swing.text.html.CSS.Attribute.FONT_SIZE).toString());
		// The reply 0 is registered for the dialog titled Note before displayMessage opens it.
		Lessons.answer("Note", new Integer(0));
		Lessons.line(f, "t.displayMessage(\"Note\",\"hello\")");
		Lessons.line(f, "t.displayInformation(\"Info\",\"more\")");
		// The Info dialog stays open after the command, so it is found by its title and disposed.
		assertNotNull(Lessons.dialog("Info"));
		Lessons.dialog("Info").dispose();
	}

	@Test
	public void plainTableAndInput()
	{
		f = Lessons.play("panels.txt");
		JEditorPane p = pane("p");
		// Panel p shows its latest entry, two. VK_UP and VK_LEFT go back to one, and VK_DOWN and
		// VK_RIGHT return to two; only the earlier entry needs trimming.
		assertEquals("two", p.getText());
		key(p, KeyEvent.VK_UP);
		assertEquals("one", p.getText().trim());
		key(p, KeyEvent.VK_DOWN);
		assertEquals("two", p.getText());
		key(p, KeyEvent.VK_LEFT);
		assertEquals("one", p.getText().trim());
		key(p, KeyEvent.VK_RIGHT);
		assertEquals("two", p.getText());
		// extendRow adds a cell holding an <e> element to row 0. exitwin then clears the error
		// flag, so the assertFalse below reflects the H call alone.
		Lessons.line(f, "tb.extendRow(\"0\",\"<e>d</e>\")");
		Notifier.exitwin();
		Lessons.line(f, "tb.H(\"e\",\"yellow\")");
		assertFalse(Notifier.isErrorDisplayed);
		// H colours the e element with MyColor's transparent form of yellow, which then appears in
		// the table's HTML.
		assertTrue(pane("tb").getText().contains(MyColor.getTransparentColor("yellow")));
		// setElt puts B at row 0, column 1, and setvisibleColumns(3) hides the fourth cell d;
		// whitespace is stripped so that the match ignores the HTML writer's line breaks.
		Lessons.line(f, "tb.setElt(\"0\",\"1\",\"B\")");
		Lessons.line(f, "tb.setvisibleColumns(\"3\")");
		String html = pane("tb").getText().replaceAll("\\s+", "");
		assertTrue(html, html.contains("<td>a</td><td>B</td><td>c</td></tr>"));
		assertFalse(html.contains("<td>d</td>"));
		TextInput in = (TextInput) f.get("in");
		// The value follows the text field at child index 1: first Ram from the lesson, then
		// whatever setText stores.
		assertEquals("Ram", in.getValue());
		JTextComponent field = (JTextComponent) in.getComponent(1);
		field.setText("Sita");
		assertEquals("Sita", in.getValue());
		// A key press of n in the field must leave this same TextInput registered under the name
		// in.
		Lessons.edt(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_N, 'n')));
		assertSame(in, f.get("in"));
	}

	@Test
	public void devanagari() throws Exception
	{
		f = Lessons.play("panels.txt");
		// Both escaped strings must already be in d's plain document text after loading.
		assertTrue(doc("d"), doc("d").contains("\u0928\u092e\u0938\u094d\u0924\u0947") && doc("d").contains("\u092d\u093e\u0930\u0924"));
		// H and U on the h element add and then remove the transparent yellow, which is checked in
		// the HTML rather than the document text.
		Lessons.line(f, "d.H(\"h\",\"yellow\")");
		assertTrue(pane("d").getText().contains(MyColor.getTransparentColor("yellow")));
		Lessons.line(f, "d.U(\"h\")");
		assertFalse(pane("d").getText().contains(MyColor.getTransparentColor("yellow")));
		// After marathi("false"), the colon command's namaste shows up in the document exactly as
		// typed.
		Lessons.line(f, "d.marathi(\"false\")");
		Lessons.line(f, "d: namaste");
		assertTrue(doc("d").contains("namaste"));
		// The bang command puts two on a new page: VK_UP and VK_LEFT go back to the page with
		// namaste, and VK_DOWN returns to two alone.
		Lessons.line(f, "d! two");
		key(pane("d"), KeyEvent.VK_UP);
		assertTrue(doc("d").contains("namaste"));
		key(pane("d"), KeyEvent.VK_DOWN);
		assertEquals("two", doc("d").trim());
		key(pane("d"), KeyEvent.VK_LEFT);
		assertTrue(doc("d").contains("namaste"));
	}

	@Test
	public void scribepadRecordsAndReplaysWhatIsTyped()
	{
		f = Lessons.play("panels.txt");
		Scribepad s = (Scribepad) f.get("s");
		JTextComponent ed = s.getEditor();
		// Red is looked up in the menu bar at child 1 of the pad's first component; firing it and
		// then typing ab at caret 0 gives red text.
		JMenuItem red = Lessons.item((javax.swing.JMenuBar) ((JComponent) s.getComponent(0)).getComponent(1), "Red");
		Lessons.edt(() -> {
			ed.setCaretPosition(0);
			red.getActionListeners()[0].actionPerformed(new ActionEvent(ed, 0, "Red"));
			ed.replaceSelection("ab");
		});
		// After Next, the recording shows up as a dialogue starting "s . appendText("ab","" that
		// carries the red foreground; the loop keeps the last such entry in the queue.
		Lessons.menu(f, "Next");
		ExecutionQueue q = f.currentLesson.dialogues;
		String rec = "";
		for (int i = 0; i < q.size(); i++)
			if (q.get(i).toString().startsWith("s . appendText"))
				rec = q.get(i).toString();
		assertTrue(rec, rec.startsWith("s . appendText(\"ab\",\"") && rec.contains("foreground:java.awt.Color[r=255,g=0,b=0]"));
		// Replaying the recorded line into an emptied editor must rebuild both the text ab and the
		// red foreground at offset 0.
		Lessons.edt(() -> ed.setText(""));
		Lessons.line(f, rec);
		assertEquals("ab", ed.getText());
		assertEquals(java.awt.Color.red, StyleConstants.getForeground(((StyledDocument) ed.getDocument()).getCharacterElement(0).getAttributes()));
		// c, a newline and d are typed as plain text; further down they come back as one
		// appendText with an escaped \n.
		for (String c : new String[] {"c", "\n", "d"})
			Lessons.edt(() -> ed.replaceSelection(c));
		for (int n = 0; n < 2; n++)
		{
			// Each $ is sent as a KEY_TYPED followed by a KEY_RELEASED of VK_4, which is the
			// sequence after which the replay below holds a component at each of offsets 3 and 4.
			Lessons.edt(() -> ed.dispatchEvent(new KeyEvent(ed, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '$')));
			Lessons.edt(() -> ed.dispatchEvent(new KeyEvent(ed, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_4, '$')));
		}
		Lessons.edt(() -> ed.replaceSelection("ef"));
		// ef followed by a backspace; the text from s.lastEnd onward is what the replay must
		// reproduce.
		Lessons.edt(() -> ed.dispatchEvent(new KeyEvent(ed, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_BACK_SPACE, '\b')));
		String shown = ed.getText().substring(s.lastEnd);
		// Frame records the new typing as four entries just before the current index, followed by
		// a blank line: the entry five back is the appendText of c\nd.
		Lessons.menu(f, "Frame");
		int at = f.currentLesson.dialogues.getIndex();
		assertTrue(q.get(at - 5).toString().startsWith("s . appendText(\"c\\nd\""));
		assertEquals("blank line", q.get(at - 1).getSymbol());
		Lessons.edt(() -> ed.setText(""));
		// Replaying those four entries into an empty editor must give exactly the shown text.
		for (int i = at - 5; i < at - 1; i++)
			Lessons.line(f, q.get(i).toString());
		assertEquals(shown, ed.getText());
		StyledDocument d = (StyledDocument) ed.getDocument();
		// In the replayed text, c, newline and d take offsets 0 to 2, so offsets 3 and 4 are the
		// two $ marks, each holding its own component.
		assertNotNull(StyleConstants.getComponent(d.getCharacterElement(3).getAttributes()));
		assertNotSame(StyleConstants.getComponent(d.getCharacterElement(3).getAttributes()), StyleConstants.getComponent(d.getCharacterElement(4).getAttributes()));
		// A quote and a comma are typed at the end, and the first character after s.lastEnd is
		// deleted, so the next recording starts mid-way and contains script punctuation.
		Lessons.edt(() -> {
			ed.setCaretPosition(ed.getDocument().getLength());
			ed.replaceSelection("ab\", c");
			try { ed.getDocument().remove(s.lastEnd, 1); } catch (Exception e) { throw new RuntimeException(e); }
		});
		Lessons.menu(f, "Frame");
		// The entry two before the index holds that edit; replayed on its own it gives b", c, so
		// the quote survives the recording.
		String pasted = q.get(f.currentLesson.dialogues.getIndex() - 2).toString();
		Lessons.edt(() -> ed.setText(""));
		Lessons.line(f, pasted);
		assertEquals("b\", c", ed.getText());
	}

	@Test
	public void timerPausesTheFrame()
	{
		f = Lessons.play("panels.txt");
		// The second frame holds a timer, so Next must take at least 500 ms before the text after
		// the pause appears.
		long start = System.currentTimeMillis();
		Lessons.menu(f, "Next");
		assertTrue(System.currentTimeMillis() - start >= 500);
		assertTrue(text("t").contains("after the pause"));
	}

	/**
	 * Fails the test instead of hanging if one of these parsers loops on its input.
	 */
	@Test(timeout = 10000)
	public void textRules()
	{
		// Hmany puts the given opening tag inside every listed element and closes it with </font>
		// whatever that tag is; the list may carry spaces after its commas.
		assertEquals("x<a><f>1</font></a>y<b><f>2</font></b>", TextPanel.Hmany("x<a>1</a>y<b>2</b>", "a, b", "<f>"));
		// Uinternal removes one font wrapper, whatever its attributes, from inside each listed
		// element.
		assertEquals("x<a>1</a>y<b>2</b>", TextPanel.Uinternal("x<a><font c>1</font></a>y<b><font d>2</font></b>", "a,b"));
		// % separates the cells in addRow, so a%<i>b</i> gives two cells and addColumn appends z
		// as a third; Matrix.H wraps the <i> contents the way Hmany does.
		Matrix m = new Matrix();
		m.addRow("a%<i>b</i>");
		m.addColumn("z");
		m.H("i", "<f>");
		assertEquals("<i><f>b</font></i>", m.get(0, 1).value);
		assertEquals(3, m.getRow(0).size());
		// A quoted cell keeps its % as text, so "p%q" stays one cell.
		m.addRow("\"p%q\"%r");
		assertEquals("p%q", m.get(1, 0).value);
		DevnagriPanel d = new DevnagriPanel("0", "0", "10", "10");
		Framework g = new Framework();
		// The panel gets a Framework whose path is the lessons folder under basedir, or under the
		// working directory when basedir is unset.
		g.path = new java.io.File(System.getProperty("basedir", "."), "lessons").toURI().toString();
		d.setFramework(g);
		// parseAndReplaceSring converts the romanised text and ends it with &nbsp;. A complete tag
		// such as <u>...</u> is kept around the converted text, while a trailing < or </ passes
		// through unchanged.
		assertEquals("\u0915\u094d\u0937\u093f&nbsp;", d.parseAndReplaceSring("kShi"));
		assertEquals("<u>\u0917\u0941</u>&nbsp;", d.parseAndReplaceSring("<u>gu</u>"));
		assertEquals("\u0917\u0941<&nbsp;", d.parseAndReplaceSring("gu<"));
		assertEquals("\u0917\u0941</&nbsp;", d.parseAndReplaceSring("gu</"));
	}
}
