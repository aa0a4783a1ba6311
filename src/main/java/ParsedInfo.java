/*
 * Turns one parsed script command into a reflective constructor or method call on actors held by
 * the "gui" entry of the shared store. processParsedInfo skips non-command lines, runs
 * createOrExecute, registers newly built objects under their actor name and records the result on
 * the framework. createOrExecute resolves string parameters to actors, then constructs for the "="
 * symbol or calls a method otherwise. It falls back to a method call when no such class exists.
 * Failures are reported through Notifier and yield null.
 */
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Vector;

/**
	Holds one parsed command: the actor name, the symbol, the class name
	or method to call and its parameters, used to create or update
	that actor.
*/
public class ParsedInfo {
	/**
	 * "=" selects construction and any other command symbol selects a method call;
	 * processParsedInfo treats "null", "blank line", "continuation line" and "directive" as
	 * non-commands.
	 */
	private String symbol;
	private String objectName;
	/**
	 * Class name to construct when symbol is "=", otherwise the method to invoke on the actor
	 * named by objectName.
	 */
	private String actorMethod;
	private String file;
	private String printvalue;
	private Vector parameters;
	private int lineNumber;

	public ParsedInfo(String s, String obj, String func, Vector params,
			String file, int line, String print) {
		symbol = s;
		objectName = obj;
		actorMethod = func;
		parameters = params;
		lineNumber = line;
		this.file = file;
		this.printvalue = print;
	}

	/**
	 * Leaves file null and lineNumber 0 until the setters are called.
	 */
	public ParsedInfo(String s, String obj, String func, Vector params,
			String print) {
		symbol = s;
		objectName = obj;
		actorMethod = func;
		parameters = params;
		this.printvalue = print;
	}

	public String toString() {
		return printvalue;
	}

	public void setSymbol(String s) {
		symbol = s;
	}

	public void setLineNumber(int linenum) {
		lineNumber = linenum;
	}

	public void setFileName(String filename) {
		file = filename;
	}

	public String getObjectName() {
		return objectName;
	}

	public String getActorMethod() {
		return actorMethod;
	}

	public Vector getParameters() {
		return parameters;
	}

