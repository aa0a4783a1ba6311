import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.TextAction;

public class Scribepad extends Notepad implements Actor,KeyListener,DocumentListener
{ 
	private static ResourceBundle resources;
	private String buffer;
	Framework parent;
	int lastEnd;
	StyleContext sc;
	Vector lastEvent;
	String name;

	static
	{
	  try {
	    resources = ResourceBundle.getBundle( "resources.Scribepad" );
	  } catch( MissingResourceException mre ) {
	    System.err.println( "Scribepad.properties not found" );
	    System.exit( 0 );
	  }
	}

	class Elem{
		String text;
		String attributes;

		public Elem(String text, String attributes)
		{
			this.text = text;
			this.attributes = attributes;
		}
		public String getString()
		{
			return text;
		}
		public String getAttributes()
		{
			return attributes;
		}
	}


	public Scribepad(String title, String cmd, String fontName, String iconName, String name)
	{
		super(title,cmd,fontName,iconName);
		this.name = name;   // name of this object instance
		buffer = "";
		lastEnd = 0;
		getEditor().addKeyListener(this);
		getEditor().getDocument().addDocumentListener(this);
		lastEvent = new Vector();
	}

	public void setFramework(Framework parent)
	{
		this.parent = parent;
	}

	public void receiveBroadcast(String[] msg)
	{
		if (msg[0].equals("NEXT") || msg[0].equals("addFrame"))
		{
			next();
		}
	}

	public Object get(String variableName)
	{
		return variableName;
	}

	public void registerObject(String id, Object object)
	{
	}

	public void appendText(String anns, String attributes)
	{
			Style s = sc.addStyle(null,null);

			AttributeSet as = StyleContext.getDefaultStyleContext().getEmptySet();

			// attributes come as name:value pairs separated by ':'
			StringTokenizer st = new StringTokenizer(attributes,":");
			StringTokenizer st1 = new StringTokenizer(attributes,":");
			while(st1.hasMoreTokens())
			{
				System.out.println(st1.nextToken());
			}
			System.out.println("**********************");
			while(st.hasMoreTokens())
			{
				String s1 = st.nextToken();
				String value = st.nextToken();
				if(s1.equals("foreground"))
				{
					// set color attribute
					int r = Integer.parseInt(value.substring(value.indexOf("r=")+2,value.indexOf(",g")));
					int g = Integer.parseInt(value.substring(value.indexOf("g=")+2,value.indexOf(",b")));
					int b = Integer.parseInt(value.substring(value.indexOf("b=")+2,value.indexOf("]")));
					System.out.println(r+":"+g+":"+b);
					as = StyleContext.getDefaultStyleContext().addAttribute(as,s1,
															new Color(r,g,b));
					StyleConstants.setForeground(s,new Color(r,g,b));
				}
				
				if(s1.equals("background"))
				{
					// set color attribute
					int r = Integer.parseInt(value.substring(value.indexOf("r=")+2,value.indexOf(",g")));
					int g = Integer.parseInt(value.substring(value.indexOf("g=")+2,value.indexOf(",b")));
					int b = Integer.parseInt(value.substring(value.indexOf("b=")+2,value.indexOf("]")));
					System.out.println(r+":"+g+":"+b);
					as = StyleContext.getDefaultStyleContext().addAttribute(as,s1,
															new Color(r,g,b));
					StyleConstants.setBackground(s,new Color(r,g,b));

				}
				if(s1.equals("bold"))
				{
					if(value.equals("true"))
						StyleConstants.setBold(s,true);
				}
				if(s1.equals("italic"))
				{
					if(value.equals("true"))
						StyleConstants.setItalic(s,true);
				}
				if(s1.equals("underline"))
				{
					if(value.equals("true"))
						StyleConstants.setUnderline(s,true);
				}
				if(s1.equals("size"))
				{
					// set font attribute
					StyleConstants.setFontSize(s,Integer.parseInt(value));
				}
				if(s1.equals("family"))
				{
					StyleConstants.setFontFamily(s,value);
				}

				if(s1.equals("comp"))
				{
					try{
						StyleConstants.setComponent(s,(Component) Class.forName(value).newInstance());
					}catch(Exception e)
					{
						Notifier.showError("Cannot make component " + value, e.toString());
					}					
				}					
			}
			Document d0 = getEditor().getDocument();
			try{
				d0.insertString(d0.getLength(),EscapeDecoder.unescapeUnicode(anns.replace("\\n","\n")),s);
			}catch(Exception e)
			{
				System.out.println(e);
			}
			lastEnd = d0.getLength();
			lastEvent.clear();
		}

