import java.util.Vector;

/**
 * The vertices and edges of a geometry panel.
 */

public class Graph
{
    Vector vertices = new Vector();
    Vector edges = new Vector();

    public Graph()
    {
    }

    public void registerObject(Object o)
    {
        if (o instanceof Edge)
            edges.add(o);
        else if (o instanceof Vertex)
            vertices.add(o);
    }

    /** True when an edge already joins the two vertices */
    public boolean isConnected(Vertex v1, Vertex v2)
    {
        for (int i = 0; i < edges.size(); i++)
        {
            Edge e = (Edge) edges.get(i);
            if (e.incidentOn(v1) && e.incidentOn(v2))
                return true;
        }
        return false;
    }

    public void reset()
    {
        vertices = new Vector();
        edges = new Vector();
    }
}
