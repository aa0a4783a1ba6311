/*
 * Runs a lesson player window. It parses a lesson file into the current lesson, builds a menu bar
 * from that lesson's bookmarks and glossary items, and turns menu commands into lesson navigation,
 * printing and geometry drawing modes. A shared name-to-object store holds every registered
 * object: registerObject places Components on the content pane, and Actors are given this
 * framework and queued. broadcast sends messages to every Actor in the store. Lessons suspended by
 * refer go on a stack, so nextLesson can resume the lesson that referred them. executeFramework
 * must run first, because it creates the parser, glossary and store entries that everything else
 * uses.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

public class Framework extends JFrame implements Actor, ActionListener, KeyListener
{

	private Parser         parser;
	/**
	 * Stack of lessons suspended by refer. nextLesson resumes the last element, and Back and
	 * Reload replay the lessons starting from the first.
	 */
	private Vector         lessons;
	/**
	 * Content-pane components saved while bigpanel is shown. A null value means bigpanel is not
	 * displayed, and makebigpanel uses that to decide whether to show or restore.
	 */
	private Component[]    comps;
	private int            ncomps;
	private TextPanel      bigpanel;
	public  Lesson         currentLesson;
	public  Framework      gui = null;
	public  TimerPanel     t;
	public  Glossary       glossary;
	public  shikav  applet = null;
	/**
	 * Name-to-object registry read by get, broadcast and the print methods. reset rebuilds it with
	 * only "gui" and "glossary".
	 */
	public 	Hashtable      store = new Hashtable(); 
	/**
	 * Actors in registration order. Each later registration is forwarded to all of them, and the
	 * drawing-mode commands use the first Geometry found here.
	 */
	private Vector         panelQueue = new Vector(); 
	
	public Object valueOfLastCommand = new Object();

	/**
	 * When true, nextLesson with an empty stack stays silent instead of showing the end notice.
	 */
	public  boolean suppressExiting = false;
	public  boolean suppressTimer = false;
	public  boolean isFrameworkApplet;
	
	public	String filename = null;
	public  String path;
	public  String bookmark = null;
	public String toWrite = new String("");

	/**
	 * Leaves every field at its default, so executeFramework must be called before any other
	 * method.
	 */
	public Framework()
	{
	}

	public Framework(String file, String path, String bookmark, 
				boolean isFramAppl, shikav book)
	{
		this.applet = book;
		executeFramework(file, path, bookmark, isFramAppl);
	}

	public Framework(String file, String path, String bookmark, 
				boolean isFramAppl)
	{
		executeFramework(file, path, bookmark, isFramAppl);
	}

	
	/**
	 * Stores the arguments, then creates the window, timer panel, glossary, parser and full-screen
	 * bigpanel before loading the file, so run finds them all ready. A close request runs
	 * printlecfile and then the end notice.
	 */
	public void executeFramework(String file, String path, String bookmark, 
						boolean isFramAppl)
	{
		shikav.FrameworkCount++;

		filename = file;
		this.path = path;
		this.bookmark = bookmark;
		isFrameworkApplet = isFramAppl;

		gui = this;

		// With a null layout each component is placed only by its own bounds, such as the
		// 5,5,990,770 given to bigpanel below.
		getContentPane().setLayout(null);
		setBounds(0, 0, 990, 790);
		setTitle("Lesson Player");
		
		new GlobalConstants(this);	

		t = new TimerPanel(".3");
		t.setFramework(this);

		glossary = new Glossary();
		glossary.setFramework(this);

		parser  = new Parser(this);
		lessons = new Vector();

		// Seeded so that script lookups through get can reach the window and the glossary by name.
		store.put("gui", gui);
		store.put("glossary", glossary);

		bigpanel = new TextPanel("5","5","990","770","15");
		registerObject("bigpanel", bigpanel);
		bigpanel.setFontLarge();
		
		comps = null;

		Notifier.parent = this;

		run(filename, 0);   //gets installed as currentLesson

		requestFocus();
		// DO_NOTHING_ON_CLOSE makes the window listener below the only thing that reacts to the
		// close button.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				printlecfile();
				Notifier.showEnd("Exit",gui);
			}
		});

	}

	/**
	 * Parses the file, makes it currentLesson, rebuilds the menu bar for it, and then jumps.
	 * Without a bookmark it jumps to nPageLineNo. With a bookmark, a nonzero nPageLineNo wins and
	 * 0 means the bookmark's line. For example, Reload passing index 12 jumps to 12 even when a
	 * bookmark is set.
	 */
	public void run(String filename, int nPageLineNo) 
	{
		// Reset before parsing, because developMenuBar below reads the glossary items after the
		// new lesson is parsed.
		glossary.reset();
		Lesson lesson = parser.parse(filename);
		currentLesson = lesson;
			
		setJMenuBar(developMenuBar());

		if((bookmark == null) )	
			lesson.jumpToLineNo(nPageLineNo);	//by default 0
		else
		{
			int nBookmarkLineNo = lesson.getLineNo(bookmark);	
			
			if( nPageLineNo == 0 )
				lesson.jumpToLineNo(nBookmarkLineNo);
			else
				lesson.jumpToLineNo(nPageLineNo);
		}
		
	}

	/**
	 * Does nothing but repaint when the name matches the current lesson. Otherwise the current
	 * lesson is pushed onto the stack for nextLesson, and the referred lesson is played from 0.
	 * currentLesson is not reassigned here.
	 */
	public void refer(String filename) 
	{
		if (!filename.equals(currentLesson.name)) 
		{
			Lesson lesson = parser.parse(filename);
			lessons.add(currentLesson);
			lesson.play(0);
		}
		repaint();
		requestFocus();
	}

	/**
	 * Pops the most recently suspended lesson and calls play(0) on it. With an empty stack it
	 * shows the end notice unless suppressExiting is set.
	 */
	public void nextLesson() 
	{
		if (lessons.isEmpty()) 
		{
			if (!suppressExiting)
				Notifier.showEnd("Lesson Finished", this);
		} 
		else 
		{
			Lesson lesson = (Lesson) lessons.remove(lessons.size()-1);
			lesson.play(0);
		}
	}

	/**
	 * Skips the sender and non-Actor entries. A receiver that throws is logged through Debug and
	 * the loop carries on. An object stored under several names, as alias does, receives the
	 * message once per name.
	 */
	public void broadcast(String[] messages, Object sender) 
	{
		for (Enumeration e = store.elements(); e.hasMoreElements(); ) 
		{

			Actor actor = null;
			Object o = e.nextElement();
			if (o instanceof Actor)
				actor = (Actor) o;
			try 
			{
				if (actor != null && sender != actor)
					actor.receiveBroadcast(messages);
			} 
			catch (Exception ex) 
			{
				Debug.write(1, ex.getMessage());
			}
		}
		repaint();
	}

	/**
	 * Empty because the framework reacts to nothing it broadcasts. Being an Actor lets it sit in
	 * the store under "gui".
	 */
	public void receiveBroadcast(String[] messages) 
	{
	}

	public void setFramework(final Framework x) 
	{
	}

	/**
	 * Resolves a script token. A quoted token yields its inner text, a registered name yields its
	 * object, a numeric string yields a doubleconstant, and anything else is returned as the
	 * string. For example, an unregistered "2.5" gives a doubleconstant of 2.5, and "foo" gives
	 * "foo".
	 */
	public Object get(String key) 
	{
		//if key is in quotes, remove quotes...

		if( key.trim().startsWith("\"") && key.trim().endsWith("\"") )
			return key.trim().substring(1, key.trim().length()-1 );

		Object x = store.get(key);
		if (x == null) 
		{
			try 
			{
				// Double.valueOf also accepts exponents and surrounding whitespace, so "1e3"
				// becomes 1000.0.
				x = new doubleconstant(Double.valueOf(key).doubleValue());
			} 
			catch (NumberFormatException e) 
			{
				x = key;
			}
		}
		return x;
	}

	public Object removeObject(Object key) 
	{
		return store.remove(key);
	}

	/**
	 * Commands are matched by the menu item text, so renaming an item in developMenuBar needs the
	 * matching string changed here too.
	 */
	public void actionPerformed(ActionEvent ae) 
	{
		String command = ae.getActionCommand();
		
		if (command.equals("Next")) 
		{
			// Other actors receive NEXT before the current lesson advances.
			broadcast(new String[] {"NEXT",""},this);
			requestFocus();
			currentLesson.play(0);
		}
		else if (command.equals("NextPage")) 
		{
			currentLesson.jumpToNextBookmark();
			
		}
		else if (command.equals("PreviousPage")) 
		{
			currentLesson.jumpToPreviousBookmark();
		}
		else if (command.equals("Exit")) 
		{
			printlecfile();	
			System.out.println("Exitting");
			Notifier.showEnd("Exit",this);
		}
		else if (command.equals("Back")) 
		{
			
			// Back clears every registered object, replays each suspended lesson up to its saved
			// index, and then moves the current lesson back. Both timer flags are raised for the
			// duration of the replay.
			Lesson cl = currentLesson;
 			suppressTimer = true;
 			GlobalConstants.suppressTimer = true;

			reset();
			
			for (int i = 0; i < lessons.size(); i++) 
			{
				Lesson lesson = (Lesson) lessons.get(i);
				// The index is read before lesson.reset, and the lesson is then replayed up to
				// that index.
				int nIndex = lesson.getDialogues().getIndex();
				lesson.reset();
				lesson.play(nIndex);
			}

			int prevSectionNo = cl.dialogues.getPrevFrameNo();

			// A previous frame above 1 is jumped to. Otherwise a lone lesson restarts at 0, or
			// else the last suspended lesson is popped. For example, prevSectionNo 1 with two
			// suspended lessons leaves one on the stack.
			if( prevSectionNo > 1 )
				cl.jumpToLineNo(prevSectionNo);
			else if (lessons.isEmpty())
				cl.jumpToLineNo(0);
			else
				lessons.remove(lessons.size() - 1);
			
			suppressTimer = false;
			GlobalConstants.suppressTimer = false;
 		}
 		else if (command.equals("Reload")) 
 		{

			suppressTimer = true;
 			GlobalConstants.suppressTimer = true;
			
			Notifier.exitwin();

			// With no suspended lessons, run re-parses the file and returns to the same index:
			// index 7 gives run(name, 7).
			if (lessons.isEmpty()) 
			{
				int number = currentLesson.dialogues.getIndex();
				run(currentLesson.name, number);
			}

			else
			{

				int index = currentLesson.dialogues.getIndex(); // store index of current Lesson
				Lesson currentLes = currentLesson;

				// The first suspended lesson goes through run, which also rebuilds the menu bar.
				// Each later one is parsed and played to its old index, and the current lesson
				// comes last. The stack keeps its earlier Lesson objects.
				Lesson baseLesson = (Lesson)lessons.get(0);
				int lesind = baseLesson.dialogues.getIndex(); //index of first lesson
				run(baseLesson.name,lesind);

				for(int i = 1; i< lessons.size();i++) //1, since first lesson is used by run
				{
					Lesson tmp = parser.parse(
													  ((Lesson)lessons.get(i)).name);
					tmp.play( ((Lesson)lessons.get(i)).dialogues.getIndex() );
				}
				
		
				Lesson old = parser.parse(currentLes.name);
				
				// Assigned explicitly because this path calls the parser directly, and only run
				// sets currentLesson in this class.
				currentLesson = old;
				currentLesson.play(index);
				
			}

			suppressTimer = false;
			GlobalConstants.suppressTimer = false;

 		}

 		else if (command.equals("New File")) 
 		{
			// showInputDialog returns null on cancel, and blank text is ignored too. The text may
			// hold a file name followed by a bookmark, which execute splits.
			String filename = JOptionPane.showInputDialog(null, "Enter the name of the File");
			if ( filename != null && !filename.trim().equals("") )
  				execute(filename);	
 		}

 		else if (command.equals("Print Separate"))
		{

			// Printing writes files and is skipped when running as an applet.
			if(!isFrameworkApplet)
			{
	 			suppressTimer = true;
				
	 			int sectionNo = currentLesson.dialogues.getIndex();
	 			// Playing to the dialogue count runs the lesson to its end, so every panel is
	 			// built before the files are written. The saved section is restored afterwards.
	 			currentLesson.play(currentLesson.getDialogues().size());
				printToFile();
				currentLesson.jumpToLineNo(sectionNo);
				
	 			suppressTimer = false;
			}
 			
 		}
		
		else if (command.equals("Print All"))
		{
			
			if(!isFrameworkApplet)
			{
	 			suppressTimer = true;
				
	 			int sectionNo = currentLesson.dialogues.getIndex();

				currentLesson.play(currentLesson.getDialogues().size());

				printToFile1();
				currentLesson.jumpToLineNo(sectionNo);
 				suppressTimer = false;
			}

		}

		else if (command.equals("Print to File"))
		{
			System.out.println("Printing to file");
			printlecfile();
			
		}
		else if (command.equals("Normal"))
		{
			// Both speed commands only broadcast a "mode" message; each receiver decides what the
			// value means.
			broadcast(new String[]{"mode","0"},this);
		}	
		else if (command.equals("Slow"))
		{
			broadcast(new String[]{"mode", "0.000001"},this);
		}

		else if( command.equals("About Shikav"))
		{
			String title = "About Shikav";
			String info = "Shikav was developed by " +
					 "Prof. John Doe, Department of Computer Science and Engineering " +
					 "IIT Bombay and his students " +
					 "Alex Example (MTech IITB 2002), Sam Sample, Chris Placeholder, " +
					 "Dana Demo and Lee Tester (B.E. SPCE College, 2002).";
		
			// A small null-layout dialog with a read-only HTML pane and an Ok button that disposes
			// it.
			final JDialog dialog = new JDialog();
			dialog.getContentPane().setLayout(null);
			dialog.setTitle(title);
			dialog.setBounds(300, 300, 400, 250);
		
			JEditorPane jep = new JEditorPane("text/html", "");
			jep.setBounds(0, 0, 400, 150);
			jep.setEnabled(true);
			jep.setEditable(false);
			jep.setText(info);

			Button button = new Button("Ok");
			button.setBounds(150, 160, 100, 30);
			button.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						dialog.dispose();
					}
				});

			dialog.getContentPane().add(jep);
			dialog.getContentPane().add(button);

			dialog.setVisible(true);

		}

		else if (command.equals("Start Freehand"))
		{
			System.out.println("Start freehand pressed");
			// Each drawing-mode command acts only on the first Geometry in panelQueue and returns
			// from actionPerformed at once. With no Geometry queued, nothing changes.
			for(int i=0; i<panelQueue.size();i++)
			{
				if(((panelQueue.elementAt(i) instanceof Geometry)
					))
				{
					((Geometry)panelQueue.elementAt(i)).setDrawingMode("Freehand");
					
					return;
				}
			}
		}
		else if (command.equals("Stop Freehand"))
		{
			System.out.println("Stop freehand pressed");
			
			for(int i=0; i<panelQueue.size();i++)
			{
				if(((panelQueue.elementAt(i) instanceof Geometry)
					))
				{
					Geometry geom = (Geometry)panelQueue.elementAt(i);
					geom.setDrawingMode("Default");
					geom.setMode("Default");
					return;
				}
			}
		}

		else if (command.equals("Vertex"))
		{
			System.out.println("----------"+command+"-----------------");
			
			for(int i=0; i<panelQueue.size();i++)
			{
				if(((panelQueue.elementAt(i) instanceof Geometry)
					))
				{
					((Geometry)panelQueue.elementAt(i)).setMode("vertex");
					return;
				}
			}
		}

		else if (command.equals("Directed"))
		{
			System.out.println("----------"+command+"----------------");
			
			for(int i=0; i<panelQueue.size();i++)
			{
				if(((panelQueue.elementAt(i) instanceof Geometry)
					))
				{
					((Geometry)panelQueue.elementAt(i)).setMode("edge");
					return;
				}
			}

		}
		else if (command.equals("Undirected"))
		{
			System.out.println("----------Undirected edge----------------");
			
			for(int i=0; i<panelQueue.size();i++)
			{
				if(((panelQueue.elementAt(i) instanceof Geometry)
					))
				{
					((Geometry)panelQueue.elementAt(i)).setMode("uedge");
					return;
				}
			}

		}
		else if (command.equals("Frame"))
		{
			// Other actors get addFrame, and then an empty command is parsed and queued at the
			// current lesson's index.
			broadcast(new String[]{"addFrame",""},this);
			System.out.println("----------"+command+"-----------------");
			vParseAndAddToExecutionQ("");
		}
		
		else if (command.equals("Text"))
		{
			System.out.println("----------"+command+"-----------------");
		}

		else if (command.equals("None"))
		{
			// Disables the third menu from the end. With the order set in developMenuBar, that is
			// Insert, and counting from the end keeps it correct whether or not Glossary or the
			// Devanagari-labelled menu was added.
			JMenuBar mb = getJMenuBar();
			JMenu m = mb.getMenu( mb.getMenuCount() - 3 );
			m.setEnabled(false);

			for(int i=0; i<panelQueue.size();i++)
			{
				if(((panelQueue.elementAt(i) instanceof Geometry)
					))
				{
					((Geometry)panelQueue.elementAt(i)).setMode("Default");
					return;
				}
			}
		}
	}

	/**
	 * Writes one page named "print <base>.html", where base is the lesson name up to its first
	 * dot: "graphs.lec" gives "print graphs.html". Text panels append their contents, and each
	 * Geometry saves an image named base plus key whose tag goes after all the text.
	 */
	public void printToFile1()
	{
		Enumeration e = store.elements();
		// elements() and keys() of the same unchanged Hashtable walk it in matching order, which
		// pairs each comp with its key.
		Enumeration e1 = store.keys();

		StringTokenizer st = new StringTokenizer( currentLesson.getName(), "." );
		String temp = st.nextToken();
		String htmlFile = "print " + temp + ".html";

		String imgs = new String("<br><hr>");
		toWrite = "";

		while(e.hasMoreElements())
		{
			Object       comp     = e.nextElement();
			String       key      = e1.nextElement().toString();
			
			if(comp instanceof TextPanel )
			{
				String output1 = ((TextPanel)comp).writeContents(key);
				toWrite = toWrite + output1;
			}
			else if ( comp instanceof Geometry)
			{
				((Geometry)comp).createImage(temp + key);
				imgs = imgs + "<h2>" + temp + key + "</h2><br>" +
						"<img src=" + temp + key + ".jpg>";
			}	

		}
		toWrite += imgs;
		try
		{
			writeToFile(htmlFile);
		}
		catch( IOException exc)
		{
			exc.printStackTrace();
		}
	}

	/**
	 * Opening and closing a stream first truncates the file, so the append that follows leaves
	 * only toWrite in it. The writer is closed even if write throws.
	 */
	public void writeToFile( String htmlFile ) throws IOException
	{

		java.io.File file = new java.io.File( htmlFile );

		java.io.OutputStream fos      ;
		java.io.BufferedOutputStream bos      ;
		 fos      = new java.io.FileOutputStream(file);
        bos      = new java.io.BufferedOutputStream(fos);
		bos.close();	// the file is only emptied here

		java.io.FileWriter fw = new java.io.FileWriter(htmlFile,true);
		try {
		fw.write(toWrite);
		} finally {
		fw.close();
		}

	}

	/**
	 * Like printToFile1, but each text panel gets its own HTML document and each Geometry its own
	 * image, both named base plus key.
	 */
	public void printToFile()
	{
		Enumeration e = store.elements();
		Enumeration e1 = store.keys();

		StringTokenizer st = new StringTokenizer( currentLesson.getName(), "." );
		String temp = st.nextToken();
		
		while(e.hasMoreElements())
		{
			Object       comp     = e.nextElement();
			String       key      = e1.nextElement().toString();
			if(comp instanceof TextPanel )
			{
				((TextPanel)comp).createHTMLDoc(temp + key);
			}
			else if ( comp instanceof Geometry)
				((Geometry)comp).createImage(temp + key);
		}
	}

	/**
	 * The four strings are trimmed and parsed as x, y, width and height. For example, "10px"
	 * throws, and then the failure is logged while setBounds, setTitle and reset are all skipped.
	 */
	public void reset(  String first,   String second,   String third,  String fourth,  String fifth) 
	{
		try
		{
			setBounds(
						Integer.parseInt(first.trim()),   Integer.parseInt(second.trim()),  
						Integer.parseInt(third.trim()),   Integer.parseInt(fourth.trim()) );
			setTitle(fifth);
			reset();
		}
		catch ( Exception e)
		{
			Debug.write( 1,e.getMessage());
		}
	}

	/**
	 * Fresh store and panelQueue objects mean previously registered objects no longer receive
	 * broadcasts or registrations. comps is nulled so the next makebigpanel shows bigpanel rather
	 * than restoring.
	 */
	public void reset() 
	{
		panelQueue = new Vector();
		getContentPane().removeAll();
		comps = null;
		store = new Hashtable();
		store.put("gui", gui);
		store.put("glossary", glossary);
		requestFocus();
	}


	public void suppressExiting() 
	{
		suppressExiting = true;
	}

	public void keyPressed(KeyEvent ke) 
	{
	}

	public void keyTyped(KeyEvent ke) 
	{
	}

	/**
	 * Enter advances the lesson like Next, but without the NEXT broadcast.
	 */
	public void keyReleased(KeyEvent ke) 
	{
		int keyCode = ke.getKeyCode();
		if (keyCode == KeyEvent.VK_ENTER)
			currentLesson.play(0);
	}

	/**
	 * The first token is the file, an optional second token is the bookmark, and further tokens
	 * are ignored. For example, "intro.lec topic2" opens intro.lec at topic2 in a new window while
	 * this one stays open. The text must hold at least one token for nextToken.
	 */
	public void execute(String filename)
	{
		String bookmark = null;
		filename = filename.trim();
		StringTokenizer st = new StringTokenizer(filename, " ");
		filename   = st.nextToken();
		if (st.hasMoreTokens())
			bookmark = st.nextToken();
		
		new Framework(filename, path,bookmark,isFrameworkApplet);
	}


	/**
	 * Windows are only stored. A GeometryArithmeticElement takes the name as its id, Components
	 * join the content pane, and Actors are wired and queued. Then every queued Actor, including a
	 * new one, is told the name. A new Actor is not told about objects registered earlier.
	 */
	public void registerObject(String name, Object object) 
	{
		store.put(name,object);
		if ( object instanceof java.awt.Window )
			return;

		if(object instanceof GeometryArithmeticElement)
			((GeometryArithmeticElement)object).setId(name);
		if ( object instanceof Component )
			getContentPane().add( (Component) object );
		if ( object instanceof Actor) 
		{
			((Actor) object).setFramework(this);
			panelQueue.add(object);
		}
		for( int i=0; i<panelQueue.size(); i++)
			((Actor)panelQueue.get(i)).registerObject(name,object);
	}

	/**
	 * Toggles the display. When comps is null, the current components are saved and replaced by
	 * bigpanel with a new titled page; otherwise the saved components are restored and title is
	 * unused.
	 */
	public void makebigpanel(String title)   
	{
		//when bigpanel is to be displayed then:	   
		//... 1) store all components of contentPane into comps
		//... 2) remove all components from the ContentPane
		//... 3) add bigpanel on ContentPane
		//and when to be removed display the components hidden earlier

		System.out.println("Trying bigpanel");

		if ( comps == null )
		{
			comps = getContentPane().getComponents();
			ncomps = getContentPane().getComponentCount();
			getContentPane().removeAll();
			bigpanel.newPage( title );
			getContentPane().add(bigpanel);
			gui.repaint();
			gui.getContentPane().validate();
			System.out.println("Added bigpanel "+ getContentPane().getComponentCount() + "  removed "+ncomps);
		}
		else   
		{
			getContentPane().removeAll();
			for ( int i=0;i<ncomps; i++ )
			{
				getContentPane().add( comps[ i ] );
				System.out.println("Adding.");
			}
			comps = null;		
			System.out.println("Removed bigpanel");
		}
		repaint();
	}
	
	
	/**
	 * The cast needs a Component, and store and panelQueue are left as they are.
	 */
	public void hide(Object object) 
	{
		getContentPane().remove((Component)object);
	}

	public void show(Object object) 
	{
		getContentPane().add((Component)object);
	}

	/**
	 * Removes the named object from the content pane and the store, while panelQueue keeps it if
	 * it was queued.
	 */
	public void dispose(String name) 
	{
		getContentPane().remove( (Component) store.get(name));
		store.remove(name);
	}

	/**
	 * The object goes through every step of registerObject again under the new name.
	 */
	public void alias(String alias, Object object) 
	{
		registerObject(alias, object);
	}

	public void printlecfile()
	{
		currentLesson.printlecfile();
	}
	
	/**
	 * Gives the parser a placeholder line named "dummy" numbered 9999, then inserts the parsed
	 * command into the current lesson's execution queue at its current index.
	 */
	void vParseAndAddToExecutionQ(String szSrc)
	{
		Parser.Line line2 = parser.createLine(szSrc,"dummy",9999);
		ParsedInfo pi2 = parser.parseCommand(szSrc,line2);
		currentLesson.vAddToExecutionQAtCurrentIndex( pi2 );				
	}
	
	
	/**
	 * All items share the given listener, and each reports its own text as the action command.
	 */
	public JMenu makeJMenu (String name, ActionListener disable, String items[])
	{
		JMenu men = new JMenu(name);
		int i;
		for (i=0; i<items.length; i++)
		{
			JMenuItem item = new JMenuItem(items[i]);
			item.addActionListener(disable);
			men.add(item);
		}
		return men;	
	}
	
	/**
	 * Rebuilt by each run. Topic items report to currentLesson and glossary items to glossary; all
	 * other items report to this, whose actionPerformed matches their text. The order in which
	 * menus are added below is what the "None" handler counts on.
	 */
	public JMenuBar developMenuBar()
	{
		Vector bookmarks = currentLesson.getBookmarkNames();
		JMenuBar menubar = new JMenuBar();
		
		JMenu topics = new JMenu("Topics");
		int i;
		for (i=0; i<bookmarks.size(); i++)
		{
			String temp = (String)bookmarks.get(i);
			
			JMenuItem temp1 = new JMenuItem(temp);

			temp1.addActionListener(currentLesson); //Currentlesson actionListener registered
			topics.add(temp1);
		}
		
		
		Vector glossaryItems = glossary.getGlossaryItems();
		
		JMenu glossaryMenu = new JMenu("Glossary");
		for(i=0; i<glossaryItems.size(); i++)
		{
			String temp = (String)glossaryItems.get(i);
	
			JMenuItem temp1 = new JMenuItem(temp);
			temp1.addActionListener(glossary);	
			glossaryMenu.add(temp1);
		}
		
		
		JMenu file  = null;
		file =  makeJMenu ("File", this, new String [] {"Reload", "New File"});

		JMenuItem mi = new JMenuItem("Exit");
		file.addSeparator();
		file.add(mi);
		mi.addActionListener(this);
		mi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,InputEvent.CTRL_MASK));
		
		JMenu print = null;
		print = makeJMenu("Print Options", this,new String[] {"Print Separate" ,"Print All","Print to File"});
		
		JMenuItem next = new JMenuItem("Next"); 
		JMenuItem nextPage = new JMenuItem("NextPage"); 
		JMenuItem prevPage = new JMenuItem("PreviousPage"); 
		JMenuItem back = new JMenuItem("Back"); 
		
 		JMenu  insertMenu = new JMenu("Insert");
		JMenu  edgeMenu   = new JMenu("Edge");	
		JMenu  freehandMenu = new JMenu("Freehand");

		insertMenu.add(freehandMenu);
		
		JMenuItem vertex  = new JMenuItem("Vertex");
		JMenuItem frame = new JMenuItem("Frame");
		JMenuItem text = new JMenuItem("Text");
		JMenuItem none = new JMenuItem("None");
		
		JMenuItem freehandStart = new JMenuItem("Start Freehand");
		freehandMenu.add(freehandStart);
		JMenuItem freehandStop = new JMenuItem("Stop Freehand");
		freehandMenu.add(freehandStop);
		
		JMenuItem directed = new JMenuItem("Directed");
		JMenuItem undirected = new JMenuItem("Undirected");
		
		insertMenu.add(vertex);
		edgeMenu.add(directed);
		edgeMenu.add(undirected);
		insertMenu.add(edgeMenu);		
		
		insertMenu.add(frame);
		insertMenu.add(text);
		insertMenu.addSeparator();
		insertMenu.add(none);
		
		freehandStart.addActionListener(this);
		
		freehandStop.addActionListener(this);
		
		vertex.addActionListener(this);
		frame.addActionListener(this);
		text.addActionListener(this);
		directed.addActionListener(this);
		undirected.addActionListener(this);
		none.addActionListener(this);
		
		
		menubar.add(topics);

		// Devanagari menu label with red italic styling, added only outside applet mode.
		JMenu Shikav = new JMenu("\u0936\u093f\u0915\u0935");
		Font myFont = new Font("Courier", Font.ITALIC, 18);
		Color red = new Color(255,0,0);

		Shikav.setFont(myFont);
		Shikav.setForeground(red);	

		JMenuItem about = new JMenuItem("About Shikav");
		Shikav.add(about);		
		
		next.setBackground(Color.lightGray);
		nextPage.setBackground(Color.lightGray);
		print.setBackground(Color.lightGray);
		

		// Enabling the List Items' ACTIONS
		next.addActionListener(this);
		back.addActionListener(this);
		nextPage.addActionListener(this);
		prevPage.addActionListener(this);
		
		about.addActionListener(this);

		//Hot Keys for the List Items
		next.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
		nextPage.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,InputEvent.CTRL_MASK));
		prevPage.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P,InputEvent.CTRL_MASK));

		// Glossary is added only when it has items, which shifts the positions of the later menus.
		if (!glossaryItems.isEmpty())	
			menubar.add(glossaryMenu);	
			
		menubar.add(file);
		menubar.add(print);
		menubar.add(next);
		menubar.add(back);
		if(isFrameworkApplet == false)
			menubar.add(Shikav);
		menubar.add(insertMenu);
		menubar.add(nextPage);
		menubar.add(prevPage);

		return menubar;
	}
	
}
