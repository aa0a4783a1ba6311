/**
 * An eval node with operator * multiplying o1 by o2.
 */
class Product extends eval {

  public Product( ArithElement o1,ArithElement o2) {
    this.o1=o1;
    this.o2=o2;
    op="*";
  }
}
