import java.awt.BorderLayout;
import java.awt.Font;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

/**
 * A text editor panel: the editor that createEditor() makes, in the
 * named font, under a title and the menus that its resources list.
 * The resource cmd names the menus; a menu key lists its items ("-" is a
 * separator), key+"Label" is the text shown, and each item runs the action
 * named key+"Action" (or key) among getActions().
 */

public class Notepad extends JPanel
{
	private JTextComponent editor;
	private Hashtable commands;
	private UndoManager undo = new UndoManager();
	protected UndoableEditListener undoHandler = new UndoableEditListener() {
		public void undoableEditHappened(UndoableEditEvent e) {
			undo.addEdit(e.getEdit());
		}
	};

	public Notepad(String title, String cmd, String fontName, String iconName)
	{
		super(new BorderLayout());
		setBounds(0, 0, 500, 300);
		editor = createEditor();
		editor.setFont(new Font(fontName, Font.PLAIN, 14));
		editor.getDocument().addUndoableEditListener(undoHandler);

		commands = new Hashtable();
		Action[] actions = getActions();
		for (int i = 0; i < actions.length; i++)
			commands.put(actions[i].getValue(Action.NAME), actions[i]);

		JMenuBar mb = new JMenuBar();
		StringTokenizer st = new StringTokenizer(getResourceString(cmd));
		while (st.hasMoreTokens())
			mb.add(createMenu(st.nextToken()));
		JPanel top = new JPanel(new BorderLayout());
		top.add(new JLabel(title, new ImageIcon(iconName), JLabel.LEFT), BorderLayout.NORTH);
		top.add(mb, BorderLayout.SOUTH);
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(editor), BorderLayout.CENTER);
		setBorder(BorderFactory.createEtchedBorder());
	}

	public JTextComponent getEditor()
	{
		return editor;
	}

	public void resetUndoManager()
	{
		undo.discardAllEdits();
	}

	/** The actions of the editor */
	public Action[] getActions()
	{
		return editor.getActions();
	}

	/** No resources of its own: subclasses give them */
	protected String getResourceString(String nm)
	{
		return null;
	}

	protected JMenu createMenu(String key)
	{
		JMenu menu = new JMenu(getResourceString(key + "Label"));
		StringTokenizer st = new StringTokenizer(getResourceString(key));
		while (st.hasMoreTokens())
		{
			String item = st.nextToken();
			if (item.equals("-"))
			{
				menu.addSeparator();
				continue;
			}
			String name = getResourceString(item + "Action");
			Action a = (Action) commands.get(name != null ? name : item);
			JMenuItem mi = new JMenuItem(getResourceString(item + "Label"));
			mi.setEnabled(a != null);
			mi.addActionListener(a);
			menu.add(mi);
		}
		return menu;
	}

	protected JTextComponent createEditor()
	{
		return new javax.swing.JTextArea();
	}
}
