/*
 * Holds one lesson's ExecutionQueue of ParsedInfo statements, plus named bookmarks that map to
 * positions in that queue, and drives playback through the Framework. Every jump works the same
 * way: it rewinds the queue and replays the statements up to the target with the timer suppressed.
 * The bookmark jumps and the ActionListener entry point first turn a bookmark into a position and
 * then make that jump. Only the two insert methods set the modified flag, so printlecfile writes
 * the queue out only after such an edit.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Lesson implements ActionListener {
    /**
     * Set only by the two insert methods, and checked by printlecfile.
     */
    private boolean modified = false;
    public String name;
    /**
     * Holds bookmark names in the order they were added, including renamed duplicates.
     * bookmarkStore maps each name to the queue size at the moment it was added, so the bookmark
     * points at the next statement added.
     */
    private Vector bookmarks;
    public ExecutionQueue dialogues;
    public Hashtable bookmarkStore;
    private Framework framework;

    public Lesson(String n, Framework v) {
        name = n;
        framework = v;
        bookmarks = new Vector();
        bookmarkStore = new Hashtable();
        dialogues = new ExecutionQueue();
    }

    public void printlecfile(){
	if(modified){
            dialogues.printlecfile(name);
	}
    }

    public void reset() {
        dialogues.reset();
    }

    /**
     * Chooses the smallest bookmark position strictly above the current index, with 100000 meaning
     * none was found. For example, current 4 with bookmarks 2, 7 and 9 gives 7. With none, it
     * moves one statement past the current index.
     */
    public void jumpToNextBookmark() {
        int currentIndex = dialogues.currentIndex;
        int val; // loop variable
        int next = 100000;
        Enumeration e = bookmarkStore.elements();
        while (e.hasMoreElements()) { // For each bookmark
            val = ((Integer) e.nextElement()).intValue();
            if (val > currentIndex && val < next) {
                next = val;
            }
        }
        if (next == 100000) {
            next = currentIndex + 1;
        }
        jumpToLineNo(next);
    }

    /**
     * Chooses the largest bookmark position strictly below the current index. For example, current
     * 7 with bookmarks 2, 5 and 9 gives 5. Because prev starts at 0, finding none leads to
     * jumpToLineNo(0), which plays normally from the start.
     */
    public void jumpToPreviousBookmark() {
        int currentIndex = dialogues.currentIndex;

        int val; // loop variable
        int prev = 0;
        Enumeration e = bookmarkStore.elements();
        while (e.hasMoreElements()) { // For each bookmark
            val = ((Integer) e.nextElement()).intValue();
            if (val < currentIndex && val > prev) {
                prev = val;
            }
        }
        jumpToLineNo(prev);
    }

    public void jumpToLineNo(int lineNo) {
        // Rewinds first so that play counts lineNo statements from the start of the queue. A
        // lineNo of 0 runs until a blank line instead.
        reset();
        play(lineNo);
    }

    /**
     * Method to play lesson from current position.  If the lineNo parameter
     * is zero, this method executes the following ParsedInfos until a blank
     * line is reached, moving on to the next lesson when this one runs out.
     * Otherwise, it starts from the Current Position and executes those many
     * statements with the timer suppressed.
     */
    public void play(int lineNo) {
        framework.currentLesson = this;
        ParsedInfo pi=null;
        if (lineNo == 0) { //i.e. start normal execution
            do {
                // Running out of statements hands control to framework.nextLesson. Apart from a
                // "blank line" result, this is the only way out of the loop.
                if ((pi = dialogues.getNext()) == null) {
                    framework.nextLesson();
                    break;
                } else {
                    if (pi.processParsedInfo(framework.store, framework).equals("blank line")) {
                        break;                                              
                    }
                }
            } while (true);
        } else {
            // Both flags stay raised only while the replay runs. The replay also stops early if
            // the queue runs out.
            framework.suppressTimer = true;	    //suppress timer
	    GlobalConstants.suppressTimer = true;   //suppress timer
            // Post-decrement runs exactly lineNo statements; for example, 3 runs three.
            while ((lineNo-- > 0) && ((pi = dialogues.getNext()) != null)) {
                pi.processParsedInfo(framework.store, framework);
            }
            framework.suppressTimer = false;	    //don't suppress timer from now on
	    GlobalConstants.suppressTimer = false;  //don't suppress timer from now on
        }
        framework.gui.show();
    }

    public void actionPerformed(ActionEvent e) {
        // The action command is treated as a bookmark name. An unknown name gives 0, so after the
        // error message play starts normally from the beginning.
        int number = getLineNo(e.getActionCommand());
        jumpToLineNo(number);
    }

    public void addBookmark(String bookmark) {
        int size = dialogues.size();
        // A name that is already used gets the queue size appended. For example, a second "intro"
        // at size 5 is stored as "intro5".
        if ((Integer) bookmarkStore.get(bookmark) == null) {
            bookmarkStore.put(bookmark, new Integer(size));
        } else {
            bookmark = bookmark + size;
            bookmarkStore.put(bookmark, new Integer(size));
        }
        bookmarks.add(bookmark);
    }

    public int getLineNo(String bookmark) {
        int lineNo = 0;
        Integer num = (Integer) bookmarkStore.get(bookmark);
        if (num == null) {
            // Reports the missing name and falls back to position 0.
            Notifier.showError("Execution Error", "The Specified BookMark is not present");
        } else {
            lineNo = num.intValue();
        }
        return lineNo;
    }

    public Vector getBookmarkNames() {
        // Returns a fresh copy, so callers can change the result without touching the bookmark
        // list.
        Vector v = new Vector();
        for (int i = 0; i < bookmarks.size(); i++) {
            v.add((String) bookmarks.get(i));
        }
        return v;
    }

    public void setDialogues(ExecutionQueue ex) {
        dialogues = ex;
    }

    public ExecutionQueue getDialogues() {
        return dialogues;
    }

    public String getName() {
        return name;
    }

    public void add(ParsedInfo p) {
        dialogues.add(p);
    }

    public void appendToLast(String text ) {
        dialogues.appendToLast(text);
    }

    public void vAddToExecutionQAfterCurrentIndex(ParsedInfo pi){
	modified = true;
        dialogues.addAfterCurrentIndex(pi);
    }

    public void vAddToExecutionQAtCurrentIndex(ParsedInfo pi){
	modified = true;
        dialogues.addAtCurrentIndex(pi);
    }

}
