/*
 * Lets the user reorder trains by dragging: a press picks the train under the cursor and records
 * the grab offset, drags move its origin, and a release reinserts it into the trains vector by its
 * dropped height and restacks every train. The vector's order is the vertical order, and
 * registerObject appends each new train under the last one. Each handler maps mouse positions
 * through (pos-h)/m and (pos-k)/n, so press and drag coordinates match.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

public class TrainPanel extends Geometry implements MouseListener, MouseMotionListener
{
	
	Train selectedTrain = null;
	Vector trains = new Vector();
	
	public TrainPanel( String x, String y, String width, String height )
	{
		this.setBounds( Integer.parseInt(x.trim()),
		Integer.parseInt(y.trim()),
		Integer.parseInt(width.trim()),
		Integer.parseInt(height.trim()) );
		this.init();
		trains = new Vector();
	}

	 public void mousePressed(MouseEvent me) 
	 {
		 int curX = me.getX();
		 int curY = me.getY();
		 selectedTrain = (Train) this.getSelectedObject( (int)((curX-h)/m),  (int)((curY-k)/n) );
		 
		 if( selectedTrain != null ) 
	     {
			selectedTrain.setMovePoints( (int)((curX-h)/m), (int)((curY-k)/n) );
			selectedTrain.H();
			this.repaint();
	     }
	 }
	    
	 public void mouseClicked(MouseEvent me){}
	 
	 public void mouseReleased(MouseEvent me) 
	 {
		 if( selectedTrain != null) 
	     {
			this.replace(selectedTrain);
			selectedTrain.U();
			this.repaint();
	     }
	 }
	    
	 public void mouseEntered(MouseEvent me)
	 {
	 	
	 }
	
	 public void mouseExited(MouseEvent me)
	 {
	 	
	 }
	
     public void mouseDragged(MouseEvent me) 
     {
         if ( selectedTrain != null )
         {
			int curX = me.getX();
			int curY = me.getY();

			selectedTrain.move( (int)((curX-h)/m), (int)((curY-k)/n) );
			this.repaint();
         }  
	}
	    
     public void mouseMoved(MouseEvent me){}
    
	 public Object getSelectedObject(int x, int y)
	 {
			BasePoint p = new BasePoint(x,y);
			
			Object selectedObject = null;
			
			// The last Train in work that contains the point wins.
			for(int i = 0; i < work.size(); i++)
			{
				Object o = work.get(i);
				
				if(o instanceof Train)
				{
					if (((Train)o).isContainingPoint(p)) selectedObject = o;
				}
			}
			
			return selectedObject;
	 }
	
	    
	 public void replace(Train train)
	 {
		 // Taken before removal so it can be restored when the drop matches no train.
		 int oldIndex = trains.indexOf(train);
		 double x = train.getX(0);
		 double y = train.getY(0);
		 trains.removeElement(train);
		 int index = this.getIndex( x, y );
		 
		 // A result equal to the size means no match; otherwise the train goes right after the
		 // matched one, e.g. with A, B, C and A dropped in B's first column, the list becomes B,
		 // C, the match is 0, and the result is B, A, C.
		 if ( index == trains.size() ) index = oldIndex;
		 else index++;
		 trains.insertElementAt(train, index);
		 this.resetAllTrains();
	 }
	 
    public int getIndex(double x, double y)
    {
    	int indx = 0;
    	Train t;
    	//find the index to move to
        for (indx = 0; indx < trains.size(); indx++)
        {
             t = (Train) trains.get(indx);
             // Matches y at the top of or inside a train's first column, or at or below the last
             // train's first column.
             if (y == t.getY(0) ||
            	 //If between the heights of the train make a swap
                 (y >  t.getY(0) && y <=  (t.getY(0) + t.getA(0))) || 
                 //to catch errors at the small values
                 (indx == (trains.size()-1) && y >=  (t.getY(0) + t.getA(0))))
                 		break;
        }
        
        return indx;
    }

    
    public void resetAllTrains()
    { 
       Train t1;
       // Runs top to bottom because setTrain reads the previous train's already rebuilt positions.
       for(int i = 0; i < trains.size(); i++)
       {
          t1 = (Train) trains.get(i);
          
          if ( i == 0 )
          {
            t1.setX(0, 0);
            t1.setY(0, 0);
            t1.update();
          }
          else
          {
        	  t1.setTrain((Train)trains.get(i-1));
        	  t1.update();
          }
       }
 
    }

		

	public void registerObject(String label, Object object)
	{
		if(register)
		{
			if(object instanceof GeometryArithmeticElement)
			{
				if( object.getClass().getName().equals( "Vertex" ) || object.getClass().getName().equals( "Edge" ) )
					graph.registerObject(object);
				 
				if(object instanceof GeometryElement)
				 {
					((GeometryElement)object).setLabel(label);
					// Only objects put in work can be picked by getSelectedObject.
					work.add(object);
				 }

				order.add(object);
				((GeometryArithmeticElement)object).update();
			}
			
			if(object instanceof Train)
			{
				// Stacking before appending keeps the list order equal to the vertical order.
				if(trains.size() > 0) ((Train)object).setTrain((Train)trains.get(trains.size()-1));
				trains.add(object);
			}
		}
	}

	
}
