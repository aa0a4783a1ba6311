import java.util.Enumeration;

import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 * Style sheets of the text panels.
 */

public class Util
{
    /** A new style sheet for one panel: the standard HTML rules, linked
        in, and room for the panel's own rules */
    public static StyleSheet makess()
    {
        StyleSheet ss = new StyleSheet();
        ss.addStyleSheet(new HTMLEditorKit().getStyleSheet());
        return ss;
    }

    /** Print the rules of a style sheet, and of the sheets linked into it */
    public static void showss(StyleSheet ss, String indent)
    {
        for (Enumeration e = ss.getStyleNames(); e.hasMoreElements(); )
            System.out.println(indent + ss.getStyle((String) e.nextElement()));
        StyleSheet[] linked = ss.getStyleSheets();
        for (int i = 0; linked != null && i < linked.length; i++)
            showss(linked[i], indent + "  ");
    }
}
