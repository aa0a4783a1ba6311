/**
 * Holds a string value along with a visibility flag that starts out true.
 */
class matrixElt
{
    public boolean visible = true;
    public String value;
    public matrixElt(String st)
    {
        this.value = st;
        visible = true;
    }
}
