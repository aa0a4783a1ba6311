import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/** Create a panel and show text in it. Displays text and maintains a history of texts which can be paged
 *  through with the arrow keys (KeyListener).
 *  The class takes a String of HTML text and embeds it in a JTextPane.
 *  Interpreters refer to this class for animated displays.  They may,
 *  for example, introduce font-commands for highlights.
 */
public class TextPanel extends JPanel implements Actor, KeyListener, MouseListener, HyperlinkListener
{
	private JTextPane textArea;
	private String contents, selectedText, color, bgcolor, hiColor, header;
	private int headerlength;
	private Vector history;
	private int histIndex = 0;
	private DefaultHighlighter.DefaultHighlightPainter HLP = new DefaultHighlighter.DefaultHighlightPainter( MyColor.transparentColor("red") );
	private boolean paintedyet = false, enableRecentHighlight = true;
	//Number of characters at the start of the newly appended text that are skipped when highlighting it
	private int offset = 0;
	private Framework framework;
   
	
	
	/** Constructor for a text area with position and size only (SML constructor)
	 *  Recent highlighting is switched on and transparent red shows the latest updates
	 *  Font size initialised to "15"
	 */
	public TextPanel( String x, String y, String width, String height )
	{ 
		init( x, y, width, height, "black", "white", "red", "15" );
	}
	
	
	/** Constructor for a text area has color parameters (SML constructor)
	 */
	public TextPanel(String x, String y, String width, String height, String color, String bgcolor, String hiColor)
	{
		init( x, y, width, height, color, bgcolor, hiColor, "15" );
	}
	
	/** Constructor for a text area has fontSize parameters (SML constructor)
	 */
	public TextPanel(String x, String y, String width, String height, String fontSize)
	{
		init( x, y, width, height, "black", "white", "red", fontSize );
	}
	
	/** Construct the text panel set defaults
	 */
	private void init( String x, String y, String width, String height, String color, String bgcolor, String hiColor, String fontSize )
	{
		/* Uses the position and size of windows shown on screen. */
		this.setBounds( Integer.parseInt(x.trim()),
				        Integer.parseInt(y.trim()),
				        Integer.parseInt(width.trim()),
				        Integer.parseInt(height.trim()) );
		
		// BorderLayout lets the scroll pane fill the whole panel.
		this.setLayout(new BorderLayout());   //Panels default to FlowLayout
		
		/* Set up a JTextPane with Content Type HTML */
        textArea = new JTextPane();
        HTMLEditorKit kit = new HTMLEditorKit();
        kit.setStyleSheet(Util.makess() );
        textArea.setEditorKit( kit );
        
        textArea.setEnabled(true);	
		textArea.setEditable( false );
		
		textArea.addKeyListener(this);
		textArea.addMouseListener( this );
		textArea.addHyperlinkListener( this );
		
		// Font rules go into the kit's style sheet, so they must be added after setEditorKit.
		setFontSize( "body", fontSize );
		setFont( "H1, H2, H3, H4, body", "sans-serif" );

		contents = "";
		selectedText = "";
		history = new Vector();
		// This must follow the contents reset because it replaces contents with the header.
		setColors( color, bgcolor, hiColor );
		
		this.add(new JScrollPane(textArea), BorderLayout.CENTER);	
	}
	
	
	/** Initialise or change size after creation by calling with strings
	 *  Calls the original setBounds (JPanel) with converted strings
	 */
	public void setBounds( String x, String y, String width, String height )
	{
		this.setBounds( Integer.parseInt(x.trim()),
                        Integer.parseInt(y.trim()),
                        Integer.parseInt(width.trim()),
                        Integer.parseInt(height.trim()) );
	}
	
	
	/**  Set the font size for headings or body */
	public void setFontSize( String selector, String size )
	{
		(((HTMLEditorKit)textArea.getEditorKit()).getStyleSheet()).addRule(selector + " {font-size: " + size + " pt; }");
	}
	
	
	/**  Show the css for the textArea */
	public void showcss()
	{
		Util.showss( (((HTMLEditorKit)textArea.getEditorKit()).getStyleSheet()), "" );
	}
	
