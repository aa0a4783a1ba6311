/*
 * Plays puzzles.txt with one frame per test and drives each puzzle with synthetic drags, mouse
 * releases and script lines. frame reloads the lesson into the static field f and advances to the
 * wanted frame. leaves joins the texts of leaves L0 to L4 in brackets, so the lily-pad state can
 * be checked with one comparison.
 */
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import org.junit.Test;

/** The puzzles of src/test/resources/puzzles.txt, one frame each */
public class PuzzlesTest
{
	static Framework f;

	static Framework frame(int n)
	{
		f = Lessons.play("puzzles.txt");
		// Frame n is reached with n-1 presses of Next from a fresh load, so frame(1) does no Next
		// at all.
		for (int i = 1; i < n; i++)
			Lessons.menu(f, "Next");
		return f;
	}

	@Test
	public void dragATrainToReorder()
	{
		frame(1);
		TrainPanel tp = (TrainPanel) f.get("tp");
		Train t1 = (Train) f.get("T1"), t2 = (Train) f.get("T2");
		// t2 starts at y 20. Dragging from y 10 down to 45 swaps the order, leaving t2 first at y
		// 0 and t1 second at y 40.
		assertEquals(20, t2.getY(0), 1e-9);
		Lessons.drag(tp, 50, 10, 50, 45);
		assertSame(t2, tp.trains.get(0));
		assertSame(t1, tp.trains.get(1));
		assertEquals(0, t2.getY(0), 1e-9);
		assertEquals(40, t1.getY(0), 1e-9);
		// A train created by script joins the end of the list, and dragging it from y 85 up to 10
		// moves it to index 1.
		Lessons.line(f, "h3 = Group(1,1,2)");
		Lessons.line(f, "T3 = Train(h3,\"blue\")");
		Train t3 = (Train) f.get("T3");
		assertSame(t3, tp.trains.get(2));
		Lessons.drag(tp, 50, 85, 50, 10);
		assertSame(t3, tp.trains.get(1));
	}

	static String leaves()
	{
		String s = "";
		for (int i = 0; i < 5; i++)
			s += "[" + ((Leaf) f.get("L" + i)).getText() + "]";
		return s;
	}

	@Test
	public void lillyPadJumpsRefusalsAndBack()
	{
		frame(2);
		LillyPad lp = (LillyPad) f.get("lp");
		// Releases at x 110 and 230 each make a move. The next two releases are refused and leave
		// the leaves unchanged, and back() undoes the last move.
		Lessons.mouse(lp, MouseEvent.MOUSE_RELEASED, 110, 100);
		Lessons.mouse(lp, MouseEvent.MOUSE_RELEASED, 230, 100);
		assertEquals("[>>][<<][>>][][<<]", leaves());
		Lessons.mouse(lp, MouseEvent.MOUSE_RELEASED, 50, 100);
		Lessons.mouse(lp, MouseEvent.MOUSE_RELEASED, 110, 100);
		assertEquals("[>>][<<][>>][][<<]", leaves());
		Lessons.line(f, "lp.back()");
		assertEquals("[>>][][>>][<<][<<]", leaves());
	}

	@Test
	public void notesMakeTheSum()
	{
		frame(3);
		MyGeometry mg = (MyGeometry) f.get("mg");
		// Three releases leave one selected note worth 50.
		Lessons.mouse(mg, MouseEvent.MOUSE_RELEASED, 60, 110);
		Lessons.mouse(mg, MouseEvent.MOUSE_RELEASED, 130, 110);
		Lessons.mouse(mg, MouseEvent.MOUSE_RELEASED, 60, 210);
		assertEquals(1, mg.selectedNotes.size());
		assertEquals(50, ((Note) mg.selectedNotes.get(0)).getValue());
		String[] msg = new String[1];
		// checkAnswer compares the selection against number: 7 gets Wrong, 50 gets Correct, and
		// after a correct answer the selection is empty.
		mg.number = 7;
		Lessons.answer("Answer:", new Integer(0));
		Lessons.edt(() -> msg[0] = mg.checkAnswer());
		assertTrue(msg[0].startsWith("Wrong"));
		mg.number = 50;
		Lessons.answer("Answer:", new Integer(0));
		Lessons.edt(() -> msg[0] = mg.checkAnswer());
		assertTrue(msg[0].startsWith("Correct"));
		assertEquals(0, mg.selectedNotes.size());
	}

	@Test
	public void enginesTracksAndCoupling()
	{
		frame(4);
		TrainPuzzle tz = (TrainPuzzle) f.get("tz");
		CurvePoint ep = (CurvePoint) f.get("EP"), ap = (CurvePoint) f.get("AP");
		// Dragging from x 100 to 400 leaves EP at x 250. After joinA, dn's lower limit is -60, and
		// two paints move AP to 310.
		Lessons.drag(tz, 100, 200, 400, 200);
		assertEquals(250, ep.getX(), 1e-9);
		Lessons.line(f, "tz.joinA()");
		assertEquals(-60, ((Function) f.get("dn")).getLlimit(), 1e-9);
		Lessons.paint(tz);
		Lessons.paint(tz);
		assertEquals(310, ap.getX(), 1e-9);
		// setUpper and setLower switch the curve that both points follow, between up and dn.
		Lessons.drag(tz, 250, 200, 100, 200);
		Lessons.line(f, "tz.setUpper()");
		assertSame(f.get("up"), ep.getFunction());
		assertSame(f.get("up"), ap.getFunction());
		Lessons.line(f, "tz.setLower()");
		assertSame(f.get("dn"), ep.getFunction());
	}
}
