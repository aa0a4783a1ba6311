import java.applet.Applet;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The terms that a lesson defines with \glossary(term, article[, audio]).
 * Listens to the Glossary menu: choosing a term shows its article and
 * plays its audio file, from the lesson's folder, where there is one.
 */

public class Glossary implements ActionListener
{
	private Vector terms = new Vector();
	private Hashtable articles = new Hashtable();
	private Hashtable audios = new Hashtable();
	private Framework framework;

	public Glossary()
	{
	}

	public void setFramework(Framework framework)
	{
		this.framework = framework;
	}

	public void reset()
	{
		terms = new Vector();
		articles = new Hashtable();
		audios = new Hashtable();
	}

	public void define(String term, String article, String audio)
	{
		term = term.trim();
		if (!terms.contains(term))
			terms.add(term);
		articles.put(term, article.trim());
		if (audio != null)
			audios.put(term, audio.trim());
		else
			audios.remove(term);
	}

	public Vector getGlossaryItems()
	{
		return new Vector(terms);
	}

	public void actionPerformed(ActionEvent e)
	{
		String term = e.getActionCommand();
		Notifier.showInformation(term, (String) articles.get(term));
		String audio = (String) audios.get(term);
		if (audio != null)
		{
			try
			{
				Applet.newAudioClip(new URL(framework.path + audio)).play();
			}
			catch (Exception ex)
			{
				Debug.write(1, ex.toString());
			}
		}
	}
}
