/**
 * Subtraction expression: an eval with operator "-" over the two given operands.
 */
class Minus extends eval{
    public Minus(ArithElement ob1,ArithElement ob2) {
	super();
	o1=ob1;o2=ob2;op="-";
    }
}
