/*
 * Reads a lesson script from the URL formed by framework.path plus a file name into a list of Line
 * records, splicing in files named on '#' lines. It then walks that list, expands macros and turns
 * each line into a ParsedInfo entry added to a Lesson. Lines starting with a backslash are
 * directives that define scenes, macros or glossary entries. Lines starting with '-' or a space
 * extend the previous text, and the rest are split into actor, symbol and parameters by
 * parseCommand. parse must run first, since it resets the store, read index, blank-line flag and
 * macro processor that the private helpers share.
 */
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

public class Parser {
	/**
	 * Line records in reading order, with each included file's lines placed where its '#' line
	 * stood.
	 */
	private Vector scriptStore;
	private int scriptStoreIndex;
	/**
	 * True when the last stored line was empty, so a run of empty lines is stored once, even
	 * across an include boundary.
	 */
	private boolean blankLineAdded;
	/**
	 * Recreated by each parse call, so macro definitions never carry over between scripts.
	 */
	private MacroProcessor macroProcessor;
	private Framework framework;
	
	/**
	 * Any read failure is logged and shown to the user, and the lines stored up to that point are
	 * kept.
	 */
	private void readIntoScriptStore(String fileName) {
		BufferedReader br=null;
		try {
			String scriptFile=framework.path+fileName;
			URL scriptURL = new URL(scriptFile);
			InputStream inStream = scriptURL.openStream();
			br=new BufferedReader(new InputStreamReader(inStream));
			// Counts every physical line, skipped comments and include lines too, so reported
			// numbers match the file.
			int linenumber=1;
			String buf;	
			while ( (buf=br.readLine())!=null){
				if (buf.indexOf("//")==0){
					//skip script comments
				} else if (buf.indexOf("#")==0) {
					// Recursion reads the named file fully before the rest of this one, sharing
					// the same store and blank-line flag.
					readIntoScriptStore(buf.substring(1).trim());
				} else if (!blankLineAdded || !buf.equals("")) {
					scriptStore.add(new Line(buf, fileName, linenumber));
					blankLineAdded = buf.equals("");
				}
				linenumber++;
			}
		} catch
		(Exception e) {
			Debug.write(1, e.toString());
			Notifier.showError("While reading scriptfile",e.toString());
		} finally {
			try{ if (br != null) br.close(); } catch(Throwable t) {}
		}
	} 
	
	public Parser(Framework framework) {
		this.framework = framework;
	}
	
	/**
	 * Vector.get throws ArrayIndexOutOfBoundsException past the end, which is caught so that null
	 * ends parse's loop.
	 */
	private Line getLine() {
		Line retval=null;
		try{
			retval=(Line) scriptStore.get(scriptStoreIndex++);
		} catch (ArrayIndexOutOfBoundsException e){
			Debug.write(1, e.getMessage());
		}
		return retval;
	}
	
	public Lesson parse(String scriptName){ 
		scriptStore=new Vector();
		scriptStoreIndex=0;
		blankLineAdded=false;
		macroProcessor = new MacroProcessor();
		// Seeds a Start scene directive, so a bookmark named Start exists before any script
		// content.
		scriptStore.add(new Line("\\scene(Start)", "none", 0));
		readIntoScriptStore(scriptName);
		Lesson lesson=new Lesson(scriptName, framework);
		Line nextLine=null;
		ParsedInfo pi=null;
		boolean prevBlank=false;
		while( (nextLine=getLine()) != null) {
			// Expansion runs before classification, so a macro may produce a directive,
			// continuation or blank line.
			nextLine.setLine(macroProcessor.expand(nextLine.contents()));
			String text = nextLine.contents();
			
			if(text.trim().equals("")) {
				// Blank entries are collapsed again here because macro expansion can yield new
				// blank lines.
				if (!prevBlank) {
					pi=new ParsedInfo("blank line", "", "null", null, nextLine.file(), nextLine.number(), nextLine.contents());
					lesson.add(pi);
				}
			} else if ( text.substring(0,1).equals("\\") ) {
				parseDirective(nextLine, lesson);
				pi = new ParsedInfo("directive", null, "null", null, nextLine.file(), nextLine.number(), nextLine.contents());
				lesson.add(pi);
			} else if ( text.substring(0,1).equals("-") || text.substring(0,1).equals(" ") ) {
				// Only the first character is removed, so "-  x" appends " x" to the previous
				// text.
				text = text.substring(1);
				lesson.appendToLast(text);
				pi=new ParsedInfo("continuation line", "", "null", null, nextLine.file(), nextLine.number(), nextLine.contents());
				lesson.add(pi);
			} else {
				pi = parseCommand(text, nextLine);
				lesson.add(pi);
			}

			prevBlank = text.trim().equals("");
		}
		return lesson;
	}

