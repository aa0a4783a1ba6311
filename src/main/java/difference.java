/**
 * Performs the substraction of two functions to yield another function
 */

 public class difference extends Function
 {                      

	 private Function argument1;
	 private Function argument2;
                        		
	 public difference(){}
	
	 /**
	  * Constructor
	  *  
	  * @param Function argument1
	  * @param Function argument2
	  */
	  
	 public difference(Function argument1, Function argument2)
	 {
		 this.argument1 = argument1;
		 this.argument2 = argument2;
		   
		 /**
		  * Limits of the difference are set to more limited 
		  * of the two functions
		  */
		    
		xlower = (argument1.xlower.dvalue() > argument2.xlower.dvalue())?
                       argument1.xlower:argument2.xlower;
                 xupper = (argument1.xupper.dvalue() < argument2.xupper.dvalue())?
                       argument1.xupper:argument2.xupper;
	 }
	
         public difference(String label,Function argument1, Function argument2)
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
    	    * Computes the difference function at as x
     	    * 
     	    * @param point X value
    	    * @returns Value of difference function at x
  	    */
                                				
	 public double value(double x)
	 {
		 return (argument1.value(x) - argument2.value(x));
	 }
		
	 public Function derivative()
	 {
		 return(new difference(argument1.derivative(),
			 argument2.derivative()));
	 }
		
	 public Function integral()
	 {
		 return(new difference(argument1.integral(),
			 argument2.integral()));
	 }
 }