	/**  Set the font size larger for visually impaired */
	public void setFontLarge()
	{
		StyleSheet ss = (((HTMLEditorKit) textArea.getEditorKit()).getStyleSheet());
		ss.addRule( "H3, H4, body" + " {font-size: 30 pt; }");
		ss.addRule( "H1, H2 {font-size: 35 pt; }");
	}

	
	/**  Set the font for headings and body */
	public void setFont( String selector, String family )
	{
		(((HTMLEditorKit)textArea.getEditorKit()).getStyleSheet()).addRule(selector + " {font-family: " + family + " }");
	}
	
	
	/** Set the colors for the editor's body text, selection color and background.
	 */	
    public void setColors( String color, String bgcolor, String hiColor)
    {
    	this.color = color;
    	this.bgcolor = bgcolor;
    	this.hiColor = hiColor;
		//Insert header at top of page
		header = new String("<body color="+this.color+" bgcolor="+this.bgcolor +" >");	
		headerlength = header.length();
		// Resetting contents to the new header discards the text of the current page.
		contents = header;
    }

	
	/** Store the current page in the history and start a new page with the given contents.
	 */	 
	public void newPage(String contentsToAdd)
	{
		//Store the existing text on the working buffer and clear the form for new text
		if ( !contents.equals("") ) history.add( contents );
		
		//Start a fresh page with the header
		contents = header;
		// Clearing the pane makes the next paint start its highlight at 0, so the whole new page
		// counts as recent.
		textArea.setText("");
		offset = 0;
		
        // histIndex equal to history.size() means the live page is shown. Lower values index
        // stored pages.
        histIndex = history.size();
		this.append(contentsToAdd, 0);
	}
	
	
	/** Add an image to the panel using the framework path and a file name.
	 *  Does not sync as this causes a change in the setText() of the JTextPane.
	 */	 
	public void addImage(String fileName)
	{
		// The path is joined directly to the file name, so it must end with its own separator. The
		// image appears at the next paint.
		contents += "<img src=" + framework.path + fileName + ">";
	}

	
	public void u()
	{
	}
	public void enableRH()
	{
		enableRecentHighlight = true;
	}
	public void disableRH()
	{
		enableRecentHighlight = false;
	}
	/**
	 * Override the standard paint() method.  
	 * Paints highlighted added text over previous text.
	 *
	 * @param	g	The default graphic context.
	 */
	public void paint( Graphics g )
	{
		//Length of the text before this update; the highlight starts there (plus offset)
		int start = (this.textArea.getDocument()).getLength();
		this.textArea.setText(contents);
		try
		{
			if( paintedyet && enableRecentHighlight )
			{		
				int end   = (((this.textArea).getDocument()).getLength());
				((this.textArea).getHighlighter()).addHighlight( start+offset, end, HLP);
			}
			else
			{
				// The first paint has no earlier text to compare against, so it only marks the
				// panel as drawn.
				paintedyet = true;
			}
		}
		catch (Exception ex)
		{
			System.out.println(ex);
		}
		//Paint the text pane with the selection highlighted
		super.paint(g);
	}
	
	/** synchronise the view with the contents (only if we've drawn this panel at least once).
	 */
	public void sync()
	{
		// Before the first paint this does nothing, and paint loads contents itself. After a sync,
		// the next paint finds no length change, so it adds no new highlight.
		if( paintedyet ) this.textArea.setText(contents);
	}
	
	/**Add text without syncing with screen
	 */
	public void append(String newContent, int ioff)
	{
		offset = ioff;
		contents += newContent;
	}
	
	/**Add text on new line after a single colon 
	 */
	public void colon(String s)
	{
		this.append("<br>" + s, 1);
	}
	
	/**Add a newline without text (to get space)
	 */
	public void colon()
	{
		this.append("<br>", 1);
	}
	
	/**Add text on new line after a double colon 
	 */
	public void doubleColon(String s)
	{
		this.append("<br><br>" + s, 2);
	}
	
	/**Add a newline without text (to get space)
	 */
	public void doubleColon()
	{
		this.append("<br><br>", 2);
	}
	
	/**Add text on the same line (with no space) after a hyphen
	 */
	public void hyphen(String s)
	{
		this.append(s, 0);
	}
	
	/**Add a space (nothing else)
	 */
	public void hyphen()
	{
		this.append(" ", 0);
	}
	
	/**Start a new page with the given text
	 */
	public void bang(String s)
	{
		this.newPage(s);	
	}
	
	/**Add a newpage (with nothing else)
	 */
	public void bang()
	{
		this.newPage("");	
	}
	
	
	/**Respond to clicking on a hyperlink
	 */
	public void hyperlinkUpdate( HyperlinkEvent event )
	{
		if( event.getEventType() == HyperlinkEvent.EventType.ACTIVATED )
		{
			// Drops the first five characters of the URL, such as a five-character scheme like
			// "file:", and refers to the rest.
			framework.refer( (event.getURL()).toString().trim().substring(5) );
		}	
	}
	
	 
	/**Clear the current selection on a click
	 */
	public void mouseClicked( MouseEvent me )
	{
		if ( (this.textArea).getSelectedText() == null )
			selectedText = "";
	}
	
