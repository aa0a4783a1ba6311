/** An angle given by a BaseLine
    @see Line
 */
class Angle extends ArithElement
{
    BaseLine obj;
    /**constructor
       @param _obj The line representing the angle.*/
    public Angle(BaseLine _obj)
    {
        obj = _obj;
    }

    /* Updates the angle of the line. */
    public void update()
    {
        val = Math.toDegrees(obj.angle());
    }
}
