/*
 * Paints a fixed 50 by 50 Swing tile showing AB above a horizontal bar, with C * D below it.
 * Whatever bounds it receives, setBounds rebuilds the square outline in active at the component's
 * own origin.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Polygon;

import javax.swing.JComponent;

class quad extends JComponent {

	protected Polygon active;

	public quad() 

        {	setPreferredSize(new Dimension(50, 50));
		setMaximumSize(new Dimension(51,51));

        }

	    public void setBounds(int x, int y, int width, int height) 
        {	super.setBounds(x, y, width, height);
		int[] xPoints = new int[4];
		int[] yPoints = new int[4];

		xPoints[0] = 0; yPoints[0] = 0;
		xPoints[1] = 50; yPoints[1] = 0;
		xPoints[2] = 50 ;yPoints[2] = 50;
		xPoints[3] = 0; yPoints[3] = 50;
		active = new Polygon(xPoints, yPoints, 4);
	}

	public void paintComponent(Graphics g) {
		g.setColor(getForeground());

		g.drawString("AB",20,30);
		g.drawLine(10,35,45,35);
	 	g.drawString(" C * D ",10,50);

	}

}