	public void next()
	{
		System.out.println("************************");
		for(int i=0;i<lastEvent.size();i++)
		{
			String s = ((Elem) lastEvent.elementAt(i)).getString();
			String s1 = ((Elem) lastEvent.elementAt(i)).getAttributes();
			System.out.println(s + " ---- "+ s1);
		}
		System.out.println("************************");

		// merge consecutive elements that share the same attributes
		Vector vec = new Vector();
		if(lastEvent.size()>0)
		{
			String sc = ((Elem) lastEvent.elementAt(0)).getString();
			String sa = ((Elem) lastEvent.elementAt(0)).getAttributes();
			int i=1;
			for(i=1;i<=lastEvent.size();i++)
			{
				while(i<lastEvent.size() && ((Elem) lastEvent.elementAt(i)).getAttributes().equals(sa) && !sa.startsWith("comp:"))
				{
					sc = sc + ((Elem) lastEvent.elementAt(i)).getString();
					i++;
					if (i==lastEvent.size()) break;
				}
				if (i==lastEvent.size()) {vec.add(new Elem(sc,sa));break;}
				vec.add(new Elem(sc,sa));
				sc = ((Elem) lastEvent.elementAt(i)).getString();
				sa = ((Elem) lastEvent.elementAt(i)).getAttributes();
			} 
		}
		for(int i=0;i<vec.size();i++)
		{
			insertCommand("appendText(\""+((Elem) vec.elementAt(i)).getString().replace("\"","\\u0022")+"\",\""+((Elem) vec.elementAt(i)).getAttributes()+"\")");
			System.out.println("appendText(\""+((Elem) vec.elementAt(i)).getString()+"\",\""+((Elem) vec.elementAt(i)).getAttributes()+"\")");
		}


		lastEvent.clear();
		lastEnd = getEditor().getDocument().getLength();
	}

	// KeyHandler 
	public void keyTyped(KeyEvent e)
	{
		int c = getEditor().getCaretPosition();
		try{
		if(c<lastEnd)
			getEditor().getDocument().remove(c-1,1);
		}catch(Exception e1)
		{
			System.out.println(e1);
		}		
		if(e.getKeyChar()=='$' || e.getKeyChar()=='q')
			insComp();
	}

	public void keyPressed(KeyEvent e)
	{
	}
	public void keyReleased(KeyEvent e)
	{
		try{
		if(e.getKeyChar()=='$' || e.getKeyChar()=='q')
		{
			getEditor().getDocument().remove(getEditor().getCaretPosition()-1,1);
			Elem e4 = new Elem(" ","comp:quad");
			lastEvent.set(getEditor().getDocument().getLength()-1-lastEnd, e4);
		}
		}catch(Exception e1)
		{}		
	}
	
	
	public void changedUpdate(DocumentEvent e)
	{
	}

	public void insertUpdate(DocumentEvent e)
	{
		int tmp = e.getOffset();
		DefaultStyledDocument d = ((DefaultStyledDocument)getEditor().getDocument());
		System.out.print(d.getFont(d.getCharacterElement(tmp).getAttributes()).getName()+"::");
		AttributeSet as = d.getCharacterElement(tmp).getAttributes();
		
		Enumeration attributeNames = as.getAttributeNames();
		System.out.println(d.getCharacterElement(tmp).getAttributes().getAttributeCount());
		try 
		{
			String str = "";			
			System.out.println("AS :: "+as);
			while(attributeNames.hasMoreElements())
			{
				Object o = attributeNames.nextElement();
				str = str + o + ":"+ as.getAttribute(o)+":";
			}				
			String s = getEditor().getText(e.getOffset(),e.getLength());
			for (int i = 0; i < s.length(); i++)
			{
				Elem e1;
				if (s.charAt(i) != '\n')
					e1 = new Elem(s.substring(i, i+1),str);
				else
					e1 = new Elem("\\n",str);

				lastEvent.add(e1);
			}
		}catch(Exception e2){
			System.out.println(e2);
		}
		System.out.println();
		
		try
		{
			String s = getEditor().getText(e.getOffset(),1);
			buffer.concat("<INS>"+s);
		}catch(Exception e1){
			System.out.println(e1);
		}
	}

	public void removeUpdate(DocumentEvent e)
	{
		System.out.println(lastEvent);
		System.out.println("**********************");
		for(int i=e.getLength()-1;i>=0;i--)
		{
			if(e.getOffset()>=lastEnd)
			lastEvent.remove(e.getOffset()-lastEnd+i);
		}
		System.out.println(lastEvent);
		System.out.println("**********************");
	}

	
	public void insertCommand(String cmd)
	{
		// append object name to command
		// pass to execution Q thru framework
		parent.vParseAndAddToExecutionQ(name+" . "+cmd);
	}	

   /**
     * Fetch the list of actions supported by this
     * editor.  It is implemented to return the list
     * of actions supported by the superclass
     * augmented with the actions defined locally.
     */
    public Action[] getActions() {
	Action[] defaultActions = {
	    new NewAction(this),
	    new OpenAction(this),
	    new SaveAction(this),
	    new AddAction(this),
	    new StyledEditorKit.FontFamilyAction("font-family-LucidaSans", "Lucida Sans")
	};
	return TextAction.augmentList(super.getActions(), defaultActions);
    }

