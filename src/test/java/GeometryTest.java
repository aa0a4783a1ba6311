/*
 * Plays geometry.txt and checks constructions, numbers, functions, highlighting and mouse modes
 * through the panel g, with drags and clicks sent as mouse events and script lines run one at a
 * time; the last tests build elements directly and call update() themselves. Moves are checked
 * after a paint, which lets the panel update its elements.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JTextPane;

import org.junit.Test;

/** The geometry panel, on src/test/resources/geometry.txt */
public class GeometryTest
{
	/**
	 * Set by play; each lesson test calls play first, so it sees a fresh Framework and panel.
	 */
	static Framework f;
	static Geometry g;

	static void play(String lesson)
	{
		f = Lessons.play(lesson);
		g = (Geometry) f.get("g");
	}

	static BasePoint point(String name)
	{
		return (BasePoint) f.get(name);
	}

	/**
	 * dvalue recomputes first when the element is flagged to update on read.
	 */
	static double value(String name)
	{
		return ((ArithElement) f.get(name)).dvalue();
	}

	static void line(String s)
	{
		Lessons.line(f, s);
	}

	@Test
	public void constructionsFollowTheirInputs()
	{
		play("geometry.txt");
		Lessons.drag(g, 100, 100, 140, 60);
		assertEquals(220, point("M").getX(), 1e-9);
		assertEquals(80, point("M").getY(), 1e-9);
		assertEquals(110, point("P").getY(), 1e-9);
		BaseArc k = (BaseArc) f.get("K");
		// Expected width is twice √(160² + 40²), written 160·√(1 + 0.25²), about 329.8.
		assertEquals(2 * 160.0 * Math.sqrt(1 + 0.25 * 0.25), k.width, 1e-6);
		assertEquals(360, k.getEA(), 1e-9);
		BaseArc q = (BaseArc) f.get("Q");
		// Q's box is centred on x = 140, the x that A was dragged to.
		assertEquals(140 - q.width / 2, q.cornerx, 1e-9);
		assertEquals(-Math.toDegrees(Math.atan2(40, 160)), q.getSA(), 1e-9);
		assertTrue(q.getEA() > 0 && q.getEA() < 360);
		assertTrue(g.isConnected(point("A"), point("B")));
		assertFalse(g.isConnected(point("A"), point("C")));
	}

	@Test
	public void numbers()
	{
		play("geometry.txt");
		assertEquals(200, value("L"), 1e-9);
		assertEquals(202, value("s"), 1e-9);
		assertEquals(1, value("lt"), 1e-9);
		assertEquals(0.5, value("sn"), 1e-9);
		// Each value goes through ArithElement.text: rounded to two places, then five spaces
		// appended, so 1 prints as 1.0 followed by five spaces.
		assertEquals("1.0     2.0     3.0     ", ((Text) f.get("TX")).getText());
		Lessons.drag(g, 300, 100, 300, 200);
		// After the drag the expected length is √(200² + 100²) ≈ 223.6.
		assertEquals(Math.sqrt(200 * 200 + 100 * 100), value("L"), 1e-9);
	}

	@Test
	public void functionsDerivativeAndTangent()
	{
		play("geometry.txt");
		// PO is 1 + 2x + 3x², so PO(2) = 17, and its derivative 2 + 6x gives 14.
		assertEquals(1 + 2 * 2 + 3 * 4, ((Function) f.get("PO")).value(2), 1e-9);
		assertEquals(2 + 6 * 2, ((Function) f.get("D")).value(2), 1e-9);
		BaseLine ta = (BaseLine) f.get("TA");
		assertEquals(8, ta.slope(), 1e-6);
		line("PO.setLimits(0,10)");
		assertEquals(10, ((Function) f.get("PO")).getUlimit(), 1e-9);
		line("T2 = Tangent(PO,A)");
		// Expected angle is atan of the derivative at x = 100, that is 2 + 600.
		assertEquals(Math.atan(2 + 6 * 100), ((BaseLine) f.get("T2")).angle, 1e-9);
		line("PO.setOrigin(O)");
		line("PO.setScale(10,-1)");
		assertTrue(((Function) f.get("PO")).contains(new BasePoint(410, 394)));
		assertFalse(((Function) f.get("PO")).contains(new BasePoint(410, 300)));
	}

