/*
 * Tracks how a geometry element is drawn: its current, previous and base colors, plus the hidden,
 * highlighted and selected flags. H marks the element and U undoes the mark, restoring either
 * baseColor or prevColor. setColor copies the old color into prevColor before changing it, so
 * later calls can revert. setActivate snapshots the state before a temporary unhide, and
 * resetActivate restores it.
 */
import java.awt.Color;
import java.awt.Graphics;

abstract class GeometryElement extends GeometryArithmeticElement{

    protected String label;
    protected Color color = Color.black;
    protected Color prevColor = Color.black;
    protected Color baseColor = Color.black;
    protected Color hicolor = new Color(255,0,100,50);
    protected boolean hidden = false;
    protected boolean prevHidden = false;// to save the hidden state
    protected boolean prevHighlighted = false;// to save the Highlighted state
    protected boolean hideLabel = false;
    protected boolean highlighted = false;
    protected boolean selected = false;
    protected boolean firstDraw = false;

    public GeometryElement(){
    }

    public abstract void draw(Graphics g);

    public abstract String getclass();

	// Highlight() by default highlights the element in the colorRed.
    public void H(){
        // Saves the current color so U can return to it once the selection is cleared.
        baseColor = getColor();
        color = Color.red;
        selected = true;
    }

	//Highlight the Class in named color
    public void H (String s){
        // setColor moves the current color into prevColor, and U restores it when the element is
        // only highlighted.
        setColor(MyColor.getColor(s));
        highlighted=true;
    }

	//Highlight the Class in named color
    public void H(Color c){
        setColor(c);
        highlighted=true;
    }

    public void U(){
        // The & evaluates both flags. When the element is both highlighted and selected, one U
        // call clears only the selection and returns to baseColor. highlighted stays true, so a
        // second U call restores prevColor.
        if(highlighted&selected) {
            selected=false;
            color=baseColor;
        } else if(highlighted){
            highlighted=false;
            color=prevColor;
        } else
            color=baseColor;
        selected = false;
    }

    public void setColor(Color c){
        prevColor = getColor();
        color = c;
    }

    public void setColor(String s){
        Color c = MyColor.getColor(s);
        prevColor = getColor();
        color = c;
    }

    public void blink(String s){
        Color c = MyColor.getColor(s);
        // GlobalConstants must have been constructed first so that timer is set. Each H call
        // stores the old color in prevColor, and each U call restores it, so an element that is
        // not selected ends with its original color.
        H(c);
        GlobalConstants.timer.colon("0.2");
        U();
        GlobalConstants.timer.colon("0.2");
        H(c);
        GlobalConstants.timer.colon("0.2");
        U();
        GlobalConstants.timer.colon("0.2");
        H(c);
        GlobalConstants.timer.colon("0.2");
        U();
    }

    public Color getColor(){
        return color;
    }

    public void hide(){
        hidden = true;
    }

    public void setActivate(){
        // Calls must pair as setActivate and then resetActivate. A setColor call in between
        // overwrites the saved prevColor.
        prevHidden = hidden;// to save the hidden state
        prevHighlighted = highlighted;// to save the Highlighted state
        prevColor = getColor();
        hidden = false;
    }

    public void resetActivate(){
        hidden = prevHidden;
        color = prevColor;
        highlighted = prevHighlighted;
    }

    public void unhide(){
        hidden = false;
    }

    public void hideLabel(){
        hideLabel = true;
    }
    public void unhideLabel(){
        hideLabel = false;
    }

    public void setLabel(String s){
        label = s;
    }
    public String getLabel(){
        return label;
    }  
    public void setFirstDraw(){
        firstDraw = true;
    }
    public void resetFirstDraw(){
        firstDraw = false;
    }
}
