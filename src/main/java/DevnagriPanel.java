/*
 * Shows HTML text in a read-only JTextPane and can turn romanized input into Devanagari through a
 * lookup table. setFramework must run first: it stores the framework, whose path locates the table
 * file. readUnicodeFile fills the table, and createOtherSymbols then derives further entries from
 * it. The Actor commands translate their data when marathi mode is on and pass it to setText, add
 * or append, which rebuild the pane from header, contents and footer. setText keeps earlier pages
 * in history for arrow-key browsing, mouse selections are broadcast through the framework, and H
 * and U add or remove highlight font tags inside contents.
 */
import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.StyledDocument;

public class DevnagriPanel extends JPanel implements Actor, KeyListener, MouseListener, HyperlinkListener
{	
	private JTextPane textArea;
	private String selectedText;
	/**
	 * contents is the page body without header, footer or highlight tags. header is rebuilt by
	 * setColors and extended by setFont.
	 */
	private String 	contents, color, bgcolor, hiColor, hStart, hEnd, header, footer;
	/**
	 * history holds earlier contents values saved by setText. histIndex equals history.size()
	 * while the current page is shown.
	 */
	private Vector 	history;
	public  Hashtable 	unicodes;
	private int		histIndex = 0;
	private StyledDocument doc;

	private Framework framework;

	/**
	 * While true, colon, doubleColon, hyphen and bang pass their data through
	 * parseAndReplaceSring.
	 */
	private boolean marathi = true;

	// Initialises the panel with the given position, width and height
   	public DevnagriPanel(String x, String y, String width, String hght) 
	{
		init(x, y, width, hght, "black", "white", "red");
	}

	public DevnagriPanel(String x, String y, String width, String hght, String color, String bgcolor, String hiColor) 
	{
		init(x, y, width, hght, color, bgcolor, hiColor);
	}
	
	private void init(String x, String y, String width, String hght, String color, String bgcolor, String hiColor) 
	{
		setBounds(Integer.parseInt(x.trim()), Integer.parseInt(y.trim()), 
				Integer.parseInt(width.trim()), Integer.parseInt(hght.trim()));

        	setLayout(new BorderLayout());
		
		doc = new DefaultStyledDocument();

		textArea = new JTextPane(doc); 

		textArea.setContentType("text/html");
		textArea.setEnabled(true);
		textArea.setEditable(false);
		textArea.addKeyListener(this);
		textArea.addMouseListener(this);
		textArea.addHyperlinkListener(this);
		
		// footer and contents are set before setColors because setColors renders
		// header+contents+footer right away.
		footer		= new String("");
		contents 	= new String("");
		selectedText= new String("");

		history	=  new Vector();
        	
		hEnd 		= new String("</font>");
		setColors(color, bgcolor, hiColor);

		JScrollPane scrollpane= new JScrollPane(textArea);

		add(scrollpane, BorderLayout.CENTER);
		
		// The table starts empty and is filled only when setFramework runs, so until then check is
		// false and code returns its input unchanged.
		unicodes = new Hashtable();
	}	

	// method to convert String to Unicode
	public String convertStringToUnicode(String utext)
	{

		if(utext.equals(null))
			return utext;

		StringBuffer str = new StringBuffer(utext.length());

		// Take the unicode code point in the hex format
		String hexStr = utext.substring(2);
		
		// Create the integer representing the code point
		char hex = 0;
		try
		{
			// The first two characters of the token are dropped and the rest is read as
			// hexadecimal; the cast keeps only the low 16 bits. On a parse failure the exception
			// is printed and hex stays 0.
			hex = (char) Integer.parseInt(hexStr,16);
		}
		catch(NumberFormatException nfe)
		{
			System.out.println(nfe);
		}

		// Only append the character if its code point is defined
		if(Character.isDefined(hex)){
			// If the code point is undefined, an empty string is returned.
			str.append(hex); 
		}
		return str.toString();
	}

