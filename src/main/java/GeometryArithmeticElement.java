/**
 * Base for geometry items that holds a string identifier; setId stores it and returns it, and
 * toString yields that same identifier.
 */
abstract class GeometryArithmeticElement{

    protected String strIdentifier;
    public void update(){
    }
    public Class getCls(){
        return getClass();
    }
    public String getId(){
        return strIdentifier;
    }
    public String setId(String st){
        strIdentifier=st;
        return strIdentifier;
    }
    public String toString(){
        return strIdentifier;
      }
    }
