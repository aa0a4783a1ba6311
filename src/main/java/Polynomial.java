/**
 * Polynomial whose coefficient at index i multiplies x to the power i, with each coefficient held
 * as an ArithElement expression. Derivative and integral build new Polynomials out of wrapped eval
 * nodes and copy the xlower and xupper bounds; value evaluates either to a double or to an
 * expression tree built with power.
 */
class Polynomial extends Function {
ArithElement [] coeff;

public Polynomial(){
 
}

public Polynomial(Group l){
 coeff=new ArithElement[l.size()];
 for (int i=0; i<l.size();i++){
  coeff[i]=(ArithElement)l.get(i);
 }
}

public Polynomial(ArithElement a[]){
 coeff= new ArithElement[a.length];
 for(int i=0; i<a.length; i++){
  coeff[i]=a[i];
 }
}

public Polynomial(ArithElement a0, ArithElement a1,
 ArithElement a2, ArithElement a3){
 coeff= new ArithElement[4];
 coeff[0]=a0;
 coeff[1]=a1;
 coeff[2]=a2;
 coeff[3]=a3;
}

 public void yshift(ArithElement k) {
  // Wraps the constant term in an addition, which shifts the graph vertically by k.
  coeff[0]= new eval(coeff[0], "+", k, true);
 }
    /** derivative
    * 
    * Returns the derivative function.
    * 
    */
public Function derivative(){
 Polynomial p=new Polynomial();
 // A constant polynomial differentiates to the single coefficient 0; otherwise coefficient i moves
 // to index i - 1 multiplied by i, so 3 + 2x + 5x² becomes 2 + 10x.
 if(coeff.length==1){
  p.coeff= new ArithElement[1];
  p.coeff[0]=new doubleconstant(0);
 } else {
  p.coeff= new ArithElement[coeff.length-1];
  for(int i=1; i<coeff.length; i++){
   p.coeff[i-1]=new eval(
    coeff[i], "*", new doubleconstant(i), true);
  }
 }
 p.xlower= xlower;
 p.xupper=xupper;
 return p;
}

    /** integral
    * 
    * Returns the integral function.
    * xlower and xupper are carried over to the new function;
    * the constant term makes the integral zero at xlower.
    * 
    */
  public Function integral(){
   Polynomial p=new Polynomial();
   p.coeff= new ArithElement[coeff.length+1];
   p.coeff[0]=new doubleconstant(0);
   // corr accumulates the integral's value at xlower, read once from xlower.dvalue() when integral
   // is called.
   ArithElement corr=new doubleconstant(0);
   for(int i=1; i<p.coeff.length; i++){
    p.coeff[i]=new eval(coeff[i-1], "/", 
     new doubleconstant(i), true);
    corr=new eval(corr, "+",
     new eval(p.coeff[i], "*", 
     new doubleconstant(Math.pow(xlower.dvalue(),i)), true),
     true);
   }
   p.coeff[0]= new eval(new doubleconstant(0), "-", corr, true);
   p.xlower=xlower;
   p.xupper=xupper;
   return p;
  }

    public double value(double x) {
        value = 0;
        for(int i=0; i<coeff.length; i++){
         value=value+coeff[i].dvalue()*Math.pow(x,i);
        }
        return value;
    }

  public ArithElement value(ArithElement x){
        ArithElement res=new doubleconstant(0);
        for(int i=0; i<coeff.length; i++){
         res=new eval(res, "+", 
          new eval(coeff[i], "*", power(x, i), true), true);
        }
        return res;
  }

  public ArithElement power(ArithElement x, int n){
   // n = 3 yields (x * x) * x; n = 0 and n = 1 return without building a product.
   if(n==0) return new doubleconstant(1);
   if(n==1) return x;
   eval res= new eval(x, "*", x, true);
   for(int i=2;i<n;i++){
    res=new eval(res, "*", x, true);
   }
   return res;
  }

}