	//Respond to a single click and send text cursor text to highlight
	public void mousePressed(MouseEvent me)
	{
		//Tell the other panels about a previous deactivation
		if( !selectedText.equals("") && selectedText != null )
		{
			String mess[] = { "deActivate", selectedText };
			framework.broadcast(mess, this);
		}
		//Deselect the last text and option for it
		selectedText = "";
	}
	
	//Respond to mouse button remove from a single click, or a drag-release
	public void mouseReleased(MouseEvent me)
	{
		if ( (this.textArea).getSelectedText() != null )
		{
			// Trimming means a selection of only whitespace is never broadcast.
			selectedText = ((this.textArea).getSelectedText()).trim();
			Debug.write(1, "Selected Text= " + selectedText);
			if( !selectedText.equals("") )
			{
				String mess[] = { "activate", selectedText };
				framework.broadcast(mess, this);
			}
		}		 
	}
	
	public void mouseEntered(MouseEvent me)
	{
		
	}
	
	public void mouseExited(MouseEvent me)
	{
		
	}
	
	/**Respond to key presses for scrolling forward and backwards.  */
	public void keyReleased(KeyEvent ke)
	{
		int code = ke.getKeyCode();
		//Left key 
		if(code == KeyEvent.VK_LEFT)
		{
			// histIndex stays within 0..history.size(). Left stops at the oldest page.
			if(histIndex <= 0)
			{
				histIndex = 0;
			}
			else textArea.setText((String) history.get(--histIndex));
		}
		//Up key to go to the beginning of the history
		else if(code == KeyEvent.VK_UP)
		{
			if( (history.size() > 0) )
			{
				textArea.setText((String) history.get(0));
				histIndex = 0;
			}
		}
		//Right key 
		else if(code == KeyEvent.VK_RIGHT)
		{
			if (histIndex>=history.size())
			{
				histIndex = history.size();
			}
			else if (histIndex==(history.size()-1))
			{
				histIndex = history.size();
				textArea.setText(contents);
				
			}
			else
			{
				textArea.setText((String) history.get(++histIndex));
			}
			
			
		}
		//Down key (to get back to current text)
		else if(code == KeyEvent.VK_DOWN)
		{
			if ( histIndex<history.size() )
			{
				textArea.setText(contents);
				histIndex = history.size();
			}
		}
			
	}
	public void keyTyped(KeyEvent ke)
	{

	}
	public void keyPressed(KeyEvent ke)
	{

	}

	
	/** Mark the text with tags in the order they occur in s1, and a given hex string colour.
	 *  Enclose them in specified font color tags
	 */
	public void HF( String s1, String s2 )
	{
		contents = Hmany(contents, s1, "<font color=" + s2 + ">" );
		
		this.sync();
	}
	
	
	/** Mark the text with tags in the order they occur in s1, and a named background colour.  
	 *  Enclose them in specified font bgcolor tags
	 */