    /**
     * Get the resource string, first from a local
     * cache of resources for this class.  If not 
     * found, try the superclass.
     */
    protected String getResourceString(String nm) {
	String str;
	try {
	    str = resources.getString(nm);
	} catch (MissingResourceException mre) {
	    str = super.getResourceString(nm);
	}
	return str;
    }

    /**
     * Create an editor to represent the given document.
     */
    protected JTextComponent createEditor() {
	sc = new StyleContext();
	
	DefaultStyledDocument doc = new DefaultStyledDocument(sc); 
	final JTextPane p = new JTextPane(doc);
	p.setLayout(null);
	p.setDragEnabled(true);
	
	return p;
    }
    
    /**
     * Create menu.
     */
    protected JMenu createMenu(String key) {
	if (key.equals("color")) {
	return createColorMenu();
	}
	return super.createMenu(key);
    }

    JMenu createColorMenu() {
	JMenu menu = new JMenu(getResourceString("colorLabel"));
	JMenuItem miRed = new JMenuItem(resources.getString("Red"));
	miRed.setHorizontalTextPosition(JButton.RIGHT);
	miRed.setIcon(new ColoredSquare(Color.red));
	StyledEditorKit.ForegroundAction redAction = new StyledEditorKit.ForegroundAction("set-foreground-red", Color.red);
	miRed.addActionListener( redAction);
	menu.add(miRed);
	JMenuItem miGreen = new JMenuItem(resources.getString("Green"));
	miGreen.setHorizontalTextPosition(JButton.RIGHT);
	miGreen.setIcon(new ColoredSquare(Color.green));
	StyledEditorKit.ForegroundAction greenAction = new StyledEditorKit.ForegroundAction("set-foreground-green", Color.green);
	miGreen.addActionListener(greenAction);
	menu.add(miGreen);
	JMenuItem miBlue = new JMenuItem(resources.getString("Blue"));
	miBlue.setHorizontalTextPosition(JButton.RIGHT);
	miBlue.setIcon(new ColoredSquare(Color.blue));
	StyledEditorKit.ForegroundAction blueAction = new StyledEditorKit.ForegroundAction("set-foreground-blue", Color.blue);
	miBlue.addActionListener(blueAction);
	menu.add(miBlue);
	return menu;
    }

    JComboBox createFamilyChoices() {
	JComboBox cb = new JComboBox();
	String[] fonts = getToolkit().getFontList();
	for (int i = 0; i < fonts.length; i++) {
	    cb.addItem(fonts[i]);
	}
	return cb;
    }

    // --- action implementations -----------------------------------

    static class OpenAction extends AbstractAction {

	private final Scribepad scribepad;
	OpenAction(final Scribepad scribepad) {
    super("open");
	    this.scribepad = scribepad;
	}

	public void actionPerformed(ActionEvent ae) {
		scribepad.appendText("jordan","foreground:java.awt.Color[r=255,g=0,b=0]");
	}
    }

    static class SaveAction extends AbstractAction {
	private final Scribepad scribepad;
		SaveAction(final Scribepad scribepad) {
    super("save");
	    this.scribepad = scribepad;
	}

	public void actionPerformed(ActionEvent ae) {
		scribepad.next();
	}
    }

    static class AddAction extends AbstractAction {
	private final Scribepad scribepad;
	public AddAction(final Scribepad scribepad) {
		super("add");
		this.scribepad = scribepad;

	}

	public void actionPerformed(ActionEvent ae) {
		JFrame frame = new JFrame();
		JDialog dialog = new JDialog(frame,"Test");
		System.out.println("Add-action has been called ");
		dialog.show();
	}
    }

    public void insComp()
    {
	try{
		Style s = sc.addStyle(null,null);

	    StyleConstants.setComponent(s,new quad());

		StyledDocument doc = (StyledDocument) getEditor().getDocument();
		doc.insertString(doc.getLength()," ",s);
		getEditor().getCaretPosition();
	}catch(Exception e)
	{
		System.out.println(e);
	}
    }

    static class NewAction extends AbstractAction {


	private final Scribepad scribepad;
		NewAction(final Scribepad scribepad) {
    		super("new");
	    	this.scribepad = scribepad;
		}
			
	public void actionPerformed(ActionEvent ae) {
	   if (scribepad.getEditor().getDocument() != null) {
		scribepad.getEditor().getDocument().removeUndoableEditListener(scribepad.undoHandler);
	    }
	    scribepad.getEditor().setDocument(new DefaultStyledDocument());
	    scribepad.getEditor().getDocument().addUndoableEditListener(scribepad.undoHandler);
	    scribepad.resetUndoManager();
	    scribepad.validate();
	}
    }

    /**
     * Draw a colored square.
     */
    class ColoredSquare implements Icon {

	Color color;
	    
	public ColoredSquare(Color c) {
	    color = c;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
	    Color oldColor = g.getColor();
	    g.setColor(color);
	            g.fill3DRect(x, y, getIconWidth(), getIconHeight(), true);
	    g.setColor( oldColor );
	}
	    
	public int getIconWidth() {
	    return 12;
	}

	public int getIconHeight() {
	    return 12;
	}
    }

}
