/*
 * Keeps a table as a Vector of row Vectors holding matrixElt entries. Rows or columns are built
 * from '%'-separated text through parseParameters, and each element's value and visibility can
 * then be changed in place.
 */
import java.util.StringTokenizer;
import java.util.Vector;

class Matrix{

  private Vector matrix = new Vector();

  public Matrix(){
  }

  public void reset(){
    matrix.clear();
  }

  /**
   * Splits on '%' and rejoins pieces that fall inside double quotes, putting the '%' back. For
   * example, a%"b%c"%d yields a, b%c and d. StringTokenizer drops empty pieces between adjacent
   * '%' signs.
   */
  private Vector parseParameters(String str){
    Vector tokens = new Vector(); 
    Vector params = new Vector(); 
    StringTokenizer st = new StringTokenizer(str, "%");
    while(st.hasMoreTokens()){
      String aToken = st.nextToken();
      tokens.add(aToken);
      Debug.write(1,"next Token='"+aToken+"'");
    }
    
    String ongoingToken = new String("");
    for(int i = 0;i<tokens.size();i++){
      ongoingToken += (String)tokens.get(i);
      if(	ongoingToken.trim().startsWith("\"") ){
	if(	ongoingToken.trim().endsWith("\"") ){
	  ongoingToken = ongoingToken.trim();
	  ongoingToken = ongoingToken.substring(1,ongoingToken.length()-1);
	}
	else {
	  // The quote is still open, so the separator is restored and the next piece is appended.
	  ongoingToken += "%";
	  continue;
	}
      }
      matrixElt newParam = new matrixElt(ongoingToken);	
      params.add(newParam);
      ongoingToken = "";
    }
            Debug.write(1,"token ending="+ongoingToken);
    // An unclosed quote leaves text here. For example, "x%y keeps its quote and gains a trailing
    // '%'.
    if(!ongoingToken.equals("")){
	matrixElt newParam = new matrixElt(ongoingToken);	
	params.add(newParam);
    }
  
    return params;
      
  }

  public void addRow(String str){
    matrix.add(parseParameters(str));
  }

  public void setElt(String rowl, String coll, String str){
    int row = Integer.parseInt(rowl);
    int col = Integer.parseInt(coll);
    matrixElt ele = get(row,col);
    ele.value = str;
  }

  public void addColumn(String str){
    // On an empty table, each parameter creates a new row of its own.
    boolean columnsize1 = false;
    if(matrix.size() == 0) columnsize1 = true;
    Vector params = parseParameters(str);
    // A column longer than the row count is rejected. A shorter column leaves the rows below it
    // one element short.
    if(!columnsize1 && params.size() > matrix.size()){
    Notifier.showError("Table Column Addition Error", "The table has only "+matrix.size()+" rows.");
    return;
    }
    try{
    for(int i = 0; i < params.size();i++){
      if(columnsize1) matrix.add(new Vector());
      getRow(i).add(params.get(i));
    }
    }
    catch (Exception e){
    Debug.write(1,e.getMessage());
    }
  }

  public matrixElt get(int row, int col){
    return (matrixElt)( ((Vector)(matrix.get(row))).get(col) );
  }

  public void extendRow(int row, String com){
    if(row >= matrix.size()){
    Notifier.showError("Table Row Extension Error", "Row "+row+" does not exist.");
    return;
    }
    Vector v = ((Vector)matrix.get(row)) ;
    v.add(new matrixElt(com));
  }

  /**
   * The first visible entries in every row are shown and the rest are hidden. Each row must have
   * at least visible entries, or the first loop fails.
   */
  public void setvisibleColumns(int visible){
    for(int i = 0; i < matrix.size(); i++){
      Vector v  = ((Vector)matrix.get(i)) ;
      for(int j = 0; j < visible; j++){
        ((matrixElt)v.get(j)).visible = true;
      }
      for(int j = visible; j < v.size(); j++){
        ((matrixElt)v.get(j)).visible = false;
      }

    }

  }

  ////////////////
  public Vector getMatrix(){
    return matrix;
  }

  public Vector getRow(int row){
    return (Vector)(matrix.get(row));
  }

  public Vector getColumn(int col){
    Vector column = new Vector();
    for(int i = 0; i < matrix.size(); i++){
        column.add(get(i,col));
      }

    return column;
      }

      public void print() {
        for (int i = 0; i < matrix.size(); i++) {
            for (int j = 0; j < getRow(i).size(); j++) {
                System.out.println("a[" +i+ "][" +j+ "] = " +get(i, j).value);
            }
        }
      }

	//Applies TextPanel.Hmany with previous and current to every element's value
	public void H(String previous, String current){
		// Only the tag is taken from previous. For example, "b, x" gives "<b>", and only values
		// containing that tag are rewritten.
		String tag = "<" + previous.split(",")[0].trim() + ">";
	   	for(int i = 0; i < matrix.size(); i++) {
			for (int j = 0; j < getRow(i).size(); j++) {
			    if (get(i, j).value.indexOf(tag) != -1)
			        get(i, j).value = TextPanel.Hmany(get(i, j).value, previous, current);
			}
	    	}
      	}
	
}
