import com.sun.image.codec.jpeg.JPEGCodec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Drawing panel that holds geometry elements, paints them under an optional translate, scale and
 * rotate, and turns mouse clicks into vertices and edges that are also sent as commands to the
 * framework.
 */
public class Geometry extends JPanel implements Actor, MouseListener, MouseMotionListener {
    protected Vector work;                                                                        // linked list of the objects that have to be drawn
    protected Vector order;                                                                       // linked list of the objects where order should be preserved
    protected BasePoint tempP = null;                                                                   // temporarily store Points
    protected BasePoint selectedPoint = null;                                                           // store the point that is being dragged
    protected double h = 0.0;                                                             // values used for scaling & translating & rotating
    protected double k = 0.0;
    protected double m = 1.0;
    protected double n = 1.0;
    protected double angle = 0.0;
    protected boolean scale = false;
    protected boolean translate = false;
    protected boolean rotate = false;
    // references to objects used repeatedly
    protected Graph graph;
    protected String drawMode = "Default";                          //indicates whether we are in Freehand, etc.. mode (used to check mouse removing listeners)
    protected DrawFreehand handlerFreehand;
    protected int vertexCount = 0;                                          //vertexIdCount
    protected int edgeCount = 0;                                            //edgeIdcount
    protected boolean register = true;                                      //whether registerObject adds objects to this panel
    protected String mode = "normal";
    protected Framework framework;

    public Geometry() {
    }

    /**
     * Bounds come as strings with surrounding spaces allowed; a non-number throws
     * NumberFormatException. init() runs here but not in the no-argument constructor, which leaves
     * work, order and graph null until init() is called.
     */
    public Geometry(String x, String y, String width, String height) {
        setBounds(Integer.parseInt(x.trim()), Integer.parseInt(y.trim()), Integer.parseInt(width.trim()), Integer.parseInt(height.trim()));
        init();
    }

    public void print() {
        System.out.println(work);
    }

    public void init() {
        setLayout(new BorderLayout());
        addMouseListener(this);
        addMouseMotionListener(this);
        work = new Vector();
        order = new Vector();
        graph = new Graph();
        drawMode = new String("Default");
        handlerFreehand = new DrawFreehand(this);
        
    }

    public void Dump() {
        System.out.println("Geometric panel consists of :\n");
        for (int i = 0; i < order.size(); i++) {
            System.out.println(order.elementAt(i));
        }
    }