	public void H( String s1, String s2 )
	{
		// The background colour is looked up by name and made transparent, unlike HF, which uses
		// the colour string as given.
		contents = Hmany(contents, s1, "<font bgcolor=" +  MyColor.getTransparentColor( s2 ) + ">" );
		
		this.sync();
	}
	
	
	/** Mark the text with H tags in order of s1, s2 ...
	 *  Enclose them in specified font tags
	 */
	public static String Hmany( String contents, String tags, String fontSpec )
	{
		String stmp = "";
		//Extract a tokenizer from tags
		StringTokenizer st = new StringTokenizer(tags, ",", false);
		//pos is where the unprocessed part of contents begins
		int pos = 0, startInd, endInd;
		String st1, openTag, closeTag;
		while ( st.hasMoreTokens() )
		{
			st1 = (st.nextToken()).trim();
			openTag = "<" + st1 + ">";
			startInd = contents.indexOf( openTag, pos );
			closeTag = "</" + st1 + ">";
			if (startInd == -1) endInd = -2;
			else endInd = contents.indexOf( closeTag, startInd );
			
			// A missing tag is reported and skipped. The text for the remaining tags is still
			// processed.
			if( startInd == -1 )
				Notifier.showError("Highlighting Error", "Start highlight tag " + openTag + " not found.  Tags must be present in the text in the order " + tags);
			else if( endInd == -1 )
				Notifier.showError("Highlighting Error", "End highlight tag " + closeTag + " not found.  Tags must be present in" + contents.substring(startInd) + " in the order " + tags);
			else 
			{
				// For example, "<a>x</a>" with tags "a" and fontSpec "<font color=red>" becomes
				// "<a><font color=red>x</font></a>".
				stmp += contents.substring(pos, startInd + openTag.length()) + fontSpec;
				stmp += contents.substring(startInd + openTag.length(), endInd);
				stmp += "</font>";
				// The closing tag stays in the unprocessed part, so later tags are searched after
				// it.
				pos = endInd;
			}
		}
		return stmp + contents.substring(pos);
	}
	
	
	/** Unmark the text using given tags in the order of s1, to remove font-coloring
	 */
	public void U( String s1 )
	{
		contents = Uinternal( contents, s1 );
		// Offset 0 makes the next paint's highlight range empty rather than starting past the end,
		// since sync has already made the shown length current.
		this.offset = 0;
		this.sync();
	}
	
	
	/** Unmark the text using given tags (passed as a string) in the order of s1, s2 ...
	 */
	public static String Uinternal( String contents, String tags )
	{
		String stmp = "";
		//Extract a tokenizer from tags
		StringTokenizer st = new StringTokenizer(tags, ",", false);
		
		int startInd = 0, tagStartInd, tagEndInd, fontStartInd, fontEndInd;
		int endInd;
		String st1, st2, st3, st4;
		while ( st.hasMoreTokens() )
		{
			st1 = (st.nextToken()).trim();
			st2 = "<" + st1 + ">";
			st3 = st2 + "<font "; 
			st4 = "</font></" + st1 + ">";
			// This undoes Hmany: "<a><font color=red>x</font></a>" becomes "<a>x</a>". A tag with
			// no font directly inside it is passed over silently.
			tagStartInd = contents.indexOf( st3, startInd );
			if ( tagStartInd > -1 )
			{
				tagEndInd = tagStartInd + st2.length();
				fontStartInd = contents.indexOf( ">", tagEndInd ) + 1;
				endInd = contents.indexOf( st4, fontStartInd );
				fontEndInd = endInd + ("</font>").length();
				
				//Build up the string from bits
				stmp += contents.substring( startInd, tagEndInd ) + contents.substring( fontStartInd, endInd );
				// The search resumes at the closing tag, so the next substring keeps "</a>".
				startInd = fontEndInd;
			}
		}
		return stmp + contents.substring(startInd);
	}
	
	
	public void receiveBroadcast(String mess[])
	{
	}

	
	public Object get(String s)
	{
		return s;
	}
	
	
	public void registerObject(String label, Object object)
	{
	}
	
	
	public void setFramework(Framework framework)
	{
		this.framework = framework;
	}
	
	
	public void hide()
	{
		framework.hide(this);
	}
	
	
	public void show()
	{
		framework.show(this);
	}
	
	
	public void displayMessage (String title, String mess)
	{
		Notifier.showMessage (title, mess);
	}
	
	
	public void displayInformation (String title, String info)
	{
		Notifier.showInformation (title, info);
	}
	
	
	/**Write the goings on in the panel as an html document to the path specified
	 */
	public void createHTMLDoc(String path)
    {
        //Create or open a destination file
        OutputStream out = null;

        try
        {
            File fileSpec = new File(path+".html");
            // Opening without append empties or creates the file first, so the appending write
            // below produces a fresh document.
            out = new BufferedOutputStream( new FileOutputStream(fileSpec ) );
            this.appendFile(path+".html");

        }
        catch (IOException ex)
        {
                ex.printStackTrace();
                Notifier.showError("While writing " + path + ".html", ex.toString());
        }
       
        finally
        {
            try{ if (out != null) out.close(); } catch(Throwable t) {}
        }
    }
	
	
	/**Append input and output to a given file
	 */
	public void appendFile( String path ) throws IOException
	{

	   FileWriter b = new FileWriter( path, true );

	   String OPEN = new String( "<html><body>");
	   String CLOSE = new String( "</body></html>");
	   b.write(OPEN);
	   
	   if(history.size() > 0 )
	   {
		   // Stored pages come first, each followed by a rule, and the live page comes last.
		   for(int j=0;j<history.size();j++)
		   {
			   b.write((String) history.get(j));
			   b.write("<br><hr><br>");
		   }
		   
	   }
	   
	   b.write(contents);
	   b.write(CLOSE);
	   b.close();  
	 }
	
	
	/**Return the history and current contents of the panel as html under a heading with the given title
	 */
	public String writeContents(String title)
    {
		//Heading
        String html = new String("<h2>Panel " + title + "</h2>");
		if(history.size() > 0 )
		{
			for(int j=0;j<history.size();j++)
			{
				// Each stored page is preceded by a rule. The live contents follow the last one.
				html += "<hr><br>" + (String) history.get(j);
			}
		}
		//Panel's contents
		html += contents + "<br>";
		return html;
    }
	
	
	/**
	 * Print the elements of the panel's document (for debugging purposes)
	 */
	public void printelements()
	{
		//Access the root element of the document.
		Element root = (this.textArea).getStyledDocument().getDefaultRootElement();
		ElementIterator ei = new ElementIterator(root);
		Element element;
		while((element = ei.next()) != null)
		{
			System.out.println(element);
		}
	}
}// end: class TextPanel