	@Test
	public void dragFixAndFree()
	{
		play("geometry.txt");
		line("g.fix(\"A\")");
		Lessons.drag(g, 100, 100, 150, 150);
		line("A.move(120,130)");
		Lessons.paint(g);
		// A is fixed, so neither the drag nor the move changed it.
		assertEquals(100, point("A").getX(), 1e-9);
		line("g.free(\"A\")");
		Lessons.drag(g, 100, 100, 150, 150);
		assertEquals(150, point("A").getX(), 1e-9);
		line("A.move(120,130)");
		Lessons.paint(g);
		assertEquals(130, point("A").getY(), 1e-9);
		// M's x moves half as far as A's: A at 140 gave 220, A at 120 gives 210.
		assertEquals(210, point("M").getX(), 1e-9);
	}

	@Test
	public void anglePointDownAndSlopePointLevel()
	{
		play("geometry.txt");
		line("P2 = AnglePoint(O,270,50)");
		Lessons.drag(g, 400, 350, 400, 330);
		assertEquals(330, point("P2").getY(), 1e-9);
		line("P2.move(400,320)");
		Lessons.paint(g);
		assertEquals(320, point("P2").getY(), 1e-9);
		line("m0 = doubleconstant(0)");
		line("SP = SlopePoint(C,m0,50)");
		line("SLN = SlopeLine(C,m0)");
		Lessons.drag(g, 150, 300, 170, 300);
		assertEquals(170, point("SP").getX(), 1e-9);
		line("SP.move(200,300)");
		Lessons.paint(g);
		assertEquals(200, point("SP").getX(), 1e-9);
		((ArithElement) f.get("m0")).setValue(1);
		// The paint lets SP and SLN pick up the new slope.
		Lessons.paint(g);
		// With slope 1 the point takes a 45° step of length 100, adding 100·√0.5 ≈ 70.7 to y.
		assertEquals(300 + 100 * Math.sqrt(0.5), point("SP").getY(), 1e-9);
		assertEquals(1, ((BaseLine) f.get("SLN")).slope(), 1e-9);
	}

	@Test
	public void highlightsAndVisibility()
	{
		play("geometry.txt");
		BasePoint a = point("A"), b = point("B");
		line("g.H(\"A,B\",\"blue\")");
		assertEquals(Color.blue, b.getColor());
		assertTrue(a.highlighted);
		line("g.U(\"A,B\")");
		assertFalse(a.highlighted);
		// U sets A back to black.
		assertEquals(Color.black, a.getColor());
		line("g.hide(\"A\")");
		assertTrue(a.hidden);
		line("g.unhide(\"A\")");
		assertFalse(a.hidden);
		line("g.hideLabel(\"B\")");
		assertTrue(b.hideLabel);
		line("g.unhideLabel(\"B\")");
		assertFalse(b.hideLabel);
		line("A.setColor(\"green\")");
		assertEquals(Color.green, a.getColor());
		line("g.fg(\"A\")");
		// fg moves A to the end of the panel's work list.
		assertSame(a, g.work.lastElement());
		line("g.alias(\"Z\",\"B\")");
		assertSame(b, f.get("Z"));
		// With the timer suppressed, blink leaves B unhighlighted once it returns.
		f.suppressTimer = true;
		line("B.blink(\"red\")");
		assertFalse(b.highlighted);
	}

