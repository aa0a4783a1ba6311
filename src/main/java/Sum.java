/**
 * Adds element by element: gvalue sums the doubles at each index of two Group operands into a new
 * Group, and returns an empty Group unless both operands are Groups.
 */
class Sum extends eval {
    
    public Sum(ArithElement a, ArithElement b) {
        o1 = a;
        o2 = b;
        op = "+";
    }
    
    public Group gvalue() {
        Group grp = new Group();
        if (o1 instanceof Group && o2 instanceof Group) {
            for (int i = 0; i < ((Group)o1).size(); i++) {
                ((ArithElement)((Group)o1).get(i)).dvalue();
                grp.add(new doubleconstant(((ArithElement)((Group)o1).get(i)).dvalue() + ((ArithElement)((Group)o2).get(i)).dvalue()));
            }
        }
        return grp;
    }
}
