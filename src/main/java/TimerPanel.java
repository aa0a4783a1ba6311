import java.awt.Graphics;

/**
CLASS timerPanel
 */
public class TimerPanel	implements Actor 
{
	long millisecs;
	Framework framework;

	public TimerPanel(String delay)
	{
		setDelay(delay);
	}
	
	/**Setup the delay
	 */
	public void setDelay(String delay)
	{
		try
		{
			// Seconds may be fractional: "0.5" gives 500 ms. On a parse error millisecs is left
			// unchanged.
			millisecs = (long)(1000*Double.parseDouble(delay));
		}
		catch( NumberFormatException e )
		{
			System.out.println( e.getMessage() );
		}
	}
	
	/**
	 * Repaints the gui and then sleeps for the default delay
	 *
	 */
	public void colon()
	{
		this.colon( "" );
	}
	
	/**
	 * Repaints the gui and then sleeps for the given period
	 * @param delay time to sleep for given here in seconds, or "" for the default delay
	 */
	public void colon( String delay )
	{
		// When suppressTimer is set, both the repaint and the pause are skipped.
		if( !framework.suppressTimer )
		{
			long pause = millisecs;
			try
			{
				framework.gui.repaint();
				Graphics g = framework.gui.getGraphics();
				if(g!=null)
				{
					// Painting now, instead of waiting for the queued repaint, makes new text
					// visible before the thread sleeps.
					framework.gui.update(g);
					g.dispose();
				}
			        
				// An unparsable delay skips the sleep entirely.
				if( !delay.equals( "" ) ) pause = (long)(Double.parseDouble(delay)*1000);
				Thread.sleep(pause);
			}
			catch (InterruptedException e)
			{
			}
			catch( NumberFormatException e )
			{
			}
				
		}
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
}