	// method to read the file.
	public void readUnicodeFile(String urlStr)
	{

		// framework must already be set, because its path is the base for the relative file name.
		String unicodeFileUrl = framework.path + urlStr;
		BufferedReader buffreader = null;
		try
		{
			URL url = new URL(unicodeFileUrl);

			InputStream ds = url.openStream();
			buffreader = new BufferedReader(new
				InputStreamReader(ds));
			String line = null;

			while((line=buffreader.readLine()) != null )
			{
				// Lines with fewer than two whitespace-separated tokens are skipped. The first
				// token gives the value and the second the key; any later tokens are ignored.
				if(new StringTokenizer(line).countTokens() > 1)
				{

					StringTokenizer stringTokens= new
						StringTokenizer(line);

					String uniCode=convertStringToUnicode(stringTokens.nextToken().trim());
					String chatureCode = stringTokens.nextToken().trim();
					// A repeated key overwrites the value from the earlier line.
					unicodes.put(chatureCode,uniCode);
				}
			}

			// addition to the hashtable separately
			createOtherSymbols();
		}
		catch (Exception e) 
		{
			// Any failure is reported, and entries already put in the table stay there.
			Notifier.showError("While reading " + urlStr, e.toString());
		}
		finally
		{
			try{ if (buffreader != null) buffreader.close(); } catch(Throwable t) {}
		}
	}

	private void createOtherSymbols()
	{
		// normalChars and marathiChars are parallel, 35 entries each; matraChars and
		// newNormalChars are parallel, 9 entries each.
		String[] normalChars = {"a","aa","i","ii","u","uu","e","ai","o","au",
					"am","a:",".m",".n",
					"~","+","-","*","=",
					"<",">","</",",",".",":",";",
					"(",")","%","R^i","R^I",".c",".C",".N"," "};
		String[] matraChars = { "\u093e","\u093f","\u0940","\u0941","\u0942","\u0947","\u0948","\u094b","\u094c"};
		String[] marathiChars = {"\u0905","\u0906","\u0907","\u0908","\u0909","\u090a","\u090f","\u0910","\u0913","\u0914",
				"\u0905\u0902",
				"\u0905\u0903", // a: is visarga
				"\u0902", // .m is anuswara
				"\u0902",
				"\u200c","+","-","*","=",
					"<",">","</",",",".",":",";","(",")","%",
						"\u090b","\u0960","\u0945","\u0949","\u0901",
							"&nbsp;"};
		String[] newNormalChars = {"aa","i","ii","u","uu","e","ai","o","au"};

		// The keys are copied before the table is changed, so derived entries are not derived
		// again.
		String[] hkeys = new String[unicodes.size()];

		Enumeration enu = unicodes.keys();
		int i =0;
		while(enu.hasMoreElements())
		{
			hkeys[i] = (String)enu.nextElement();
			i++;
		}

		for(int ki=0; ki < hkeys.length; ki++)
		{

			String val = (String) unicodes.get(hkeys[ki]);
			// Each key loses its last character to form a stem. A key such as "ka" gives the stem
			// "k" and new keys "kaa", "ki" and so on, each mapped to the value of "ka" plus the
			// matching matraChars entry.
			String hKey = hkeys[ki].substring(0,hkeys[ki].length()-1);
		
			for (int kj=0; kj < newNormalChars.length; kj++)
			{
				unicodes.put(hKey+newNormalChars[kj],val+matraChars[kj]);
			}
		}

		for(int ki=0; ki < hkeys.length; ki++)
		{	
			String virama = "\u094d";

			String val = (String) unicodes.get(hkeys[ki]);
			String hKey = hkeys[ki].substring(0,hkeys[ki].length()-1);
		
			// This reads values after the first loop has run, so a value that loop overwrote is
			// the one used. The stem alone maps to value+virama, and the stem plus a space maps to
			// the value followed by &nbsp;.
			unicodes.put(hKey,val+virama);
			unicodes.put(hKey+" ",val+"&nbsp;");
		}
		
		// These fixed symbols are put last, so they replace any file or derived entry with the
		// same key.
		for(int ki=0; ki < normalChars.length; ki++)
		{
			unicodes.put(normalChars[ki], marathiChars[ki]);
		}
	}

	/**
	 * Each call appends another font tag to header. It shows only at the next render, and the next
	 * setColors discards it.
	 */
	public void setFont(String fname, String size)
	{
		header = header + "<font size=" + size + " face=" + fname + ">";
	}