	private void parseDirective(Line nextLine, Lesson lesson) {
		int paranth1, paranth2;
		String controlword, argument;
		
		String line = nextLine.contents();
		
		// The first '(' and last ')' bound the argument, so "\glossary(a, \"b, c\")" gives control
		// word glossary and argument a, "b, c".
		paranth1 = line.indexOf("(");
		paranth2 = line.lastIndexOf(")");
		if (paranth1 == -1 || paranth2 == -1) {
			showError("Missing parenthesis", nextLine);
			return;
		}
		
		controlword = line.substring(1,paranth1);
		argument = line.substring(paranth1 + 1, paranth2);
		
		if ( controlword.equals("scene") ) { 
			lesson.addBookmark(argument);
			
		} else if ( controlword.equals("macro") ) {
			macroProcessor.define(argument, nextLine);
			
		} else if ( controlword.equals("glossary")) {
			// parseParameters keeps quoted commas together; the optional third parameter is passed
			// as aud, null when absent.
			Vector params = parseParameters(argument, nextLine);
			if (params.size() < 2) {
				showError("Malformed Glossary Definition", nextLine);
			} else {
				String key = (String) params.get(0);
				String article = (String) params.get(1);				
				String aud = null;
				if (params.size() > 2)	aud = (String) params.get(2);				
				framework.glossary.define(key, article, aud);
			}
			
		} else {
			showError("Unknown Control Word: " + controlword, nextLine);
		}
		
	}
	
	public ParsedInfo parseCommand(String next, Line line) {
		ParsedInfo retVal=null;
		// Blank input is returned without a file name or line number.
		if(next.equals(""))
			return new ParsedInfo("blank line","","null",null,"");
		
		String paramList=null;
		String actor=null;
		String strSymbol=null;
		
		try{
			// Delimiters are returned as tokens, so "box.show(1,2)" yields actor "box" and symbol
			// "."; a line with no delimiter throws on the second nextToken and lands in the
			// handler below.
			StringTokenizer st= new StringTokenizer(next, ".=(!:-", true);
			if(st.hasMoreTokens()) {
				actor=st.nextToken().trim();
				
				strSymbol=st.nextToken().trim();
				int index=next.indexOf(strSymbol);
				paramList=next.substring(index+1);
				if(strSymbol.equals("=") || strSymbol.equals(".")) {
					retVal=parseMethodNameAndParams(paramList,line,actor,strSymbol);
				} else if(strSymbol.equals("(")) {
					// A bare call such as "clear(a)" is recorded with actor "gui", and the first
					// token goes where other calls put the method name.
					String subparamList=paramList.substring(0,paramList.lastIndexOf(")"));
					Vector params=parseParameters(subparamList, line);
					retVal=new ParsedInfo(".", "gui", actor, params, line.contents() );
				} else {
					String objectid=null;
					// if only a single space follows the symbol, then it's removed by this, but we allow for more than one space after the symbol
					if ((next.length() > (index+2)) && next.substring(index+1,index+2).equals(" ")){
						objectid=next.substring(index+2);
					} else {
						objectid=next.substring(index+1);
					}
					Vector params = new Vector();
					if (!objectid.equals("")) params.add(objectid);
					if (strSymbol.equals("-")) {
						retVal = new ParsedInfo("-", actor, "hyphen", params, line.contents());
					} else if (strSymbol.equals("!")) {
						retVal = new ParsedInfo("!", actor, "bang", params, line.contents());
					} else if (strSymbol.equals(":")) {
						// Colon should be greedy, unless followed by AnotherColon
						if (index < (next.length()-1)) {
							if (next.substring(index+1, index+2).equals(":")) {
								// For "t::x" objectid is ":x", which becomes "x"; params is never
								// empty here, because objectid holds at least the second colon.
								params.setElementAt(objectid.substring(1).trim(), 0);
								retVal = new ParsedInfo("::", actor, "doubleColon", params, line.contents());
							} else {
								retVal = new ParsedInfo(":", actor, "colon", params, line.contents());
							}
						} else {
							retVal = new ParsedInfo(":", actor, "colon", params, line.contents());
						}
					} else {
						String text="File: "+line.file()+"\nLine: "+line.number()+"\nError: Symbol "+strSymbol+ " is not supported";
						Notifier.showError("Symbol Error",text);
					}
				}
			}
			// Only the five-argument constructors are used above, so file and line are attached
			// here.
			retVal.setFileName(line.file());
			retVal.setLineNumber(line.number());
		} catch (Exception e) {
				String text="File: "+line.file()+"\nLine: "+line.number()+"\nError: "+e.getMessage();
				Notifier.showError("Parsing Error",text);
				// A placeholder entry is returned so the failed line still appears in the lesson.
				retVal = new ParsedInfo("null", null, "null", null, line.file(), line.number(), line.contents());
		} 
		
		return retVal;
	}

