/**
 * Performs addition of two functions
 */

 public class addition extends Function
 {                      

    /**
     * The two functions to be added
     */

    private Function argument1;
    private Function argument2;

    public addition(){}
		
    /**
     * Constructor
     *
     * @param  Function argument 1
     * @param  function argument 2
     *          
     */                          

    public addition(Function argument1, Function argument2)
    {
        this.argument1 = argument1;
        this.argument2 = argument2;

        /**
         * the lower and upper limits of the function are set by looking at
         * both the functions and taking the smallest range possible.
         */
        xlower = (argument1.xlower.dvalue() > argument2.xlower.dvalue())?
                argument1.xlower:argument2.xlower;
        xupper = (argument1.xupper.dvalue() < argument2.xupper.dvalue())?
                argument1.xupper:argument2.xupper;
    }

    public addition(String label,Function argument1, Function argument2)
    {
        this.label = label;
        this.argument1 = argument1;
        this.argument2 = argument2;

        xlower = (argument1.xlower.dvalue() > argument2.xlower.dvalue())?
                argument1.xlower:argument2.xlower;
        xupper = (argument1.xupper.dvalue() < argument2.xupper.dvalue())?
                argument1.xupper:argument2.xupper;
    }
                        
	/**
         * The value method calculates the sum at a point x. 
         *
         * @param  x  The point at which the function is to be evaluated
         * @return  The value of the function at point x
        */
                        
    public double value(double x)
    {
        return (argument1.value(x) + argument2.value(x));
    }
		
    public Function derivative()
    {
        return(new addition(argument1.derivative(),
                argument2.derivative()));
    }
		
    public Function integral()
    {
        return(new addition(argument1.integral(),
                argument2.integral()));
    }
 }
