/*
 * Models a graph edge between two vertices, drawn as a line trimmed to the vertex boundaries, with
 * an arrowhead at the end vertex when directed. Each constructor registers the edge with both
 * vertices through addEdge, so the vertices must be non-null. update derives the inherited
 * endpoints x1,y1,x2,y2 from the vertex centres and radii, and draw paints only from those
 * endpoints, so update has to run after a vertex moves and before the next draw.
 */
import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class Edge extends BaseLine {
	Vertex v1;
	Vertex v2;
	boolean directed = true;

	public Edge() {
		
	}
	
	public Edge(Vertex v1, Vertex v2) {
		this.v1 = v1;
		this.v2 = v2;
		
		// make it tell the vertices about the edge
		this.v1.addEdge(this);
		this.v2.addEdge(this);
	}
	
	public Edge(Vertex v1, Vertex v2, String directedType) {
		// Any directedType other than exactly "undirected" leaves the edge directed; a null
		// directedType throws.
		this.directed= directedType.equals("undirected") ? false : true;
		this.v1 = v1;
		this.v2 = v2;
		
		// make it tell the vertices about the edge
		this.v1.addEdge(this);
		this.v2.addEdge(this);
	}

	public Edge(String label, Vertex v1, Vertex v2, String directedType) {
		this.directed= directedType.equals("undirected") ? false : true;
		this.label = label;
		this.v1 = v1;
		this.v2 = v2;
		
		// make it tell the vertices about the edge
		this.v1.addEdge(this);
		this.v2.addEdge(this);
	}
	
	public Edge(String label, Vertex v1, Vertex v2) {
		this.label = label;
		this.v1 = v1;
		this.v2 = v2;
		
		// make it tell the vertices about the edge
		this.v1.addEdge(this);
		this.v2.addEdge(this);
	}	
	
	public Class getCls() {
		Class cls = null;
        try {
			// Looks the class up by its plain name, so on failure the caught exception leads to a
			// null return.
			return Class.forName ("Edge");
		} 
		catch (Exception ne) {
		}
        return cls;

	}	
	
	public void update() {
		
		// shorten the edge so it ends on the boundary of each vertex

		double x11 = v1.getX();
		double y11 = v1.getY();
		double x21 = v2.getX();
		double y21 = v2.getY();
		
		// r is the distance between the centres; when both vertices share a centre r is 0 and
		// every division below yields NaN.
		double r = Math.sqrt((x11 - x21) * (x11 - x21) + (y11 - y21)
				* (y11 - y21));

		double rr1 = v1.getR();
		
		// Moves from v1's centre toward v2 by rr1; for v1 at (0,0), v2 at (10,0) and rr1 = 2 this
		// gives (2,0).
		double x12 = ((r - rr1) * x11 + rr1 * x21) / r;
		double y12 = ((r - rr1) * y11 + rr1 * y21) / r;
		
		this.x1 = x12;
		this.y1 = y12;
		
		double rr2 = v2.getR();
		
		// The same step from v2's centre toward v1; with rr2 = 3 it gives (7,0), so the drawn line
		// runs from x = 2 to x = 7.
		double x22 = ((r - rr2) * x21 + rr2 * x11) / r;
		double y22 = ((r - rr2) * y21 + rr2 * y11) / r;
		
		this.x2 = x22;
		this.y2 = y22;
	}

	public void draw(Graphics g) {
		if (!hidden) {
			// offsetAngle is the angle in radians, about 15 degrees, between each barb and the
			// shaft; lineSize is the barb length in pixels.
			final double offsetAngle = 0.26166666666666666;
			final double lineSize = 13;

			Graphics2D g2 = (Graphics2D) g;
			g2.setColor(this.color);

			double angle = angle();
			
			if (highlighted)
				g2.setStroke(new BasicStroke(2.5f, BasicStroke.CAP_BUTT,
						BasicStroke.JOIN_BEVEL));
			else
				g2.setStroke(new BasicStroke(1));

			Line2D.Double line = new Line2D.Double(this.x1, this.y1, this.x2,
					this.y2);
			g2.draw(line);
			
			if (directed) {
				// now draw the arrowhead
				
				double headX1 = x2 - lineSize * Math.cos(angle + offsetAngle);
				double headY1 = y2 - lineSize * Math.sin(angle + offsetAngle);
				double headX2 = x2 - lineSize * Math.cos(angle - offsetAngle);
				double headY2 = y2 - lineSize * Math.sin(angle - offsetAngle);

				Line2D.Double head1 = new Line2D.Double(this.x2, this.y2, headX1, headY1);
				Line2D.Double head2 = new Line2D.Double(this.x2, this.y2, headX2, headY2);

				g2.draw(head1);
				g2.draw(head2);
			}

			// change stroke back to normal.. and return
			g2.setStroke(new BasicStroke(1));

		}
	}
	
	public boolean incidentOn(Vertex v) {
		// Compares by reference, so an equal but distinct Vertex object does not count.
		if ((v1 == v) || (v2 == v)) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public Vertex getStartVertex() {
		return v1;
	}
	
	public Vertex getEndVertex() {
		return v2;
	}
}
