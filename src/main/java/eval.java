// Evaluates an arithmetic, comparison or trigonometric operation on one or
// two arithmetic elements; comparisons yield 1 or 0
// Evaluation is automatically updated in real time

class eval extends ArithElement
{
        /**
         * o2 stays null when built by eval(String, ArithElement), which is meant for sin, cos and
         * tan.
         */
        ArithElement o1,o2;
        String op;

        public eval(){}

        public eval(ArithElement o1,String op, ArithElement o2)
        {
          this.o1 = o1;
          this.op = op;
          this.o2 = o2;
        }

        public eval(ArithElement o1,String op, ArithElement o2,boolean update)
        {
          this.o1 = o1;
          this.op = op;
          this.o2 = o2;
          this.update = update;
        }

        public eval(String op,ArithElement o1)
        {
          this.op = op;
          this.o1 = o1;
        }


        /**
         * Each op string is tested in turn; an op that matches none leaves val unchanged. Binary
         * ops read o2, so a null o2 throws NullPointerException.
         */
        public void update()
        {
           if(op.equals("*"))
             val =  o1.dvalue() * o2.dvalue();

           if(op.equals("+"))
             val = o1.dvalue() + o2.dvalue();

           if(op.equals("-"))
             val = o1.dvalue() - o2.dvalue();

           // This is double division, so dividing by zero gives infinity or NaN rather than an
           // exception.
           if(op.equals("/"))
             val =  o1.dvalue() / o2.dvalue();

           if(op.equals("<"))
             if(o1.dvalue() < o2.dvalue())
                val = 1.;
             else val =  0.;

           if(op.equals(">"))
             if(o1.dvalue() > o2.dvalue())
               val = 1.;
             else val = 0.;

           if(op.equals("<="))
             if(o1.dvalue() <= o2.dvalue())
               val =  1.;
             else val = 0.;

           if(op.equals(">="))
             if(o1.dvalue() >= o2.dvalue())
               val =  1.;
             else val = 0.;

           // The equality test is exact, so 0.1 + 0.2 compared with 0.3 yields 0.
           if(op.equals("=="))
             if(o1.dvalue() == o2.dvalue())
               val =  1.;
             else val = 0;

           // The operand is taken in degrees and converted to radians, so sin of 90 yields 1.
           if(op.equals("sin"))
             val = Math.sin(java.lang.Math.toRadians(o1.dvalue()));

           if(op.equals("cos"))
             val = Math.cos(java.lang.Math.toRadians(o1.dvalue()));

           if(op.equals("tan"))
             val = Math.tan(java.lang.Math.toRadians(o1.dvalue()));

           if(op.equals("min"))
              val  = Math.min(o1.dvalue(),o2.dvalue());

           if(op.equals("max"))
              val  = Math.max(o1.dvalue(),o2.dvalue());

        }

}
