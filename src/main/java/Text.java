/*
 * Draws a label string at a point's position with a chosen font size. The text is either a fixed
 * string or, when a Group is set, is rebuilt on each getText call from the group's arithmetic
 * values and entity-decoded strings. convertStringToUnicode turns decimal numeric entities,
 * written as &# followed by digits, into characters.
 */
import java.awt.Font;
import java.awt.Graphics;

public class Text extends GeometryElement {
    BasePoint p;
    String text = "";
    Group grp = null;
    
    int fontSize = 13;
    ArithElement x;
    ArithElement y;
    
    public Text(String text, ArithElement x, ArithElement y) {
        this.text = text;
        this.x = x;
        this.y = y;
        // The point is built from x and y and updated at once, so draw has coordinates right away.
        p = new Point(this.x, this.y);
        p.update();
    }
    
    public Text(String txt, BasePoint pt) {
        text = txt;
        p = pt;
    }

    public Text(String txt) {
        text = txt;
        p = null;
        // With no point the text starts hidden, so draw, which reads p, skips it.
        hidden = true;
    }
    
    public Text(String nam, String txt, BasePoint pt) {
        label = nam;
        text = txt;
        p = pt;
    }

    public Text(Group g, BasePoint pt) {
        grp = g;
        p = pt;
    }
    
    public void setText(String txt) {
        text = txt;
    }
    
    public void setFontSize(String fs) {
        fontSize = Integer.parseInt(fs);
    } 
    
    public void setFontSize(int fs) {
    	fontSize = fs;
    }

    public String getText() {
        if (grp != null) {
            text = "";
            for (int i = 0; i < grp.size(); i++) {
                Object elt = grp.get(i);
                if (elt instanceof ArithElement) {
                    text += ((ArithElement)elt).text();
                }
                else if (elt instanceof String) {
                    // Strings are decoded and followed by five spaces; group members that are
                    // neither an ArithElement nor a String add nothing.
                    text += convertStringToUnicode((String) elt) + "     ";
                }
            }
        }
        return text;
    }
    
    public String getclass() {
        return "Text";
    }

    public static String convertStringToUnicode(String toBeDecoded) {
        try {
	      if (toBeDecoded == null) {
	        return toBeDecoded;
	      }
	    
          String decoded = toBeDecoded;
	      int start = toBeDecoded.indexOf("&#");
	      char unicode;
	      int end = 0, sb = 0;
	    
	      if (start >= 0) {
	          StringBuffer stringBuffer = null;
	          end = 0;
	          stringBuffer = new StringBuffer(toBeDecoded.length());
	          
	          while ((start >= 0) && (start < toBeDecoded.length())) {
	              stringBuffer.append(toBeDecoded.substring(end, start));
	          
	              sb = start;
	              sb += 2;
	              String token;
	              try {
	                  // Tries four decimal digits and then skips them plus one terminator; if they
	                  // do not parse, it uses three. Example: "&#169;x" first reads "169;", fails,
	                  // then reads "169", skips "169;" and continues at "x".
	                  token = toBeDecoded.substring(sb, sb + 4);
	                  unicode = (char) Integer.parseInt(token, 10);
	                  sb += 5;
	              } catch (NumberFormatException ex) {
	                  token = toBeDecoded.substring(sb, sb + 3);
	                  unicode = (char) Integer.parseInt(token, 10);
	                  sb += 4;
	              }
	              // Characters that are not defined are dropped and reported on standard output.
	              if (Character.isDefined(unicode)) {
	                  stringBuffer.append(unicode);
	              }
	              else  {
	                  System.out.println("'" + unicode + "' was not defined as a unicode character"); 
	              }
	            
	              end = sb;
	              start = toBeDecoded.indexOf("&#", end);
	          }
	        
	          if (end >= 0) {
	          stringBuffer.append(toBeDecoded.substring(end));
	          }
	          
	          decoded = stringBuffer.toString();
	          stringBuffer = null;
	      }
	      
	      return decoded;
        }
        catch (StringIndexOutOfBoundsException ex) { }
        catch (NumberFormatException ex) { }
        
        // Reached only after an out-of-range substring or an unparseable token, and returns the
        // input unchanged.
        return toBeDecoded;
  }

    public void draw(Graphics g) {
        if (!hidden) {
            int x = (int)p.getX();
            int y = (int)p.getY();
            g.setColor(color);
            String fontname = g.getFont().getName();
            g.setFont(new Font(fontname, Font.PLAIN, fontSize));
            // Drawn 10 left of and 5 above the point; afterwards the font is reset to size 13,
            // whatever it was before.
            g.drawString(getText(), x-10, y-5);
            g.setFont(new Font(fontname, Font.PLAIN, 13));
        }
    }
}
