/*
 * Records named text macros and substitutes their values wherever "\name" appears in a line. Each
 * definition must parse into exactly two parameters, a key and a value.
 */
import java.util.Hashtable;
import java.util.Vector;

class MacroProcessor{

  private Vector keys = new Vector();
  private Hashtable store = new Hashtable();
  public MacroProcessor(){
  }


  public void define(String definition, Parser.Line l ){
    Vector parsedMacro = Parser.parseParameters(definition,l);
    if(parsedMacro.size() != 2){
      Parser.showError("Malformed macro Definition", l);
      return;
    }
    String key = (String)parsedMacro.get(0);
    String value = (String)parsedMacro.get(1);
    
    Debug.write(1,"Macro def: Key='"+key+"',.Value='"+value+"'");
    
    String oldval = (String)store.put(key, value);
    
    // A redefinition replaces the value but keeps the key's original place in the order.
    if(oldval == null) keys.add(key);
      
  }

  public String expand(String host){
    Debug.write(1,"Macro: host="+host);
    // Lines that start with "\macro" are returned unexpanded.
    if(host.indexOf("\\macro") == 0) return host;
    // Keys are applied newest-first. After each replacement the search resumes past the inserted
    // value, but keys that come later in this loop still scan it.
    for(int i = keys.size()-1; i >= 0; i--){
      String key = (String)keys.get(i);
      String p = "\\" + key;
      int index = -1;
      while( (index = host.indexOf(p, index))!=-1){
	host = host.substring(0,index) + store.get(key) + host.substring(index+p.length());
	index += ((String)store.get(key)).length();	// the value itself is not expanded again
	Debug.write(1,"Macro: now host="+host);
      }
    }
    Debug.write(1,"Macro: returnedhost="+host);
    return host;
  }
}