	@Test
	public void animatedMoves()
	{
		play("geometry.txt");
		line("A.slowMove(C)");
		Lessons.paint(g);
		assertEquals(300, point("A").getY(), 1e-9);
		line("SL.moveAC(P)");
		Lessons.paint(g);
		BasePoint sl = point("SL");
		// Only direction is compared: SL must lie on the ray from (400, 400) towards (100, 350).
		assertEquals(Math.atan2(350 - 400, 100 - 400), Math.atan2(sl.getY() - 400, sl.getX() - 400), 1e-6);
		BaseLine ab = (BaseLine) f.get("AB");
		line("AB.slowRedraw()");
		assertFalse(ab.firstDraw);
	}

	@Test
	public void selectingANameHighlightsIt()
	{
		play("geometry.txt");
		TextPanel t = (TextPanel) f.get("t");
		// The TextPanel's first child is a scroll pane whose view is the text pane.
		JTextPane pane = (JTextPane) ((javax.swing.JScrollPane) t.getComponent(0)).getViewport().getView();
		Lessons.edt(() -> {
			t.paint(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics()); // the panel shows its text when painted
			try
			{
				int at = pane.getDocument().getText(0, pane.getDocument().getLength()).indexOf("A here");
				// The selection covers only the first character, the A.
				pane.select(at, at + 1);
			}
			catch (Exception e) {}
			// A release, then a click with count 2, stands for a double-click on the selected
			// name.
			pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
			pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false));
		});
		assertTrue(point("A").highlighted);
		// A later press at (1, 1) clears the highlight.
		Lessons.mouse(pane, MouseEvent.MOUSE_PRESSED, 1, 1);
		assertFalse(point("A").highlighted);
	}

	@Test
	public void verticesAndDirectedEdgesAreRecorded()
	{
		play("geometry.txt");
		Lessons.menu(f, "Vertex");
		Lessons.click(g, 500, 100);
		Lessons.click(g, 500, 200);
		// (502, 202) falls near V1, and the recorded text below shows no V2 was made.
		Lessons.click(g, 502, 202);
		Lessons.menu(f, "Directed");
		Lessons.click(g, 500, 100);
		Lessons.click(g, 500, 200);
		// Repeating the pair must not record a second edge.
		Lessons.click(g, 500, 100);
		Lessons.click(g, 500, 200);
		ExecutionQueue q = f.currentLesson.dialogues;
		String recorded = "";
		for (int i = 0; i < q.size(); i++)
			recorded += q.get(i) + "\n";
		assertTrue(recorded.contains("V0 = Vertex(500.0,100.0)\nV0.setLabel(\"0\")\nV1 = Vertex(500.0,200.0)\nV1.setLabel(\"1\")\nE0 = Edge(V0,V1)\n"));
		assertFalse(recorded.contains("V2") || recorded.contains("E2"));
		java.util.Vector v = new java.util.Vector();
		for (int i = 0; i < g.work.size(); i++)
			if (g.work.get(i) instanceof Vertex || g.work.get(i) instanceof Edge)
				v.add(g.work.get(i));
		// Two vertices and one edge.
		assertEquals(3, v.size());
		assertTrue(g.getGraph().isConnected((Vertex) v.get(0), (Vertex) v.get(1)));
	}

	@Test
	public void freehandDrawnMorphedAndCopied()
	{
		play("geometry.txt");
		Lessons.menu(f, "Start Freehand");
		Lessons.mouse(g, MouseEvent.MOUSE_PRESSED, 300, 300);
		Lessons.mouse(g, MouseEvent.MOUSE_DRAGGED, 310, 300);
		Lessons.mouse(g, MouseEvent.MOUSE_DRAGGED, 320, 320);
		Lessons.mouse(g, MouseEvent.MOUSE_RELEASED, 320, 320);
		Lessons.menu(f, "Stop Freehand");
		ExecutionQueue q = f.currentLesson.dialogues;
		String grp = q.get(q.size() - 2).toString(), fh = q.get(q.size() - 1).toString();
		// The recorded group lists only the two dragged positions, not the press at (300, 300).
		assertTrue(grp.matches("Freehand\\d+grp = Group\\(310.0, 300.0, 320.0, 320.0\\)"));
		assertTrue(fh.matches("Freehand\\d+ = Freehand\\(Freehand\\d+grp\\)"));
		assertEquals(2, ((Freehand) f.get(fh.substring(0, fh.indexOf(' ')))).getSize());
		line("g: f1 0 0 10 10");
		line("g: f2 0 0 20 20");
		line("g.Morph(\"f1\",\"f2\",\"2\")");
		// Morphing f1 towards f2 leaves f1's second point at f2's x of 20.
		assertEquals(20, ((Freehand) f.get("f1")).getP(1).getX(), 1e-9);
		line("g: f3 0 0 10 10");
		line("g: f5 0 0 10 0 20 0 30 0 40 0");
		new Morphing((Freehand) f.get("f3"), (Freehand) f.get("f5")).morph(1);
		// f3 has two points and f5 five; at step 1 f3's second point takes f5's last x, 40.
		assertEquals(40, ((Freehand) f.get("f3")).getP(1).getX(), 1e-9);
		line("fs = Group(f1,f2)");
		line("g.Copy(\"c\",\"fs\")");
		assertEquals(2, ((Group) f.get("c")).size());
		// Copies are named with the suffix after the label, as Group.Clone does: f2 becomes f2c.
		assertTrue(g.work.contains(f.get("f2c")));
		line("f2c.moveby(200,0)");
		assertEquals(220, ((Freehand) f.get("f2c")).getP(1).getX(), 1e-9);
		// Moving the copy leaves the original at 20, so copy and original share no points.
		assertEquals(20, ((Freehand) f.get("f2")).getP(1).getX(), 1e-9);
	}

	@Test
	public void scaleTranslateRotate()
	{
		play("geometry.txt");
		line("g.scale(\"2\",\"2\")");
		Lessons.drag(g, 200, 200, 300, 300);
		// At scale 2 a screen point maps to half its coordinates: the drag to 300 puts A at 150.
		assertEquals(150, point("A").getX(), 1e-9);
		line("g.translate(\"10\",\"20\")");
		line("g.rotate(\"30\")");
		assertEquals(10, g.geth());
		assertEquals(30, g.angle, 1e-9);
		Lessons.drag(g, 310, 320, 310, 420);
		// (310, 320) is A's screen position, 2·150 + 10 and 2·150 + 20; dragging 100 pixels down
		// moves A by 50, to 200.
		assertEquals(200, point("A").getY(), 1e-9);
		Lessons.menu(f, "Vertex");
		Lessons.mouse(g, MouseEvent.MOUSE_PRESSED, 510, 420);
		Lessons.click(g, 510, 420);
		BasePoint v = g.getContainingPoint(510, 420);
		assertTrue(v instanceof Vertex);
		// (510 − 10) / 2 = 250.
		assertEquals(250, v.getX(), 1e-9);
	}

	@Test
	public void evalOperators()
	{
		ArithElement a = new doubleconstant(3), b = new doubleconstant(4);
		String[] ops = {"*", "+", "-", "/", "<", ">", "<=", ">=", "==", "min", "max"};
		double[] want = {12, 7, -1, 0.75, 1, 0, 1, 0, 0, 3, 4};
		for (int i = 0; i < ops.length; i++)
			assertEquals(ops[i], want[i], new eval(a, ops[i], b, true).dvalue(), 1e-9);
		ArithElement d = new doubleconstant(60);
		String[] trig = {"sin", "cos", "tan"};
		// Angles are in degrees: 60 gives √3/2, 0.5 and √3.
		double[] at60 = {Math.sqrt(3) / 2, 0.5, Math.sqrt(3)};
		for (int i = 0; i < trig.length; i++)
		{
			eval e = new eval(trig[i], d);
			// Here update() fills the value before dvalue reads it.
			e.update();
			assertEquals(trig[i], at60[i], e.dvalue(), 1e-9);
		}
	}

	@Test
	public void polynomialDerivativeIntegralAndConcat()
	{
		Polynomial p = new Polynomial(new doubleconstant(1), new doubleconstant(2), new doubleconstant(3), new doubleconstant(0));
		p.setLimits(1, 10);
		assertEquals(2 + 6 * 2, p.derivative().value(2), 1e-9);
		Function i = p.integral();
		assertEquals(0, i.value(1), 1e-9);
		// The integral starts at the lower limit 1: x + x² + x³ gives 14 at 2 minus 3 at 1, so 11.
		assertEquals(2 + 4 + 8 - 3, i.value(2), 1e-9);
		Polynomial q = new Polynomial(new ArithElement[] {new doubleconstant(5), new doubleconstant(1)});
		q.setLimits(0, 5);
		p.setLimits(0, 10);
		Concat c = new Concat(p, q);
		assertEquals(p.value(4), c.value(4), 1e-9);
		// Past p's upper limit 10 the concatenation reads q shifted: c(12) = q(2).
		assertEquals(q.value(2), c.value(12), 1e-9);
		assertEquals(15, c.getUlimit(), 1e-9);
		// ∫ p over 0..10 is 10 + 100 + 1000 = 1110, then ∫ q over 0..2 adds 5·2 + 2²/2 = 12.
		assertEquals(1110 + 5 * 2 + 2 * 2 / 2.0, c.integral().value(12), 1e-9);
		assertEquals(p.value(3) + q.value(3), new addition(p, q).value(3), 1e-9);
		assertEquals(p.value(3) - q.value(3), new difference(p, q).value(3), 1e-9);
	}

	@Test
	public void pointAndLineConstructions()
	{
		BasePoint a = new BasePoint(0, 0), b = new BasePoint(100, 0), c = new BasePoint(0, 100), d = new BasePoint(100, 100);
		BaseLine ad = new Line(a, d), bc = new Line(b, c);
		ad.update();
		bc.update();
		BasePoint x = new IntersectLine(ad, bc);
		// Trace: direction vectors (100, 100) and (−100, 100) give d = 20000 and t =
		// (100·100)/20000 = 0.5, so x = y = 50.
		x.update();
		assertEquals(50, x.getX(), 1e-9);
		assertEquals(50, x.getY(), 1e-9);
		BasePoint dp = new DividerPoint(a, d, new doubleconstant(0.25));
		dp.update();
		assertEquals(25, dp.getY(), 1e-9);
		BasePoint op = new OnlinePoint(ad, new doubleconstant(Math.sqrt(2) * 10));
		op.update();
		// The distance is measured along ad, so 10√2 along the diagonal reaches x = 10.
		assertEquals(10, op.getX(), 1e-9);
		BaseLine pl = new ParallelLine(ad, b);
		pl.update();
		assertEquals(ad.slope(), pl.slope(), 1e-9);
		BasePoint ap = new AnglePoint(a, new doubleconstant(90), new doubleconstant(30));
		ap.update();
		assertEquals(30, ap.getY(), 1e-9);
		assertEquals(Math.toRadians(90), a.angle(a, c), 1e-9);
		// The angle runs from 0 to 2π: reversing the points gives 3π/2 rather than a negative
		// angle.
		assertEquals(Math.toRadians(270), a.angle(c, a), 1e-9);
		multipleLine ml = new multipleLine((Line) ad, 2, 5);
		ml.update();
		assertEquals(5, ml.point1.getX(), 1e-9);
		// The ends are 200 apart in x, twice ad's x-extent of 100.
		assertEquals(205, ml.point2.getX(), 1e-9);
		// An entity string comes back unchanged.
		assertEquals("&#65;xyz", Text.convertStringToUnicode("&#65;xyz"));
	}
}
