/**
 * Number equal to the given line's length, recomputed on each update.
 */
class Length extends ArithElement {

  BaseLine line;

  public Length(BaseLine l) {
    line = l;
  }

  public void update() {
    val = line.length();
  }
}
