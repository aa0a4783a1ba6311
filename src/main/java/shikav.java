/*
 * Starts a Framework for a named lesson, either as an applet or from the command line. The applet
 * uses the page's name and bookmark parameters and its code base; the command line uses the lesson
 * argument and the working directory as a file URL. Both routes first compare the running Java
 * version with 1.3 and stop with a message when it is older.
 */
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JOptionPane;

public class shikav extends JApplet
{
    public static int FrameworkCount = 0;                       
	
    /* 
     *If browser is version 1.3+ compliant then run the applet
     *Else offer to open the java plugin page.
     */
    public void init() 
    {
            String gname, codebase, bmark;
            if(testPlugin())
            {
                gname = getParameter("name");
                codebase = getCodeBase().toString();
                bmark = getParameter("bookmark");
                // true marks applet mode, and this applet is handed to the Framework.
                makeFramework(gname,codebase,bmark,true,this);
            }
	}

    public static void main( String args[] )	
    {	
	String version = System.getProperty("java.version");
	// Only the first three characters are parsed, so only the major.minor prefix of the version
	// string counts; a string that does not start with a number throws NumberFormatException.
	double verdouble = Double.parseDouble(version.substring(0,Math.min(3,version.length())));
  		
	if(args.length == 0)
		System.out.println("Usage: java shikav <lesson> [bookmark | debug level]");
	else if(verdouble >= 1.3)
	{
		String codebase = "file:///" + System.getProperty("user.dir") + "/";
		String bmark = null;
		
        if(args.length > 1){
            try{
                // A numeric second argument sets the debug level; anything else is kept as the
                // bookmark, and the level is reset to 0.
                Debug.priority = Integer.parseInt(args[1]);
            }
            catch(NumberFormatException nfe){	Debug.priority=0; bmark = args[1];}
	}
        else Debug.priority=0;
                        
		// p is false and no applet is passed when running from the command line.
		makeFramework(args[0],codebase,bmark,false,null);
	}
	else
	{
		 String ttl = "Java Plugin Error";
		 String msg = "The current version of java installed on your machine is " +
				   version + "\n" +
				   "You will require java plugin 1.3+ to be installed on the machine to view the applets !";
		 System.out.println(msg);
		 JOptionPane.showMessageDialog(null,msg,ttl,JOptionPane.INFORMATION_MESSAGE);
		 System.exit(0);
	} 
    }

    public static void makeFramework(String gname,String codebase,String bmark,boolean p,shikav aThis) {
        new Framework(gname,codebase,bmark,p,aThis);
    }

    public void destroy() {
        try {
            getAppletContext().showDocument(new URL("javascript:window.close()"));
        }catch(MalformedURLException e){}

    }

    public void openPluginURL() {
        try {
            getAppletContext().showDocument(new URL("javascript:openPluginPage()"));
        }catch(MalformedURLException e){}
    }

    /**
     * Returns true on 1.3 or later. Otherwise it asks whether to download the plugin: yes opens
     * the plugin page, and no closes the browser window through destroy. It then returns false so
     * init creates no Framework.
     */
    public boolean testPlugin() {
        String version = System.getProperty("java.version");
        double verdouble = Double.parseDouble(version.substring(0, Math.min(3, version.length())));

            if (verdouble < 1.3)                              // test java version
            {
                String title = "Java Plugin Error";
                String msg = new StringBuffer().append("The current version of java installed on your machine is ").
                        append(System.getProperty("java.version")).append("\n").
                        append("You will require java plugin 1.3+ to be installed on the machine to view the applets !").
                        append("\n\n").append("Do you want to Download the plugin?").toString();

                int s = JOptionPane.showConfirmDialog (this,
                        msg, title,
                        JOptionPane.YES_NO_OPTION);
                if(s == JOptionPane.YES_OPTION)
                    openPluginURL();
                else destroy();

                return false;
            }
            else return true;
    }
}
