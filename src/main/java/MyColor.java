import java.awt.Color;

/**
 * The colours that lessons name: a name of java.awt.Color (red, blue,
 * green, lightGray ...) or #rrggbb. An unknown name gives black.
 */

public class MyColor
{
    // alpha of a transparent colour: highlights are seen through
    static int alpha = 80;

    public static Color getColor(String s)
    {
        s = s.trim();
        try
        {
            if (s.startsWith("#"))
                return Color.decode(s);
            return (Color) Color.class.getField(s).get(null);
        }
        catch (Exception e)
        {
            return Color.black;
        }
    }

    public static Color transparentColor(Color c)
    {
        return new Color(c.getRed(), c.getGreen(), c.getBlue(), alpha);
    }

    public static Color transparentColor(String s)
    {
        return transparentColor(getColor(s));
    }

    /** The named colour seen through on white, as an HTML colour #rrggbb */
    public static String getTransparentColor(String s)
    {
        Color c = getColor(s);
        int r = 255 - (255 - c.getRed()) * alpha / 255;
        int g = 255 - (255 - c.getGreen()) * alpha / 255;
        int b = 255 - (255 - c.getBlue()) * alpha / 255;
        return "#" + Integer.toHexString(0x1000000 | (r << 16) | (g << 8) | b).substring(1);
    }
}
