class Ftracker extends ArithElement //(closure) Tracker for Function
{ Function poly;
  ArithElement x;

  public Ftracker(Function f, ArithElement a)
  { poly=f;
    x=a;
  }

  public void update()
    { val=poly.value(x.dvalue());
    }
} //end class
