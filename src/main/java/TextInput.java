import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel holding a label and a single-line text field, placed at the given bounds.
 */
public class TextInput extends JPanel implements Actor {
    private JTextField value;
    private JLabel label;
    
    public TextInput(String title, String x, String y, String width, String height) {
        setBounds(Integer.parseInt(x.trim()), Integer.parseInt(y.trim()), Integer.parseInt(width.trim()), Integer.parseInt(height.trim()));

        label = new JLabel(title);
        value = new JTextField(20);
        try {
          // No layout is set, so the JPanel default FlowLayout places components in add order. The
          // label comes before the field, and the BorderLayout constraint does not decide
          // placement.
          add(label, BorderLayout.WEST);
        }
        catch (java.lang.ClassCastException ex) {
    	    Notifier.showError("While adding component", ""+label);
        }
        try {
          add(value, BorderLayout.EAST);
        }
        catch (java.lang.ClassCastException ex) {
    	    Notifier.showError("While adding component", ""+value);
        }
        setVisible(true);
	}

    /**
     * Returns the value it was given so that a caller can use it directly.
     */
    public String setValue(String val) {
    	value.setText(val);
    	return val;
    }
    
    public String getValue() {
        return value.getText();
    }
    
    // receiveBroadcast will be useful for actors. It will receive broadcast messages
    // to which it has subscribed.
    public void receiveBroadcast(String [] message) {

    }

    // Get method. Provides the contents stored in a variable. Basically, the object
    // with the variable name passed in the argument is sent out.
    public Object get(String var) {
        // Returns the name it is given, not a stored object.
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
     * The framework is not kept by this panel.
     */
    public void setFramework(Framework framework) { }
}
