/**
 * Holds one shared static timer panel, created with "0.1" and bound to the framework on each
 * construction.
 */
public class GlobalConstants{
    public static TimerPanel timer;
    public static boolean suppressTimer;

    public GlobalConstants(Framework fw){
        timer =new TimerPanel("0.1");
        timer.setFramework(fw);
    }
}
