/*
 * Keeps an ordered list of ParsedInfo entries plus a cursor, currentIndex, that getNext advances
 * one entry at a time. The insertion methods place an entry around the cursor and then move the
 * cursor on, so the entry getNext returns next stays the same. getPrev and getPrevFrameNo scan
 * backwards by symbol, treating "blank line" as a boundary. printlecfile writes each entry's text
 * as one line to a file the user picks.
 */
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import javax.swing.JFileChooser;

class ExecutionQueue {
	/**
	 * setQueue can swap in the caller's own Vector, after which changes on either side show in
	 * both.
	 */
	private Vector executionQueue = new Vector();

	/**
	 * Index of the entry getNext returns next; it is public, so outside code can move it directly.
	 */
	public int currentIndex = 0;

	public ExecutionQueue() {
	}

	public void printlecfile(String s){
	
		JFileChooser savedialog ;
		int result ;
		FileOutputStream fos;

		savedialog = new JFileChooser(".") ;
		savedialog.setSelectedFile(new File(s)) ;
		savedialog.setDialogType(JFileChooser.SAVE_DIALOG);
		result = savedialog.showSaveDialog(null) ;
		
		// A cancelled or failed dialog writes nothing; write errors are reported and the stream is
		// still closed.
		if (result == JFileChooser.APPROVE_OPTION) {    //save
			DataOutputStream os = null;
			try{
				fos = new FileOutputStream(savedialog.getSelectedFile());
				os = new DataOutputStream(fos);
				for (int i=0;i<executionQueue.size();i++) {
					os.writeBytes(executionQueue.get(i).toString() + "\n");
					System.out.println(executionQueue.get(i).toString());
				}
			}
			catch(Exception ex) {
				Notifier.showError("While saving " + savedialog.getSelectedFile(), ex.toString());
			}
			finally {
				try{ if (os != null) os.close(); } catch(Throwable t) {}
			}
		}
	}



	public void appendToLast (String probString) {
		
		// getPrev throws on an empty queue, so appendToLast needs at least one entry.
		ParsedInfo temp = getPrev();
		
		String sym = temp.getSymbol();
		
		// Only entries with one of these four symbols receive the text; any other symbol drops it
		// silently.
		if(sym.equals(":") || sym.equals("::") || sym.equals("!") || sym.equals("-"))
			temp.add(probString);
		
	}
	
	public void print() {
		Debug.write(1, "");
		Debug.write(1, "***************");
		for (int i = 0; i < executionQueue.size(); i++) {
			try {
				ParsedInfo temp = (ParsedInfo) executionQueue.get(i);
				Debug.write(1, "object " + temp.toString() );
				System.out.print(temp.getSymbol() + ";");
				System.out.print(temp.getObjectName() + ";");
				Debug.write(1, temp.getActorMethod() + ";");
				System.out.print("params= " + temp.getParameters().toString());
			} catch (NullPointerException ie) {
				Debug.write(1, "count " + i);
				Debug.write(1, "Inside ExecQ " + ie.getMessage());
			}
		}
		Debug.write(1, "***************");
		Debug.write(1, "");
	}
	
	public void setQueue(Vector parserQueue) {
		executionQueue = parserQueue;
		currentIndex = 0;
	}		
	
	public void add(Vector parserQueue) {
		for (int i = 0; i < parserQueue.size(); i++) {
			executionQueue.add((ParsedInfo) parserQueue.get(i));
		}
	}
	
	public void reset() {
		currentIndex = 0;
	}
	
	public int getIndex() {
		return currentIndex;
	}
	
	public void add(ParsedInfo temp) {
		executionQueue.add(temp);
	}
	
	public ParsedInfo getNext() {
		// Returns null once the cursor reaches the end, leaving the cursor unchanged.
		ParsedInfo temp = null;
		try {
			if (currentIndex < executionQueue.size()) {
				temp = (ParsedInfo) executionQueue.get(currentIndex++);

				if (currentIndex > executionQueue.size()) {
					currentIndex =  executionQueue.size(); // keep the index at the end of the queue
				}

			}
		} catch (Exception e) {
			Debug.write(1, "Execution Queue error " + e.getMessage());
		}
		return temp;
	}
	
	public void clear() {
		executionQueue.clear();
	}	

	public int getPrevFrameNo() {
		// Begins two before the cursor and walks back to a "blank line", returning the index after
		// it; with cursor 5 and a blank line at 2 it checks 3, then 2, and returns 3. Without a
		// blank line it stops at 0 and returns 1; a cursor of 0 returns -1.
		int prevFrmNo = getIndex()-2;
		ParsedInfo temp = null;
		while(prevFrmNo > 0) {
			if (prevFrmNo < executionQueue.size())
				temp = (ParsedInfo) executionQueue.get(prevFrmNo);
			else {
				//return last index from executionQueue
				temp = (ParsedInfo) executionQueue.get(executionQueue.size()-1);
			}
			
			String symtemp =  temp.getSymbol();
			if (symtemp.equals("blank line")) {
				break;
			}
			prevFrmNo --;
		}
		return prevFrmNo + 1;
	}

	public ParsedInfo getPrev() {
		ParsedInfo temp = null;
		// Skips trailing continuation and blank lines but stops at index 0 even if that entry is
		// one of them.
		int i = executionQueue.size()-1;
		temp = (ParsedInfo) executionQueue.get(i);
		// skip back over continuation and blank lines
		while ((temp.getSymbol().equals("continuation line") || 
				temp.getSymbol().equals("blank line")) && (i > 0)) {
			i--;
			temp = (ParsedInfo) executionQueue.get(i);
		}
		return temp;
	}
	

	public ParsedInfo get(int i) {
		return (ParsedInfo) executionQueue.get(i);
		
	}
	public int size() {
		return executionQueue.size();
	}

	public void addAfterCurrentIndex(ParsedInfo pi) {
		System.out.println("adding after Current Index is " + currentIndex);
		// Inserting at the cursor and then incrementing makes getNext skip the new entry and
		// return the same entry as before.
		executionQueue.add(currentIndex, pi);
		currentIndex++;
	}

	/**
	 * This function assumes that getNext has been called, so that the entry is
	 * inserted before the one getNext returned (or appended at the end of the queue)
	 */
	public void addAtCurrentIndex(ParsedInfo pi) {
		System.out.println("adding after Current Index is " +(currentIndex-1));
		
		// With cursor 3 after getNext returned entry 2, the new entry goes to 2, the returned one
		// shifts to 3, and the cursor moves to 4.
		if (currentIndex == executionQueue.size() ) {
			//we are adding past end of queue
			executionQueue.add(currentIndex, pi);
		}
		else {
			//insert before the current one
			executionQueue.add(currentIndex-1, pi) ;
		}
		currentIndex++;
	}
}
