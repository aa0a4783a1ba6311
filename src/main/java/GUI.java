import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/* class GUI
   Application frame with bounds and title given as strings;
   closing the window exits the program.
*/

public class GUI extends Framework
{  public GUI(String xPos, String yPos, String xLength, String yLength, String name)

   {  try
      {
         getContentPane().setLayout(null);
         setBounds(Integer.parseInt(xPos.trim()), Integer.parseInt(yPos.trim()),
                   Integer.parseInt(xLength.trim()),
                   Integer.parseInt(yLength.trim()));
         setTitle(name);         // Sets the window title
         addWindowListener(new WindowAdapter()
         {  // Action listener for the close window icon

            public void windowClosing(WindowEvent e)

            {  System.exit(0);
            }
         });
      }

      catch (Exception e) //Debugger Information for the creation of the GUI
      {  Debug.write(1, e.getMessage());
      }
   }
}
