/**
 * Stores two operands and the operator "/" in an eval node.
 */
class Divide extends eval{

	public Divide(ArithElement o1, ArithElement o2)
	{
		this.o1 = o1;
		this.o2 = o2;
		op = "/";
	}
}