    public void paint(Graphics g) {
        super.paint(g);// paint background
        Graphics2D g2 = (Graphics2D) g;
        // anti aliasing; freehand drawings look rough without it
        g2.setRenderingHint ( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
     	// Clear the background
    	// Get the size of this component.
    	Rectangle r = this.getBounds();
    	// Draw a rectangle as a background.
    	g2.setColor (Color.white);
                     
		// fill the background with the above color
		g2.fillRect(0, 0,(int) r.getWidth(), (int) r.getHeight() );
        // Order matters: Graphics2D applies later calls to coordinates first, so points are
        // rotated, then scaled, then translated, and the rotation pivot (h, k) is in model
        // coordinates, not screen coordinates.
        if (translate) {
            g2.translate(h, k);
        }
        if (scale) {
            g2.scale(m, n);
        }
        if (rotate) {
            g2.rotate(Math.toRadians(angle), h, k);
        }
        // Arithmetic elements are updated in registration order before anything is drawn, so
        // registration order is the update order.
        if (order.size() > 0) {
            for (int i = 0; i < order.size(); i++) {
				// update all arithmetic elements
                ((GeometryArithmeticElement)(order.get(i))).update();
            }
        }
        // Drawing order is z-order: later elements in work are painted over earlier ones.
        if (work.size() > 0) {
            for (int i = 0; i < work.size(); i++) {                                  // Traverses the object Vector
                ((GeometryElement)(work.get(i))).draw(g2);
            }
        }
    }

    // Mouse actions
    public void mouseClicked(MouseEvent me) {
        if (mode.equals("vertex")) {
            // Inverts the translate and scale from paint: screen x = xx * m + h. With h = 10 and m
            // = 2 a click at x = 50 lands at xx = 20. Only translation and scale are inverted
            // here.
            int xx = (int) ((me.getX() - h) / m);                                     // Readjust The Cordinates To Match Translation And Scaling
            int yy = (int) ((me.getY() - k) / n);
            // mousePressed runs before mouseClicked and sets selectedPoint to any free point under
            // the cursor, so clicking on an existing point never adds a vertex; canPlace also
            // rejects spots too close to one.
            if ((selectedPoint == null) && canPlace(null, xx, yy)) {                                                                      // if No Selected Point
                Vertex v = new Vertex(String.valueOf(vertexCount++), new doubleconstant(xx), new doubleconstant(yy));
                registerObject(v.getLabel(), v);                         //expects label,object
                // The vertex is registered locally and its text form queued in the framework,
                // followed by a label command naming it "V" plus its number.
                framework.vParseAndAddToExecutionQ(v.toString());
                // add label
                framework.vParseAndAddToExecutionQ("V" + v.getLabel() + ".setLabel(\"" + v.getLabel() + "\")");
            }
        } else if (mode.equals("edge")) {
            // Edge mode is a two-click cycle: the first click marks a free point red, the second
            // on another point creates the edge. Any second click, hit or miss, unhighlights and
            // clears tempP, so the cycle restarts.
            if (tempP == null) {                                                                      // if We Did Not Already Clicked On A Point
                BasePoint pp = getContainingPoint(me.getX(), me.getY());
                if (pp != null) {
                    tempP = pp;                                                                        // Store It Temporarily
                    tempP.H(Color.red);
                }
            } else {
                BasePoint pp = getContainingPoint(me.getX(), me.getY());
                if ((pp != null) && (pp != tempP)) {
                    // The casts require both points to be Vertex; any other BasePoint throws
                    // ClassCastException. A pair already joined in the graph gets no second edge.
                    if (!graph.isConnected((Vertex)tempP, (Vertex)pp)){
                        Edge e = new Edge(String.valueOf(edgeCount++), (Vertex)tempP, (Vertex)pp);
                        registerObject(e.getLabel(), e);                         //expects key,object
                        framework.vParseAndAddToExecutionQ("E" + e.getLabel() + " = Edge(V" + tempP.getLabel() + ",V" + pp.getLabel() + ")");
                    } else{
                        Debug.write(1, "vertices already connected");
                    }
                    tempP.U();
                    tempP = null;
                } else {
                    tempP.U();
                    tempP = null;
                }
            }
        } else if (mode.equals("uedge")) {
            if (tempP == null) {                                                                      // if We Did Not Already Clicked On A Point
                BasePoint pp = getContainingPoint(me.getX(), me.getY());
                if (pp != null) {
                    tempP = pp;                                                                        // Store It Temporarily
                    tempP.H(Color.red);
                }
            } else {
                BasePoint pp = getContainingPoint(me.getX(), me.getY());
                if ((pp != null) && (pp != tempP)) {
                    if (!graph.isConnected((Vertex)tempP, (Vertex)pp)){
                        uEdge e = new uEdge(String.valueOf(edgeCount++), (Vertex)tempP, (Vertex)pp);
                        registerObject(e.getLabel(), e);                         //expects key,object
                        framework.vParseAndAddToExecutionQ("E" + e.getLabel() + " = uEdge(V" + tempP.getLabel() + ",V" + pp.getLabel() + ")");
                    } else{
                        Debug.write(1, "vertices already connected");
                    }
                    tempP.U();
                    tempP = null;
                } else {
                    tempP.U();
                    tempP = null;
                }
            }
        } else {
            // Any other mode is replaced by "normal", where clicks only repaint.
            mode = "normal";
        }
        repaint();
    }

    public void mouseDragged(MouseEvent me) {
        // A drag moves the point only if it stays more than 2r from every other point and at least
        // r inside the panel edges; otherwise it stays put. These checks use screen coordinates,
        // the move uses model coordinates.
        if ((selectedPoint != null) && canPlace(selectedPoint, me.getX(), me.getY()) && isWithinBounds(me.getX(), me.getY())) {
            int xx = me.getX();
            int yy = me.getY();
            xx = (int) ((xx - h) / (m));                                          // Readjust The Cordinates To Match Translation And Scaling
            yy = (int) ((yy - k) / (n));
            selectedPoint.move(xx,yy);
        }
        repaint();
    }

    public void mousePressed(MouseEvent me) {
        selectedPoint = getContainingPoint(me.getX(), me.getY());
        if (selectedPoint != null) {
            selectedPoint.H();
            repaint();
        }
    }

    public void mouseReleased(MouseEvent me) {
        // selectedPoint is left set after release; the next press replaces it.
        if (selectedPoint != null) {
            selectedPoint.U();
            repaint();
        }
    }

    public void mouseMoved(MouseEvent me) {
    }

    public void mouseEntered(MouseEvent me) {
    }

    public void mouseExited(MouseEvent me) {
    }

    //Geometry commands
    public void colon(String st) {
        /**st String:Freehand command consists of name followed by drawing points to do graphics
         * where that command may contain rx, ry pairs
         * Constructs a Freehandobject based on the command and registers it.
         */
        StringTokenizer st1=new StringTokenizer(st);
        String name=st1.nextToken();
        Vector rx=new Vector();
        Vector ry=new Vector();
        String s1,s2;

        while(st1.hasMoreTokens()){
        // Tokens after the name are read in x, y pairs; an odd count makes the second nextToken
        // throw NoSuchElementException, and an empty command already fails on the name.
        s1=st1.nextToken();
        s2=st1.nextToken();
        rx.add(s1);
        ry.add(s2);
        }
        Freehand f=new Freehand(name,rx,ry);
        framework.registerObject(name,f);
    }
	
	public void Morph(String mn1, String mn2, String n){
		  //morph from one Freehand object to another
		  int n1=Integer.parseInt(n);
		  // Fractions grow linearly to exactly 1: for n = 4 the steps are 0.25, 0.5, 0.75 and 1.0.
		  // For n = 0 the loop does not run.
		  double delta = 1.0/(n1);
		  Freehand f1=(Freehand)get(mn1);
		  Freehand f2=(Freehand)get(mn2);
		  Morphing m1=new Morphing(f1,f2);
		  for (int i=1;i<=n1;i++){
			  m1.morph(delta*i); 
			  framework.t.colon("0.01"); 
		  }
		}
		public void morph(String mn1, String mn2, String n){
		  //morph each Freehand object of one group to the matching one of another
		  int n1=Integer.parseInt(n);
		  Group f1=(Group)get(mn1);
		  Group f2=(Group)get(mn2);
		  // Members are paired by index up to the first group's size; the second group needs at
		  // least as many members.
		  int m= f1.size(); 
		  Freehand m1[] = new Freehand[m];
		  Freehand m2[] = new Freehand[m];
		  for (int i=0;i<n1;i++){
				for (int j=0; j<m; j++){
					m1[j] = (Freehand)f1.get(j);
					m2[j] = (Freehand)f2.get(j);
					Morphing m21 = new Morphing(m1[j], m2[j]);
					// Step fractions run 1/n1, 1/(n1-1), ... 1; for n1 = 4 they are 0.25, 0.333,
					// 0.5 and 1.0, so the last step always uses 1. Each pair is rebuilt every step
					// from the current group members.
					m21.morph(1.0/(n1-i));
					}
		
			  framework.t.colon("0.01"); 
		  }
		}

        // Command handler in Framework sets modes for us
        public void setMode(String s)
        {
            mode = s;
        }

        public void Copy(String to,String from){
		Group g;
		g=(Group)get(from);
		Group u=new Group();
		u=g.Clone(to,framework);
                framework.registerObject(to,u);
	}
        
        // fix, free, Highlight, Unhighlight
        // input string may contain multiple names that have to be fixed, freed, Highlighted etc
        // accordingly
        public void fix(String names){
            
            StringTokenizer stk = new StringTokenizer(names, ",");
            while (stk.hasMoreTokens()){
                // only points can be fixed, other objects are skipped
                Object bp = get(stk.nextToken());
                // Null results and objects that are not points are skipped.
                if (bp instanceof BasePoint)
                    ((BasePoint)bp).fix();
            }
            repaint();
        }
        
        public void free(String names){
            StringTokenizer stk = new StringTokenizer(names, ",");
            while (stk.hasMoreTokens()){
                Object bp = get(stk.nextToken());
                if (bp instanceof BasePoint)
                    ((BasePoint)bp).free();
            }
            repaint();
        }

        public void H(String names){
            Group gp = new Group();
            StringTokenizer stk = new StringTokenizer(names, ",");
            while (stk.hasMoreTokens())
                gp.add(get(stk.nextToken()));
            gp.H();
            repaint();
        }

	//Highlight the named geometrical entities in color. String may contain multiple names of objects separated
	//by commas.
        public void H(String names, String color){
            Group gp = new Group();
            StringTokenizer stk = new StringTokenizer(names, ",");
            while (stk.hasMoreTokens())
                gp.add(get(stk.nextToken()));
            gp.H(MyColor.getColor(color));
            repaint();
        }

        public void U(String names){
            Group gp = new Group();
            StringTokenizer stk = new StringTokenizer(names, ",");
            while (stk.hasMoreTokens())
                gp.add(get(stk.nextToken()));
            gp.U();
            repaint();
        }
        public void hide(String names){
            Group gp = new Group();
            StringTokenizer stk = new StringTokenizer(names, ",");
            while (stk.hasMoreTokens())
                gp.add(get(stk.nextToken()));
            gp.hide();
            repaint();
        }
        public void unhide(String names){
            Group gp = new Group();
            StringTokenizer stk = new StringTokenizer(names, ",");
            while (stk.hasMoreTokens())
                gp.add(get(stk.nextToken()));
            gp.unhide();
            repaint();
        }



        public void hideLabel(String names){
            Group gp = new Group();
            StringTokenizer stk = new StringTokenizer(names, ",");
            while (stk.hasMoreTokens())
                gp.add(get(stk.nextToken()));
            gp.hideLabel();
            repaint();
        }
        public void unhideLabel(String names){
            Group gp = new Group();
            StringTokenizer stk = new StringTokenizer(names, ",");
            while (stk.hasMoreTokens())
                gp.add(get(stk.nextToken()));
            gp.unhideLabel();
            repaint();
        }

        public Graph getGraph() {
            return graph;
        }
        public void resetGraph() {
            graph.reset();
        }
        /**
         * The view flags are only ever set to true, here and in translate and rotate; reset()
         * leaves the flags and h, k, m, n unchanged.
         */
        public void scale(String x, String y) {
            m = Double.valueOf(x).doubleValue();
            n = Double.valueOf(y).doubleValue();
            scale = true;
        }
        public void translate(String x, String y) {
            translate = true;
            h = Double.valueOf(x).doubleValue();
            k = Double.valueOf(y).doubleValue();
        }
        public void rotate(String s) {
            rotate = true;
            angle = Double.valueOf(s).doubleValue();
        }

        /**
         * Sets the values without the translate flag, so paint applies them only once translate()
         * has been called, while mouse mapping uses them at once.
         */
        public void sethk(int x, int  y) {
            h = (double)x;
            k = (double)y;
        }
        public void setmn(int x, int  y) {
            m = (double)x;
            n = (double)y;
        }
        /**
         * Truncates toward zero, e.g. m = 1.5 gives 1.
         */
        public int getm() {
            return (int)m;
        }
        public int getn() {
            return (int)n;
        }
        public int geth() {
            return (int)h;
        }
        public int getk() {
            return (int)k;
        }

        /**
         * Matches a line only in the direction v1 to v2 by exact coordinates; a line from v2 to v1
         * gives false. u is cleared after each miss, so no match returns false.
         */
        public boolean isConnected(BasePoint v1 ,BasePoint v2){
            BaseLine u = null;
            for (int i = 0; i < work.size(); i++){
                Object temp = work.get(i);
                if (temp instanceof BaseLine){                      // only lines are checked
                    u = (BaseLine)temp;
                    u.update();
                    BasePoint t1 = new BasePoint(u.x1, u.y1);
                    BasePoint t2 = new BasePoint(u.x2, u.y2);
                    if ( t1.getX()==v1.getX() && t1.getY()==v1.getY() && t2.getX()==v2.getX() && t2.getY()==v2.getY() ){
                       break;
                    }
                    u = null;
                }
            }
            return (u != null);
        }
        public boolean isWithinBounds (int x, int y)
	{
            boolean flag = true;
            Rectangle r = this.getBounds();
            // Keeps a margin of BasePoint.r from every edge so a point's circle stays fully inside
            // the panel.
            if (x < BasePoint.r || x > r.getWidth() - BasePoint.r || y < BasePoint.r || y > r.getHeight() - BasePoint.r)
			flag = false;
            return flag;
        }

        public boolean canPlace (BasePoint point, int x, int y)
        {
            GeometryElement p;
            boolean flag = true;
            double cx, cy;
            if (work.size() > 0)                                               // traverse the Work List and determine if the new Point is too close to any
            {
                for ( int i = 0; i < work.size(); i++)                            // existing point
		{
                    p = ((GeometryElement)(work.get(i)));
                    if (p.getclass().equals("Point"))
                    {
                        cx = ((BasePoint)(work.get(i))).getX();
                        cy = ((BasePoint)(work.get(i))).getY();
                        // Two points within 2r would overlap; the identity check lets a dragged
                        // point ignore its own position, and passing null checks against all
                        // points.
                        if ( p != point && (Math.sqrt( (cx-x) * (cx-x) + (cy-y) * (cy-y)) <= 2 * BasePoint.r))
                            return false;                         // if they are too close return false
                    }
                }
            }
            return flag;
        }

        public BasePoint getContainingPoint(int x, int y)
        {
            BasePoint pp = null;
            int xx = x;                                                                // Adjust The Cordinates To Match Translation And Scaling
            int yy = y;
            xx = (int) ((xx - h ) / m);
            yy = (int) ((yy - k ) / n);
            if (work.size() > 0)                                                       // If the Point Has Been Clicked On , Then Return It Otherwise Return Null
            {
                GeometryElement p;
                for (int i = 0; i < work.size(); i++)                                     // travers the work list
                {
                        p = (GeometryElement)(work.get(i));
                        if (p.getclass().equals("Point"))
                        {
                            BasePoint cp = (BasePoint)(work.get(i));
                            // Hits within radius r in model coordinates; fixed points are never
                            // returned, so they can be neither dragged nor picked for edges. The
                            // first match in work order wins.
                            if( ( Math.sqrt((cp.getX() - xx) * (cp.getX() - xx)+ (cp.getY() - yy) * (cp.getY() - yy)) <= BasePoint.r ) && (cp.isfree()))
                                return (cp);                               // if a free point is found then return it
                        }
                }
            }
            return pp;                                                                 // else return null
        }

        public void receiveBroadcast(String[] strlist){
		//call setActivate of the object specified by string[1].
		//if it is of a class like m (a b c) then the string between parentheses is searched within the framework.
		/*
		There are two possibilities, first when arc is created for the first time and second, when m(arc) command is directly given.
		Case one
		m (a b c);
		m (arc);
		Case II
		arc a b c;
		m (AngleCurve);

		*/
		//Highlight the object and then set deactivate on that object
		if (strlist[0].equals("activate"))
			{
			//case II, m (AngleCurve)
			//check if strlist[1] is an object in Framework.
			Object j=get(strlist[1]);
			// Goes on only when the framework lookup returns an object equal to the name string
			// itself; otherwise only the shared activation below runs.
			if (j.equals(strlist[1])){
				// For "m (arc xyz)" the '(' is at 2, so posStart is 6, first is "m (arc" and
				// second is the text from 7 up to the last ')', here "xyz".
				int posStart = strlist[1].indexOf("(") + 4;
				int posEnd = strlist[1].lastIndexOf(")");
				if (posStart != -1 && posEnd != -1){
						String first = strlist[1].substring(0,posStart);
						String second = strlist[1].substring(posStart+1,posEnd);
						if (first.equals("m (arc")){
							//search within Framework for an arc object
							Object k =get(second); //may raise exception if user passes argument to m()
							//which is not an object
							BasePoint p1 = ((AngleCurve) k).getCenter();
							BasePoint p2 = ((AngleCurve) k).getBegin();
							BasePoint p3 = ((AngleCurve) k).getEnd();
							String radius1= p1.getLabel() + p2.getLabel();
							String radius2= p1.getLabel() + p3.getLabel();
							// Two hidden dashed radius lines from the centre to the arc ends,
							// registered under the joined point labels, e.g. centre "O" and begin
							// "A" give "OA".
							BaseLine m1 = new Line(p1,p2);
							m1.setDashedLine();
							m1.hide();
                                                        framework.registerObject(radius1,m1);
							BaseLine m2 = new Line(p1,p3);
                                                        m2.setDashedLine();
                                                        m2.hide();
							framework.registerObject(radius2,m2);
                                                        Vector wrk = new Vector();
                                                        wrk.add(m1);wrk.add(m2);wrk.add(k);
                                                    	Group g = new Group(wrk);
							// The group is registered under the full command string, the same key
							// the activation below looks up.
							framework.registerObject(strlist[1],g);
							g.setActivate();
							g.H(MyColor.getColor("red"));
							}
						}
			}
			//to manage Case - I
			((GeometryElement)get(strlist[1])).setActivate();
			H(strlist[1],"red");
			}
		else if (strlist[0].equals("deActivate")){
			//Highlight the object and then set deActivate on that object
			//Animator set activate sets the hidden to unhide
			//check if the object is a group, delete that group if it is so (case II)
			Object stl=get(strlist[1]);
                        if (stl instanceof Group){
                            ((Group)stl).resetActivate();
                            ((Group)stl).U();
                            // Any group found under this name is removed from the framework after
                            // deactivation; a plain element stays registered.
                            framework.removeObject(strlist[1]);
			} else {
                     //in case I
                        ((GeometryElement) stl).resetActivate();
                       	((GeometryElement) stl).U();
				}
		}
		}

    public void setFramework(Framework fw)
        {
            framework=fw;
        }

	/**
	* ;; alias   (Arithmetic Component )
	* ;; Alias an existing object ;;Nonvisual
	* alias c a;
	*/
	public void alias(String alias, String to){
		Object o=get(to);
		framework.registerObject(alias,o);
		}
	/**
	 * Moving the object to the end of work makes it draw last, on top of the rest.
	 */
	public void fg(String objLabel){
		//Remove the object from the work vector and then add it.
		Object o=get(objLabel);
		work.remove(o);
		work.add(o);
		}
	public void fg(Object o){
		work.remove(o);
		work.add(o);
		}

    public void hide(){
		framework.hide(this);
	}
    public void show(){
		framework.show(this);
	}
    //disable registration for graph when only creating vertex..edge..edge..edge
    public void disableRegister(){
        // Stays false until reset() sets it back.
        register = false;
    }
    // override this command in the geometry extender class for registering with framework, vertex set
    public void registerObject(String label, Object o){
        // Objects that are not GeometryArithmeticElement, and every object while register is
        // false, are not added at all. Each accepted object goes into order and is updated at once
        // so its values exist before the first paint; only GeometryElements also get the label and
        // go to work.
        if (register && o instanceof GeometryArithmeticElement){                 // label is not set in case Arithmetic Elements are registered
            if (o instanceof Vertex || o instanceof Edge)
                graph.registerObject(o);
            if (o instanceof GeometryElement){
                ((GeometryElement)o).setLabel(label);
                work.add(o);                                                               // add it in the paint list if the object is to be painted too
            }     
            order.add(o);                                                // add to the order list else just register with framework
            ((GeometryArithmeticElement)o).update();
        }
    }
    public Object get(String v){
        return framework.get(v);
    }
	//Used by removeObject command to selectively remove objects from the active geometry window
    public void removeObject(Object o){
        work.remove(o);
        order.remove(o);
    }

	// reset variables to default
	// remove all objects from the arrays
    public void reset(){
        // Counters restart at 0, so new vertices and edges are labelled from "0" again. The view
        // transform, mode and mouse listeners are left as they are.
        work = new Vector();
        order = new Vector();

        graph.reset();
        vertexCount = 0;
        edgeCount = 0;
        drawMode = new String("Default");
        tempP = null;
        selectedPoint = null;
        register = true;
    }
	// Method that is called by Timer command
    public void bang(){
        reset();
    }

    public String setDrawingMode(String mode)
    {
        // Listeners of the current mode are removed before the new ones are added, so a handler is
        // not registered twice. An unknown mode still gets this panel's listeners, while drawMode
        // keeps the unknown name.
        if (drawMode.equals("Default")) {removeMouseListener(this); removeMouseMotionListener(this);}
        else if (drawMode.equals("Freehand")) {removeMouseListener(handlerFreehand); removeMouseMotionListener(handlerFreehand);}
        else {System.out.println("Invalid drawing mode to geometry panel");}

        drawMode = mode;

        if (mode.equals("Default")) {addMouseListener(this); addMouseMotionListener(this);}
        else if (mode.equals("Freehand")) {addMouseListener(handlerFreehand); addMouseMotionListener(handlerFreehand);}
        else {System.out.println("Invalid drawing mode to geometry panel"); addMouseListener(this);addMouseMotionListener(this);}

        System.out.println("Mode set to "+mode);
        return mode;
    }

    public boolean bRegisterToFramework(String lbl, Object o){
        framework.registerObject(lbl, o);
        return true;
    }
    
    public Framework getFramework() {
        return framework;
    }
    
    public void createImage(String filename){
        // w holds the height and h the width; the image is still width by height. The local h
        // hides the field. No view transform is applied, so the file shows model coordinates at
        // scale 1.
        int w = this.getHeight();
        int h = this.getWidth();
        BufferedImage image = new BufferedImage(h, w, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = image.createGraphics();
        g2.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
        g2.setColor(Color.white);
        g2.fill(new Rectangle2D.Double(0,0,h,w));
        if (order.size() > 0) {
            for (int i = 0; i < order.size(); i++) {
				// update all arithmetic elements
                ((GeometryArithmeticElement)(order.get(i))).update();
            }
        }
        if (work.size() > 0) {
            for (int i = 0; i < work.size(); i++) {                                  // Traverses the object Vector
                ((GeometryElement)(work.get(i))).draw(g2);
            }
        }
        g2.dispose();
        try{
            // ".jpg" is always appended; write errors are printed, not thrown.
            FileOutputStream fos = new FileOutputStream(filename+".jpg");
            JPEGCodec.createJPEGEncoder(fos).encode(image);
            fos.flush();
            fos.close();
        } catch(FileNotFoundException fnfe) {
            System.out.println(fnfe);
        }catch(IOException ex){
            System.out.println(ex);
        }
    }
}