	public void setColors(String color, String bgcolor, String hiColor)
	{
		this.color = color;
		this.bgcolor = bgcolor;
		this.hiColor = hiColor;

		// Rebuilding header drops any setFont tags. The current contents are then shown without
		// highlight.
		header	= new String("<body color=" + this.color + " bgcolor=" + this.bgcolor + " >");
		hStart 		= new String("<font color=" + this.hiColor + " bgcolor= FFFFBB >");
		textArea.setText(header+contents+footer);
	}

	public String parseAndReplaceSring(String inputString)
	{
		String outputString = "";
		int m = 0, n = 1;

		// The trailing space lets a last stem match a key that ends in a space, such as the
		// stem+space entries.
		inputString = inputString + " ";

		while(inputString.length() != 0)
		{
			// handle the amp entity.
			//tmp solution to handle &nbsp;
			if(inputString.startsWith("&"))
			{
				// Leading entities are copied unchanged up to their ';'. An '&' with no ';' after
				// it goes on to normal matching.
				while(inputString.startsWith("&"))
				{
					int e = inputString.indexOf(";");
							
					if( e!= -1)
					{

						String tmp =inputString.substring(inputString.indexOf("&"),(e+1));
						inputString=  inputString.substring(e+1);

						outputString = outputString + tmp;
					}
					else
					{
						break;
					}
				}
			}

			// m is always 0, so this looks for the shortest prefix of the remaining input that is
			// a key.
			while(n<=inputString.length() && (!check(inputString.substring(m,n))))
				n++;

			if(n<=inputString.length() )
			{

				// The match is extended while each longer prefix is still a key. If "k" and "kaa"
				// are keys but "ka" is not, only "k" is taken.
				while((n <=inputString.length() ) && (check(inputString.substring(m,n))))
					n++;

				n--;
				String t = inputString.substring(m,n);
				String tCode = code(t);

				String tag = null;

				// A match that translates to "<" starts a tag. Text up to the next '>' is copied
				// unchanged, and the tag "e" copies everything before "</e>" without translating
				// it.
				if(tCode.equals("<") && inputString.indexOf(">",n+1) != -1)
				{
					int cend = inputString.indexOf(">",n+1);
					String tg = inputString.substring(n,cend);
					if(tg.equals("e"))
					{
						int metatag = inputString.indexOf("</e>",cend);
						if(metatag == -1)
						{
							// Without a closing </e>, the rest of the input is output
							// untranslated.
							outputString = outputString + inputString;
							System.out.println("There is no closing tag for <e>");
							return outputString;
						}
						tg = inputString.substring(cend+1,metatag);
						outputString = outputString + tg;
						inputString = inputString.substring(metatag+4);
					}
					else 
					{
						tag = "<"+tg+">";
						outputString = outputString+tag;
						inputString = 
							inputString.substring(tag.length());
					}
				}
				else if(tCode.equals("</") && inputString.indexOf(">",n+1) != -1)
				{
					int cEnd = inputString.indexOf(">",n+1);
					if(cEnd != -1)
					{
						String endTag = 
						inputString.substring(n-2, cEnd+1);
						outputString = outputString + endTag;
						inputString = 
							inputString.substring(endTag.length());
					}
				}
				else
				{
					// Translated output is added, and the matched n characters are consumed.
					outputString = outputString + tCode;
					inputString = inputString.substring(n);
				}
				n = 1; m = 0;
			}
			else
			{
				// No prefix matched, so n is the remaining length plus 1. Four or fewer characters
				// are copied as they are and the loop ends; otherwise one character is copied and
				// matching starts again after it.
				if(n<=5)
				{
					outputString = 	outputString + inputString;
					break;
				}
				else
				{
					outputString = outputString + (inputString.substring(0,1));
					inputString = inputString.substring(1);
					n = 1;m = 0;
				}
			}
		}
		return outputString;
 	}