	/**
	 * For "show(1, 2)" the method name is "show" and the parameters are "1" and " 2"; if no '(' is
	 * present, substring throws and parseCommand's handler reports it.
	 */
	private ParsedInfo parseMethodNameAndParams(String paramList, Line line, String actor, String strSymbol) {
		int index1=paramList.indexOf("(");
		int index2=paramList.lastIndexOf(")");
		String methodName=paramList.substring(0,index1).trim();
		paramList=paramList.substring(index1+1,index2);							
		Vector params= parseParameters(paramList, line);
		ParsedInfo retVal=new ParsedInfo(strSymbol, actor, methodName, params, line.contents() );
		return retVal;
	}

	public static void showError(String err, Line line) {
		String text="File: "+line.file()+"\nLine: "+line.number();
		Notifier.showError(err,text);
	}

	/**
	 * Parameters keep their quotes and surrounding spaces; StringTokenizer skips empty fields, so
	 * "a,,b" gives two parameters, and an empty list gives none.
	 */
	public static Vector parseParameters(String paramList, Line line) {
		Vector results = new Vector();
		
		// Split by commas, ignoring those in quotes
		String	buffer	= new String("");
		StringTokenizer st= new StringTokenizer(paramList, ",");
		Vector tokens = new Vector();
		while (st.hasMoreTokens()) {
			buffer = st.nextToken();
			tokens.add(buffer);
			Debug.write(1, "next Token='"+buffer+"'");
		}
		
		buffer	= new String("");
		for (int i = 0; i < tokens.size(); i++) {
			String token = (String) tokens.get(i);
			token = buffer + token;
			// A piece that opens a quote without closing it is held and re-joined with its comma:
			// "\"a", " b\"" become "\"a, b\"".
			if (token.trim().startsWith("\"") && !token.trim().endsWith("\"")) {
				buffer = token + ",";
				continue;
			}
			results.add(token);
			buffer	= "";
		}
		// An unclosed quote leaves its gathered text, ending in a comma, as the last parameter.
		if (!buffer.equals(""))	results.add(buffer);
		return results;
	}

	/**
	 * Line is an inner class, so code outside needs a Parser instance to build one, which this
	 * provides.
	 */
	public Line createLine(String line, String file, int lineNumber) {
		return new Line(line, file, lineNumber);
	}
	
	/**
	 * One script line's text, its source file name and its 1-based line number; setLine swaps in
	 * the macro-expanded text.
	 */
	public class Line {
		String scriptLine;
		String file;
		int lineNumber;
		
		public Line(String scriptLine, String file, int lineNumber) {
			this.scriptLine = scriptLine;
			this.file = file;
			this.lineNumber = lineNumber;
		}
		
		public void setLine(String scriptLine) {
			this.scriptLine = scriptLine;
		}
		
		public String contents() {
			return scriptLine;
		}
		
		public String file() {
			return file;
		}
		
		public int number() {
			return lineNumber;
		}
	}

}
