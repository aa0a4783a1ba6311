import java.io.BufferedReader;
import java.io.CharConversionException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Class to decode escaped sequences in strings
 */

public final class EscapeDecoder  {

    
    
	public static final String UNICODE_DATA_FILE = "jephyr/util/UnicodeData.txt";

	// global map for converting \N{..} to the appropriate char, loaded lazily
    private static Map char_map = null;
    private static final Object mapLock = new Object();

    private EscapeDecoder () {
		// not instantiable, all methods are static
    }

    /**
     * Builds a name-to-char map from semicolon-separated lines, with the hex code in field 0 and
     * the name in field 1. Control entries and undefined chars are skipped.
     */
    private static Map initMap () {
		Map m = new HashMap();
		BufferedReader r = null;
		
		try {

			// read in mapping from codes to symbols
		    // use this class's own loader, falling back to the system loader
		    ClassLoader loader = EscapeDecoder.class.getClassLoader();

		    // getClassLoader can return null for classes loaded by the bootstrap loader.
		    if (loader == null){
			loader = ClassLoader.getSystemClassLoader();
		    }

		    URL url = loader.getResource(UNICODE_DATA_FILE);
		    InputStream s = url.openStream();
			r = new BufferedReader(new InputStreamReader(s));
			String line = r.readLine();
			
			while (line != null) {
				StringTokenizer st = new StringTokenizer(line, ";");
				String code = st.nextToken();
				String name = st.nextToken();

			   if ( !"<control>".equals(name))  { // don't store the control chars
				   // code is in hex
				   char c;
					try {
						c = (char) Integer.parseInt( code, 16 );
					} catch ( NumberFormatException nfe ) {
						// there is a bug in the data file?
						throw nfe;
					}					   
					if (Character.isDefined(c)) {
					   m.put(name, new Character(c));
					}
				}
				line = r.readLine();
			}

		} catch ( Throwable t ) {
			// Any failure, such as a missing resource (url is then null), a short line or bad hex,
			// keeps the entries read so far. The result is stored in char_map even if empty, so
			// the file is never read again.
			; // ignore; keep whatever was read so far
		} finally {
			try { if (r != null) r.close(); } catch ( Throwable t ) {}
		}


		return Collections.unmodifiableMap(m);
    }    

    /**
     ** turns literal backslash-u escapes (4 places hexadecimal) and
     ** backslash-N{name} escapes into their decoded chars.
     ** A malformed sequence leaves the respective pass's input unchanged.
     */

    public static String unescapeAll ( String input ) {
		return unescapeUnicodeFull(unescapeUnicode(input));
    } 

    public static String unescapeUnicode ( String input ) {
		if ( input == null ) return input;
		String res = input;
	
		try {
			int chunkpos=0;
			int pos = input.indexOf("\\u");
			StringBuffer result  = null;
			
			if ( pos >= 0 ) { // this might indeed contain some escapes
				result = new StringBuffer (input.length());
	

			
				while (pos >= 0 && pos < input.length()) { // if pos == input.length(): nothing can start there
				
					// append previous chunk
					result.append(input.substring(chunkpos,pos));

					// A doubled backslash keeps the escape literal. The first backslash is already
					// in the appended chunk and only "u" is added, so two backslashes then u0041
					// come out as a single backslash then u0041, undecoded.
					if (pos > 0 && input.charAt(pos-1)=='\\') { // escaped and thus remove '\\'
						pos = pos + 2;
						result.append("u"); // only append 'u'
					}
					else { 
					
						// got an escaped char
				
						if (pos + 6 > input.length()) throw new StringIndexOutOfBoundsException();
						String code = input.substring(pos+2,pos+6);
						char c;
						try {
							c = (char) Integer.parseInt( code, 16 );
						} catch ( NumberFormatException nfe ) {
							throw new StringIndexOutOfBoundsException();
						}					   
						if (Character.isDefined(c)) {
							result.append(c);
						}
						else {
							throw new StringIndexOutOfBoundsException();
						}
						pos=pos+6;
					}
			   	    chunkpos=pos;
					// search next
					pos=input.indexOf("\\u",pos); 
			    }
			
			    // add remaining chunk
			
			    if (pos < 0) {
				    result.append(input.substring(chunkpos));
			    }
			
			    res = result.toString();
			    result=null;
			}
		} catch ( StringIndexOutOfBoundsException  e) {
			// malformed escape seq
		}
		return res;
    } 

    /**
     ** turns \N{} escape sequences into their decoded chars
     ** returns the input unchanged if a name is not a known unicode char name.
     */

    public static String unescapeUnicodeFull ( String input ) {
		if ( input == null ) return input;
		String res = input;
	
		try {
			int chunkpos=0;
			int pos = input.indexOf("\\N{");
			StringBuffer result  = null;
			
			if ( pos >= 0 ) { // this might indeed contain some escapes
				result = new StringBuffer (input.length());
	

			
				while (pos >= 0 && pos < input.length()) { // if pos == input.length(): nothing can start there
				
					// append previous chunk
					result.append(input.substring(chunkpos,pos));
					
					if (pos > 0 && input.charAt(pos-1)=='\\') { // escaped and thus remove '\\'
						pos = pos + 3;
						result.append("N{"); // only append 'N{'
					}
					else { 
					
						// got an escaped char
						int endpos = input.indexOf("}",pos);
						// A missing closing brace gives -1 here, so the whole input is returned
						// unchanged.
						if (endpos < pos) throw new StringIndexOutOfBoundsException();
						// The name runs up to the first following '}' and must match a map key
						// exactly, including case.
						String code = input.substring(pos+3,endpos);

						
						char c;
						try {
							c = unicodeCharFor(code);
						} catch ( CharConversionException e ) {
							throw new StringIndexOutOfBoundsException();
						}					   
						result.append(c);
						
						pos=endpos+1;
					}
			   	    chunkpos=pos;
					// search next
					pos=input.indexOf("\\N{",pos); 
			    }
			
			    // add remaining chunk
			
			    if (pos < 0) {
				    result.append(input.substring(chunkpos));
			    }
			
			    res = result.toString();
			    result=null;
			}
		} catch ( StringIndexOutOfBoundsException  e) {
			// malformed escape seq
		}
		return res;
    } 

    /**
     **	returns char that corresponds to the proper unicode char with the
     **	given (fully-qualified) name, ie "LATIN CAPITAL LETTER A WITH GRAVE"
     **	or CharConversionException if unable to find a correct decoding.
     */

    public static char unicodeCharFor ( String name ) throws CharConversionException{
		if ( name == null ) throw new CharConversionException("no null mappings ");
		Character c;
		// The map is built once on first lookup, and every access to char_map goes through this
		// lock.
		synchronized (mapLock) {
			if (char_map == null) {
				char_map = initMap();
			}
			c = (Character) char_map.get(name);
		}
	
		if (c != null) 
			return c.charValue();
		else {
			throw new CharConversionException("no mapping for " + name );
		}
    }	

	
}