	public String getSymbol() {
		return symbol;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public String getFileName() {
		return file;
	}

	/**
	 * Appends text to a single string parameter. With none, the text becomes the first parameter;
	 * with one, it is concatenated onto it; with two or more, the call has no effect.
	 */
	public void add(String str) {

		if (parameters.size() == 0) {
			parameters.add(str);
		} else if (parameters.size() == 1) {
			String s = (String) parameters.get(0);
			s += str;
			parameters.set(0, s);
		}
		return;
	}

	/**
	 * Replaces the parameter names with the actors they resolve to, wrapped as one Vector
	 * argument, so a Group is built from a single collection.
	 */
	public void changeParamsForGroup(Hashtable store) {
		Vector vec = new Vector();
		Object obj = store.get("gui");
		for (int i = 0; i < parameters.size(); i++) {
			vec.add(((Actor) obj).get((String) parameters.get(i)));
		}
		parameters = new Vector();
		parameters.add(vec);
	}

	public Object createOrExecute(Hashtable store) {
		Object retObj = null;
		Object obj = null;
		int i;
		Vector tmpvec = new Vector();

		// Keeps the original name list so it can be put back after the call, leaving the command
		// able to run again.
		if (actorMethod.equals("Group")) {
			tmpvec = parameters;
			changeParamsForGroup(store);
		}

		Object strarr[] = new Object[parameters.size()];
		Class clarr[] = new Class[parameters.size()];
		try {

			for (i = 0; i < parameters.size(); i++) {
				Object obj1 = parameters.get(i);
				Object gui = store.get("gui");
				// String parameters are actor names looked up through gui; any other value is
				// passed as it is.
				if (obj1 instanceof String) {
					strarr[i] = ((Actor) gui).get((String) obj1);

					// These elements report their own class through getCls, and that class is used
					// for signature matching in place of the runtime class.
					if (strarr[i] instanceof GeometryArithmeticElement) {
						clarr[i] = ((GeometryArithmeticElement) strarr[i])
								.getCls();
					} else {
						clarr[i] = strarr[i].getClass();
					}

				} else {
					strarr[i] = obj1;
					clarr[i] = obj1.getClass();
				}

			}

			if (symbol.equals("=")) {
				obj = null;

				// getConstructor and getMethod match parameter types exactly, so each argument's
				// class must equal the declared parameter type.
				retObj = Class.forName(actorMethod).getConstructor(clarr)
						.newInstance(strarr);
			} else {
				obj = ((Actor) (store.get("gui"))).get(objectName);

				retObj = obj.getClass().getMethod(actorMethod, clarr).invoke(
						obj, strarr);
			}

		} catch (NoSuchMethodException nme) {
			Debug.write(1, nme.toString());

			String str;
			// obj is still null on the constructor path, so its value tells which kind of lookup
			// failed.
			if (obj == null) {
				str = new String("No matching constructor for actor \'"
						+ objectName + "\'");

			} else {

				str = new String("Either there is no method like \'"
						+ actorMethod + java.util.Arrays.asList(clarr) + "\' in class \'"
						+ obj.getClass().getName() + "\' \n"
						+ "or parameters are not given properly.\n" + "Or "
						+ "No matching constructor for actor \'" + objectName
						+ "\'");

			}
			Notifier.showError("Error ", this, str);

		} catch (InstantiationException ie) {
			String str = new String("Cannot instantiate actor \'" + objectName
					+ "\' \n" + "because its type \'" + actorMethod
					+ "\' is an interface or an abstract class");

			Debug.write(1, ie.toString());
			Notifier.showError("Creation Error ", this, str);

		} catch (ClassNotFoundException cnfe) {
			// Not a class: retry as a method call on the first parameter
			String objName = objectName;
			// Only construction calls Class.forName, so this retry recasts the command as a call:
			// parameters [y, 2] with method foo become foo(2) invoked on actor y. The fields are
			// restored afterwards so that this object still describes the original command.
			objectName = (String) parameters.get(0);
			parameters.remove(0);
			String temp = symbol;
			symbol = ".";
			retObj = createOrExecute(store);
			parameters.insertElementAt(objectName, 0);
			objectName = objName;
			symbol = temp;

			Debug.write(1, cnfe.toString());
			// The class-not-found message appears only when the retried call also returns null.
			if (retObj == null) {
				Notifier.showError("Creation Error ", this, "Class \'"
						+ actorMethod + "\' not found");
			}

		} catch (InvocationTargetException ite) {

			Debug.write(1, ite.getTargetException().toString());

			Notifier.showError("Error Occurred ", this, ite.getTargetException()
					.toString());

		} catch (NullPointerException ne) {

			Debug.write(1, ne.toString());

			Notifier.showError("Execution Error ", this, "Actor \'"
					+ objectName + "\' not defined or is deleted");

		} catch (ClassCastException ce) {
			Notifier.showError("Execution Error Occured "
					+ "\nClassCastException Error", this, ce.getMessage());

		} catch (Exception e) {
			Debug.write(1, e.toString());

			Notifier.showError("Error Occured ", this, e.getMessage());

		}

		if (actorMethod.equals("Group"))
			parameters = tmpvec;
		return retObj;

	}

	public String processParsedInfo(Hashtable store, Framework frame) {
		// Non-command lines return their marker without touching the store or the display.
		if (symbol.equals("null") || symbol.equals("blank line")
				|| symbol.equals("continuation line")
				|| symbol.equals("directive"))
			return symbol;
		Object obj = null;
		try {

			obj = createOrExecute(store);

			if (symbol.equals("="))
				frame.registerObject(objectName, obj);

		} catch (Exception e) {
			System.out.println(e);

			Notifier.showError("Execution Error", this, e.getMessage());
			Debug.write(1, "processParsedInfo error " + e.getMessage());

		}
		// The result is recorded even when null, but only a non-null result replaces the lastval
		// store entry.
		frame.valueOfLastCommand = obj;
		if (obj != null)
			frame.store.put("\\lastval", obj);
		frame.gui.repaint();
		frame.gui.getContentPane().validate();
		return symbol;

	}

}