	public boolean check(String code )
	{

		if(unicodes.containsKey(code))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public String code(String code )
	{
		if(unicodes.containsKey(code))
		{
			return (String)unicodes.get(code);
		}
		else
		{
			return code;
		}

	}

	public void setText(String s)
	{

		// histIndex is reset to history.size() even when nothing is saved.
		if (!contents.equals("")) history.add(new String(contents)); histIndex = history.size();
 
		// The new text is shown highlighted, but contents stores it plain, so the next render
		// shows it without highlight.
		textArea.setText(header+hStart+s+hEnd+footer);

		contents = s;
	}

	//Add the text on new line
	public void add(String text)
	{

		// New text goes on a new line; earlier contents appear plain and only the newest piece is
		// highlighted.
		text = "<br>" +text;

		textArea.setText(header+contents+hStart+text+hEnd+footer);
		contents = contents + text;
	}

	//same as add() method except for <br>
	//This method appends the text into the same line where last text was written.
	public void append(String text)
	{

		textArea.setText(header+contents+hStart+text+hEnd+footer);
		contents = contents + text;
	}


	// ----- Actor Interface --------
	
	public void colon(String data)
        {

		if(marathi)
			data = parseAndReplaceSring(data);
		add(data);
	}
	
	public void colon(){

		add("");
	}
	
	public void doubleColon(String data){

		if(marathi)
			data = parseAndReplaceSring(data);
		// Together with add's own line break, this leaves a blank line before the data.
		add("<br>" + data);
	}
	
	public void doubleColon(){

		add("<br>");
	}

	public void hyphen(String data)
        { 		
		if(marathi)
			data = parseAndReplaceSring(data);
		append(data);
	}
	
	public void hyphen(){
		append(" ");
	}
	
	public void bang(String data)
        {

		if(marathi)
			data = parseAndReplaceSring(data);
		setText(data);
	}
	
	public void bang(){
		setText("");
	}
	
	/**
	 * Appended as given, whatever the marathi mode.
	 */
	public void raw(String data){
		append(data);
		}
	
	public void marathi(String mode)
	{
		// Only the exact string "true" turns translation on; any other value turns it off.
		if(mode.equals("true"))
			marathi = true;
		else
			marathi = false;
	}
	
	public void hyperlinkUpdate(HyperlinkEvent e){ // actor marked for hyperref

		// The first five characters of the activated URL are dropped before it is passed to
		// framework.refer, so "abcd:target" becomes "target".
		if(e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
			framework.refer(e.getURL().toString().trim().substring(5));
	}

	//java.awt.event.MouseListener Interfaces	
	public void mouseClicked(MouseEvent e)
	{
		if(textArea.getSelectedText()==null)
			selectedText = "";
	}	

	public void mousePressed(MouseEvent e)
	{
		// A selection remembered from the last release is withdrawn with a deActivate broadcast,
		// so every activate is later matched by a deActivate.
		if(!selectedText.equals("") && selectedText!=null )
		{
			String[] msg = new String[]{"deActivate", selectedText};
			framework.broadcast(msg, (Actor)this);
		}
		selectedText = "";
	}

	public void mouseReleased(MouseEvent e)
	{
		if(textArea.getSelectedText()!=null)
		{
			selectedText = textArea.getSelectedText().trim();

			Debug.write(1, "Selected Text= "+selectedText);
			
			if(!selectedText.equals(""))
			{
				String[] msg = new String[]{"activate", selectedText};
				framework.broadcast(msg, (Actor)this);
			}
		}		
	}
	
	public void mouseEntered(MouseEvent evt) { }

	public void mouseExited(MouseEvent evt) { }
	
	//java.awt.event.KeyListener Interfaces	

	public void keyPressed(KeyEvent evt) {}

	public void keyTyped(KeyEvent evt) {}

	public void keyReleased(KeyEvent evt) 
	{

		int keyCode = evt.getKeyCode();

		if(keyCode==KeyEvent.VK_LEFT)
		{
		
			// History entries are stored without header or footer, so they are shown without the
			// header's colors. With histIndex 3 and three entries, Left shows entry 2.
			if(histIndex <=0)
			{
				histIndex = 0;
				Notifier.showMessage("Reached First Page");
			}
			else
				textArea.setText((String)history.get(--histIndex));
		}
		else if (keyCode==KeyEvent.VK_UP && history.size() > 0)
		{
			textArea.setText((String)history.get(0));
			histIndex = 0;
		}
		else if (keyCode==KeyEvent.VK_RIGHT)
		{
			// From the last entry or past it, Right goes back to the current contents and sets the
			// index to history.size().
			if(histIndex >=history.size() -1)
			{
				histIndex = history.size();
				textArea.setText(contents);
			}
			else
				textArea.setText((String)history.get(++histIndex));
		}
		else if (keyCode==KeyEvent.VK_DOWN)
		{
			textArea.setText(contents);
			histIndex = history.size();
		}
	}
	
	// command defination.
	
	// Console h <h-name> <color>
	public void H(String hName, String color)
	{
		
		String tag =  "<" + hName.trim() + ">";

		int start = contents.indexOf(tag);
		// This searches for the first closing tag after the first opening tag. If start is -1 the
		// search begins at 0, and substring(0, -1) then throws.
		int end = contents.indexOf("</" + hName.trim() + ">", start); 
		try
		{
			String col = MyColor.getTransparentColor(color);
							       
			// For example, "<x>abc</x>" becomes "<x><font bgcolor=col>abc</font></x>".
			contents = contents.substring(0, start) +
				contents.substring(start, start+tag.length()) +
				"<font bgcolor=" + col + ">"		+
				contents.substring(start+tag.length(), end) 		+ 
				"</font>" 				+ 
				contents.substring(end);
			
			textArea.setText(header + contents + footer);
		}
		catch(StringIndexOutOfBoundsException sie)
		{
			// The exception is mapped to a message according to which tag was not found.
			if( start == -1)
			{
				Notifier.showError("Highlighting Error","Start highlight tag <" + hName.trim() + "> not found. There should be no space before or after the tag name.");
			}
			else if( end == -1)
			{
				Notifier.showError("Highlighting Error","End highlight tag </" + hName.trim() + "> not found. There should be no space before or after the tag name.");
			}
			else
			{
				Notifier.showError("Highlighting Error","Problem encountered for highlighting '" + hName.trim() + "'");
			}
		}
	}

	// Console u <h-name>
	public void U(String hName)
	{
		String tag =  "<" + hName.trim() + ">";

		// This finds the first highlight font tag after the opening tag and the last "</font>"
		// before the closing tag. H's result is turned back into "<x>abc</x>".
		int colorStart = 
			contents.indexOf("<font bgcolor=", contents.indexOf(tag)+tag.length());

		int colorEnd =  	
			contents.lastIndexOf("</font>", 
				contents.indexOf("</" + hName.trim() + ">", colorStart)
			);
	
		// A highlight that starts after the closing font tag is outside the tag's range. Setting
		// -1 makes the substring below throw, which reports "not found".
		if(colorStart > colorEnd)
			colorStart = -1;

		try
		{
			/****** The Strategy applied :
			 ****** The string is divided into three parts
			 ****** str1 : from the beginning of the string to the start current
			 		highlight
			 ****** str2 : the text between the highlight font tag and its closing tag
			 ****** str3 : remaining part of the string after the closing font tag */

			contents = contents.substring(0, colorStart) +
				contents.substring(contents.indexOf(">",colorStart)+1, colorEnd) +
				contents.substring(colorEnd+7);

			textArea.setText(header + contents + footer);
		}
		catch(StringIndexOutOfBoundsException sie)
		{
			if(colorStart != -1 && colorEnd != -1)
			{
				Notifier.showError("Unhighlighting Error", "Problem encountered for unhighlighting '" + hName.trim() + "'");
			}
			else
			{
				Notifier.showError("Unhighlighting Error", "Highlighting not found for tag <" + hName.trim() + ">");
			}
		}
	}

	public void receiveBroadcast(String[] data){}
	
	/**
	 * Returns its argument unchanged.
	 */
	public Object get(String methodName){
		return methodName;
	}
	
	public void registerObject(String target, Object source){}
	
	// stores the framework reference and loads the unicode table
	public void setFramework(Framework f)
	{
		// Each call reads the table file again and repeats the derived entries.
		framework = f;

		//need to call this only one time 
		readUnicodeFile("devnagriunicodes.txt");
	}
	
	/**
	 * Hiding and showing are delegated to the framework with this panel as the target.
	 */
	public void hide() { framework.hide(this); }
	
	public void show() { framework.show(this); }
}
