public class Concat extends Function{

	private Function argument1, argument2;  // argument1 occurs for xlimit=xlower to xmidle and argument2 is shifted
						// and occurs for xlimit=xmidle to xupper
	private ArithElement offset, xmid; // xupper depends on argument2 and is xmid + (xupper - xlower) of argument2

	public Concat(Function arg1, Function arg2)
	{
		argument1 = arg1; argument2 = arg2;
		xlower = argument1.xlower; 
		// argument2 contributes only its width, so [0,2] joined with [5,8] spans [0,5].
		xmid = argument1.xupper; 
		// xupper depends on argument2's xupper and xlower
		xupper = new eval(xmid, "+", new eval(argument2.xupper, "-", argument2.xlower, true), true);
	}

	public Concat(String id, Function arg1, Function arg2)
	{
		label = id;
		argument1 = arg1; argument2 = arg2;
		xlower = argument1.xlower; 
		xmid = argument1.xupper; 
		// xupper depends on argument2's xupper and xlower
		xupper = new eval(xmid, "+", new eval(argument2.xupper, "-", argument2.xlower, true), true);
	}

	public Function derivative()
	{
		// The result carries no label.
		return new Concat(argument1.derivative(), argument2.derivative());
	}

	public Function integral()
	{
		Function f1integral = argument1.integral();
		Function f2integral = argument2.integral();
		// create Ftracker for f1 and f2
		Ftracker ft1 = new Ftracker(f1integral, xmid);
		Ftracker ft2 = new Ftracker(f2integral, argument2.xlower);
		ft1.setRecursive();
		ft2.setRecursive();
		
		// create the Polynomial for the fixed parts
		Polynomial p1 = new Polynomial(new ArithElement[]{ft1});
		Polynomial p2 = new Polynomial(new ArithElement[]{ft2});
		// the difference of p2 and p1
		difference ldifference = new difference(f2integral, new difference(p2, p1));
		Function ans = new Concat(f1integral, ldifference);
		return ans;
	}

	public double value(double xvalue)
	{
		// xmid itself belongs to argument1.
		if (xvalue <= xmid.dvalue())
			value = argument1.value(xvalue);
		else
			value =  argument2.value(argument2.xlower.dvalue() + xvalue- xmid.dvalue()) ;
		return value;
	}
}
