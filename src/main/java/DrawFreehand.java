import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

public class DrawFreehand implements MouseListener, MouseMotionListener {

 	// to make a unique name for myself
	static int iCountInstances = 0;

	// temporary references
	Freehand fhTemp;
	Vector vBasePoints;
	Geometry geoPar;
	BasePoint bpPrev = null;
	BasePoint bpPrevPrev = null;
	
	public DrawFreehand(Geometry geoPar) {
		
		// initialize
		vBasePoints = new Vector();
		vBasePoints.clear();
		this.geoPar = geoPar;
		
	}
	
	public void mouseClicked(MouseEvent evt) {
		
		
	}
	
	public void mouseDragged(MouseEvent evt) {
		Graphics g = geoPar.getGraphics();
		System.out.println("(" + Integer.toString(evt.getX()) + "," + 
				Integer.toString(evt.getY()) + ")");
		
		BasePoint pTemp = null;
		
		pTemp = new BasePoint(evt.getX(), evt.getY());
		
		if (bpPrev != null) {
			
			if (bpPrevPrev != null) {
				
				// When the new point is in line with the last two, the middle one is dropped:
				// bpPrev steps back and the last stored point is removed, so straight runs become
				// one segment.
				if (pTemp.inline(bpPrev,bpPrevPrev)) {
					// skip the point
					
					bpPrev = bpPrevPrev;
					System.out.println("Inline");
					// also delete the last added point
					fhTemp.delPoint();
					
				}
				
				// anyway, now draw
				g.drawLine((int)bpPrev.getX(),(int)bpPrev.getY(),(int)pTemp.getX(),(int)pTemp.getY());
				
			}
			
			// After a skip bpPrev equals bpPrevPrev, so bpPrevPrev does not advance.
			bpPrevPrev = bpPrev;
			
		}
		
		// then add it to the relevant freehand
		fhTemp.addPoint(pTemp);
		
		bpPrev = pTemp;
		if (g != null) g.dispose();
		
	}
	
	public void mousePressed(MouseEvent evt) {
		
		// first make freehand object
		fhTemp = new Freehand();
		
		// Static, so names stay unique across all instances.
		iCountInstances++;
		
		// register it
		geoPar.bRegisterToFramework("Freehand" + Integer.toString(iCountInstances), fhTemp);
		
		System.out.println("(" + Integer.toString(evt.getX()) + "," + 
				Integer.toString(evt.getY()) + ")");
		
	}
	
	public void mouseReleased(MouseEvent evt) {
		
		System.out.println("(" + Integer.toString(evt.getX()) + "," + 
				Integer.toString(evt.getY()) + ")");
		
		// clean up
		bpPrev = null;
		// Cleared so the next stroke does not join this one.
		bpPrevPrev = null;
		
		// temp variables
		String strCommand;
		String strCommand1;
		String strCommand2;
		
		
		// get command and parse it (last)
		strCommand = fhTemp.toString();
		
		System.out.println(strCommand);
		
		// now break it up into two strings
		int iIndex = strCommand.indexOf('\n');
		
		// The text must contain a newline; the part before it is the first command, the rest the
		// second.
		strCommand1 = strCommand.substring(0, iIndex);
		strCommand2 = strCommand.substring(iIndex+1);
		
		System.out.println(strCommand1);
		System.out.println(strCommand2);
		
		// get framework
		Framework fTemp = geoPar.getFramework();
		
		// queue both commands for execution
		fTemp.vParseAndAddToExecutionQ(strCommand1);
		System.out.println("First command parsed");
		fTemp.vParseAndAddToExecutionQ(strCommand2);
		System.out.println("Second command parsed");
		
		
		// more printing
		System.out.println("The points stored are \n");
		fhTemp.print();
		
	}	
	
	public void mouseExited(MouseEvent evt) {
		
	}
	
	public void mouseMoved(MouseEvent evt) {
		
	}
	
	public void mouseEntered(MouseEvent evt) {
		
	}
	
	
}
