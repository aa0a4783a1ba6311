/** An undirected Edge: drawn without an arrowhead. */

public class uEdge extends Edge {

	public uEdge(Vertex v1, Vertex v2) {
		super(v1, v2, "undirected");
	}

	public uEdge(String label, Vertex v1, Vertex v2) {
		super(label, v1, v2, "undirected");
	}
}
