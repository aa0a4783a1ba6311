/**
 * Prints messages whose level p does not exceed the global priority.
 */
public class Debug{

	public static int priority = 0;

	public static void write(int p, String msg)
	{
		if(priority >= p)
			System.out.println(msg);
	}
}
