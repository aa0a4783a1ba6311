/*
 * Prints the running Java version, read from the java.version system property, when the applet is
 * initialised.
 */
import java.applet.Applet;

public class DetectPluginApplet extends Applet {

public static void main(String[] args){
	}

  public void init() {
    System.out.println(getJavaVersion());
  }

  public String getJavaVersion(){

	String v = System.getProperty("java.version");
        return v;
  }
}
