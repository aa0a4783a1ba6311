/*
 * Plays elements.txt in a fresh Framework for each lesson test and checks elements by the names
 * the lesson registers; the colour test calls MyColor directly.
 */
import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.Test;

/** Line fits, perpendiculars, groups, graphs and colours, through a lesson that Framework plays */
public class ElementsTest
{
	@Test
	public void lineFitFollowsItsPointsAtOnce()
	{
		Framework f = Lessons.play("elements.txt");
		Geometry g = (Geometry) f.get("g");
		LineFit fit = (LineFit) f.get("F");
		assertEquals(30, fit.value(15), 1e-9);
		Lessons.drag(g, 30, 60, 30, 100);
		assertEquals(100, ((BasePoint) f.get("B")).getY(), 1e-9);
		assertEquals(60, fit.value(20), 1e-9); // slope 4 through (10,20)
	}

	@Test
	public void perpendicularLineEndsAtTheFoot()
	{
		Framework f = Lessons.play("elements.txt");
		BaseLine n = (BaseLine) f.get("N");
		assertEquals(50, n.getX1(), 1e-9);
		// The end of the line is checked to within half a pixel.
		assertEquals(14, n.getX2(), 0.5);
		assertEquals(28, n.getY2(), 0.5);
	}

	@Test
	public void groupBuildsAPolynomial()
	{
		Framework f = Lessons.play("elements.txt");
		assertEquals(3, ((Group) f.get("c")).size());
		// Coefficients go up in power: 1 + 2·2 + 3·2² = 17.
		assertEquals(1 + 2 * 2 + 3 * 4, ((Polynomial) f.get("Q")).value(2), 1e-9);
	}

	@Test
	public void graphRefusesASecondEdge()
	{
		Framework f = Lessons.play("elements.txt");
		Geometry g = (Geometry) f.get("g");
		g.setMode("vertex");
		Lessons.click(g, 200, 200);
		Lessons.click(g, 300, 200);
		g.setMode("uedge");
		// The second pair of clicks on the same two vertices must add no edge, so exactly one
		// uEdge is counted.
		for (int i = 0; i < 2; i++)
		{
			Lessons.click(g, 200, 200);
			Lessons.click(g, 300, 200);
		}
		int edges = 0;
		for (int i = 0; i < g.work.size(); i++)
			if (g.work.get(i) instanceof uEdge)
				edges++;
		assertEquals(1, edges);
		assertTrue(f.currentLesson.getDialogues().get(f.currentLesson.getDialogues().getIndex() - 1).toString().startsWith("E0 = uEdge(V0,V1)"));
	}

	@Test
	public void myColorNames()
	{
		assertEquals(Color.red, MyColor.getColor("red"));
		assertEquals(new Color(0x12, 0x34, 0x56), MyColor.getColor("#123456"));
		assertEquals(Color.black, MyColor.getColor("nosuchcolour"));
		// Only alpha changes: blue keeps its blue part of 255, and alpha becomes 80.
		assertEquals(Color.blue.getBlue(), MyColor.transparentColor("blue").getBlue());
		assertTrue(MyColor.transparentColor("blue").getAlpha() < 255);
		// White stays white: each part is 255 − (255 − 255)·80/255 = 255.
		assertEquals("#ffffff", MyColor.getTransparentColor("white"));
	}
}
