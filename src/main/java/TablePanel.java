/*
 * Shows a Matrix of strings as a read-only HTML table inside a scrolling pane. Every mutator
 * forwards to the Matrix and then calls display, which rebuilds the whole HTML table from the
 * matrix and replaces the pane's text. The Actor methods are mostly empty; hide and show hand the
 * panel to the Framework given through setFramework.
 */
import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TablePanel extends JPanel implements Actor {
    private JEditorPane textArea;
    private Matrix matrix;
    private JScrollPane scroll;
    private String contents;
    private String color;
    private String bgcolor;
    private String hStart;
    private String hEnd;
    private String header;
    private String footer;

    private int visibleColumns = 0;
    private Framework framework;

    /**
     * Bounds arrive as strings and are trimmed before parsing; a non-numeric value throws
     * NumberFormatException.
     */
    public TablePanel(String x, String y, String width, String height, String title, String bgc, String align) {
        setBounds(Integer.parseInt(x.trim()), Integer.parseInt(y.trim()), Integer.parseInt(width.trim()), Integer.parseInt(height.trim()));
        setLayout(new BorderLayout());

        bgcolor = bgc;

        header = new String("<table valign=top>");
        footer = new String("</table>");
        matrix = new Matrix();
        contents = new String(header+footer);

        textArea = new JEditorPane("text/html", "");
        // Disabled so the user cannot edit the table.
        textArea.setEnabled(false);
        scroll = new JScrollPane(textArea);
        add(scroll, BorderLayout.CENTER);
    }

    public void addRow(String element) {
        matrix.addRow(element);
        display();
    }
    
    public void addColumn(String element) {
        matrix.addColumn(element);
        display();
    }

    /**
     * colon and colon() append a row, the latter an empty one, and doubleColon appends a column;
     * all of them reach display through addRow or addColumn.
     */
    public void colon(String element) {
        addRow(element);
    }
    
    public void colon() {
        addRow("");
    }
    
    public void doubleColon(String element) {
        addColumn(element);
    }

    public void print() {
        matrix.print();
        System.out.println("Contents: "+contents);
    }

    public void setvisibleColumns(String no) {
        visibleColumns = Integer.parseInt(no);
        matrix.setvisibleColumns(visibleColumns);
        display();
    }
    
    public void extendRow(String grp, String count) {
        matrix.extendRow(Integer.parseInt(grp), count);
        display();
    }

    /**
     * Passes Matrix.H an opening font tag whose bgcolor is the transparent form of the given
     * color, taken from MyColor.
     */
    public void H(String str, String color) {
       matrix.H(str, "<font bgcolor="+MyColor.getTransparentColor(color)+">");
       display();
    }

    private void display() {
        contents = header;
        // Rebuilds from the header on every call, so the cost grows with the table; cells whose
        // visible flag is false are left out, so a row of three cells with the middle one hidden
        // renders as two td cells.
        for (int i = 0; i < matrix.getMatrix().size(); i++) {
           contents += "<tr>";
           int cols = matrix.getRow(i).size();
           for (int j = 0; j < cols; j++) {
              if (matrix.get(i,j).visible) {
                contents += "<td>"+matrix.get(i,j).value + "</td>";
              }
           }
           contents += "</tr>";
        }
        contents += footer;
        textArea.setText(contents);
    }

    //***************** Necessary method for Actor interface ***************
    // receiveBroadcast will be useful for actors. It will receive broadcast messages
    // to which it has subscribed.
    public void receiveBroadcast(String [] message) {
    }

    // Get method. Provides the contents stored in a variable. Basically, the object
    // with the variable name passed in the argument is sent out.
    public Object get(String var) {
        return var;
    }

    /**
     * Register objects
     * 
     * @param var : Register the object stored in this variable
     */
    public void registerObject(String var, Object o) {
    }

    /**
     * Must be called before hide or show, since both dereference framework.
     */
    public void setFramework(Framework framework) {
        this.framework = framework;
    }
    //*********************************************************************
    
    public void setElt(String row, String col, String value) {
    	matrix.setElt(row, col, value);
    	display();
    }
    
    public void hide() {
        framework.hide(this);
    }
    
    public void show() {
        framework.show(this);
    }
}
