import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PlainText extends JPanel implements Actor, KeyListener, Serializable {
    private JEditorPane textArea;
    private JScrollPane scroll;
    private String contents;
    /**
     * Previous pages, oldest first. histIndex equal to history.size() means the current contents
     * are shown.
     */
    private Vector history;
    private int histIndex=0;

    Framework framework;
    
    /**
     * Bounds come as strings and are trimmed before parsing. Non-numeric text throws
     * NumberFormatException.
     */
    public PlainText(String x, String y, String w, String h) {
        setBounds(Integer.parseInt(x.trim()),Integer.parseInt(y.trim()),
        Integer.parseInt(w.trim()),Integer.parseInt(h.trim()));
        setLayout(new BorderLayout());
        textArea=new JEditorPane("text/plain", "");
	textArea.setEnabled(true);
	// Read-only but enabled, so the pane still gets key events for paging through history.
	textArea.setEditable(false);
	textArea.addKeyListener(this);
	
        contents= new String("");
        history= new Vector();
        scroll=new JScrollPane(textArea);
        add(scroll, BorderLayout.CENTER);
    }
    
	public void keyPressed(KeyEvent e) {}
	public void keyTyped(KeyEvent e) {}

	/**
	 * Arrow keys change only what is displayed, never contents. LEFT goes back one page, UP to the
	 * first, RIGHT forward or back to the current page, and DOWN straight to the current page.
	 */
	public void keyReleased(KeyEvent e) {
		int key = e.getKeyCode();
		
		if (key == KeyEvent.VK_LEFT) {
			if (histIndex <= 0) {
				histIndex = 0;
				Notifier.showMessage("Reached First Page");
			} else {
				textArea.setText((String)history.get(--histIndex));
			}
		} else if (key == KeyEvent.VK_UP && history.size() > 0) {
			textArea.setText((String)history.get(0));
			histIndex = 0;
		} else if (key == KeyEvent.VK_RIGHT) {
			if (histIndex >= (history.size() - 1)) {
				histIndex = history.size();
				textArea.setText(contents);
			} else {				
				textArea.setText((String)history.get(++histIndex));
			}
		} else if (key == KeyEvent.VK_DOWN) {			
			textArea.setText(contents);
			histIndex = history.size();
		}
	}

    
    
    /**
     * Replaces the text of the Pane with the given String,
     * keeping the previous text in the history.
     * @param input
     */
    public void setText(String input) {
    	// An empty page is never saved, so bang() on a cleared pane adds no blank history entry.
    	// Any new text returns the view to the current page.
    	if (!contents.equals("")) history.add(new String(contents));
		histIndex = history.size();
        textArea.setText(input);
        contents = input;
    }
    
    /**
     * Appends the given String to the end of the Pane on a new line.
     * @param x
     */
    public void add(String x) {
        // The whole text is set each time, so the pane always mirrors contents.
        String newLine = "\n" + x;
        textArea.setText(contents+newLine);
        contents=contents+newLine;
    }
    
    /**
     * Appends the given String to the end of the current line.
     * @param x
     */
    public void append(String x) {
        textArea.setText(contents+x);
        contents=contents+x;
    }
    
    /**
     * Appends the given input to the end of the text on a new line.
     *
     * @param input
     */
    public void colon(String input) { this.add(input); }
    
    /**
     * Calls the <code>add()</code> method with an empty String
     * to add a new line to the text.
     */
    public void colon() { this.add(""); }
   
    /**
     * Calls the <code>add()</code> method
     * with the input String prepended with a blank line.
     * @param input
     */
    public void doubleColon(String input) { this.add("\n" + input); }
    
    /**
     * Calls the <code>add()</code> method
     * with just a blank line to append.
     */
    public void doubleColon() { this.add("\n"); }
    
    /**
     * Calls the <code>append()</code> method
     * to append the given text to the end of the current line.
     * @param input
     */
    public void hyphen(String input) { this.append(input); }
    
    /**
     * Calls the <code>append()</code> method
     * to append a blank space to the end of the current line.
     */
    public void hyphen() { this.append(" "); }
        
    /**
     * Calls the <code>setText()</code> method
     * to reset the entire body of text
     * with just the passed String.
     * @param input
     */
    public void bang(String input) { this.setText(input); }
    
    /**
     * Calls the <code>setText()</code> method
     * to reset the entire body of text to an empty String.
     */
    public void bang() { this.setText(""); }
 
    /*-------------*/
    /* from Actor: */
    /*-------------*/
    public void receiveBroadcast(String[] broadcasts){
    }
    /**
     * Returns the requested name unchanged.
     */
    public Object get(String s){
        return s;
    }
    public void registerObject(String name,Object o){
    }
    
    public void setFramework(Framework framework) {
        this.framework=framework;
    }
    
	/**
	 * setFramework must be called before hide() or show().
	 */
	public void hide() {
      framework.hide(this);
    }

	public void show(){
	  framework.show(this);
	}
    
}
