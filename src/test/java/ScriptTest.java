import static org.junit.Assert.*;

import org.junit.Test;

/** The rules of the script: Parser, MacroProcessor, ExecutionQueue, Lesson */
public class ScriptTest
{
	static Parser parser = new Parser(null);

	static ParsedInfo parse(String s)
	{
		return parser.parseCommand(s, parser.createLine(s, "f.txt", 7));
	}

	static String show(ParsedInfo p)
	{
		// Joining the four parts with | turns each parse check into one string comparison.
		return p.getSymbol() + "|" + p.getObjectName() + "|" + p.getActorMethod() + "|" + p.getParameters();
	}

	@Test
	public void commandForms()
	{
		// A bare call goes to object gui. The colon form drops only the first space after the
		// colon and keeps the rest, and an empty colon gives no parameters. The hyphen form splits
		// only at the first hyphen.
		assertEquals("=|a|Point|[1, 2]", show(parse("a = Point(1,2)")));
		assertEquals(".|g|H|[\"A,B\",  \"red\"]", show(parse("g.H(\"A,B\", \"red\")")));
		assertEquals(".|gui|reset|[]", show(parse("reset()")));
		assertEquals(":|t|colon|[ two  spaces]", show(parse("t:  two  spaces")));
		assertEquals(":|t|colon|[]", show(parse("t:")));
		assertEquals("::|t|doubleColon|[x]", show(parse("t:: x")));
		assertEquals("!|t|bang|[x]", show(parse("t! x")));
		assertEquals("-|t|hyphen|[x-y]", show(parse("t- x-y")));
		assertEquals(7, parse("t: x").getLineNumber());
	}

	@Test
	public void aWrongLineBecomesANoOp()
	{
		// An unclosed parenthesis or a line with no symbol both give the symbol "null", keep the
		// raw text as toString, and process to "null".
		ParsedInfo p = parse("a = Point(1,2");
		assertEquals("null", p.getSymbol());
		assertEquals("a = Point(1,2", p.toString());
		assertEquals("null", parse("no symbol here").getSymbol());
		assertEquals("null", p.processParsedInfo(null, null));
	}

	@Test(timeout = 10000)
	public void macros()
	{
		MacroProcessor m = new MacroProcessor();
		Parser.Line l = parser.createLine("", "f.txt", 1);
		// A later definition of ab replaces x with z, and the longer name abc wins over ab.
		// Expansion puts a leading space before each body.
		m.define("ab, x", l);
		m.define("abc, y", l);
		m.define("ab, z", l);
		m.define("bad", l);
		assertEquals(" y  z", m.expand("\\abc \\ab"));
		// Text inside \macro(...) is left unexpanded, and a body that names its own macro is not
		// expanded again.
		assertEquals("\\macro(q, \\ab)", m.expand("\\macro(q, \\ab)"));
		m.define("r, a\\r", l);
		assertEquals(" a\\r", m.expand("\\r"));
	}

	@Test
	public void queueInsertsAtTheCurrentIndex()
	{
		ExecutionQueue q = new ExecutionQueue();
		for (int i = 0; i < 3; i++)
			q.add(parse("t: " + i));
		q.getNext();
		// After one getNext, the insert lands at 0 and the index moves to 2; once the queue is
		// used up, the insert goes to the end at 4 and getNext returns null.
		q.addAtCurrentIndex(parse("t: new"));
		assertEquals("t: new", q.get(0).toString());
		assertEquals(2, q.getIndex());
		q.getNext();
		q.getNext();
		q.addAtCurrentIndex(parse("t: end"));
		assertEquals("t: end", q.get(4).toString());
		assertNull(q.getNext());
	}

	@Test
	public void previousFrame()
	{
		ExecutionQueue q = new ExecutionQueue();
		String[] lines = {"t: 0", "", "t: 1", "t: 2", "", "t: 3", ""};
		for (int i = 0; i < lines.length; i++)
			q.add(lines[i].equals("") ? new ParsedInfo("blank line", "", "null", null, "") : parse(lines[i]));
		for (int i = 0; i < 7; i++)
			q.getNext();
		assertEquals(5, q.getPrevFrameNo());
		q.reset();
		for (int i = 0; i < 5; i++)
			q.getNext();
		assertEquals(2, q.getPrevFrameNo());
	}

	@Test
	public void bookmarks()
	{
		Lesson l = new Lesson("x.txt", null);
		l.addBookmark("A");
		l.add(parse("t: 1"));
		l.addBookmark("A");
		l.addBookmark("B");
		assertEquals("[A, A1, B]", l.getBookmarkNames().toString());
		assertEquals(1, l.getLineNo("A1"));
		assertEquals(0, l.getLineNo("none"));
	}
}
