/**
 * Puzzle with an engine and two bogies moving along an upper and a
 * lower track; the engine can couple to a bogie and drag it along.
 */

public class TrainPuzzle extends Geometry
{			

    /**
     * Positions of these shapes are read through getP(), whose point carries the function the
     * shape moves along.
     */
    SlantedRectangle Engine,BogieA,BogieB;
    
    Function uptrack,dntrack;
    Function uptraj,dntraj;
    ArithElement eleft,eright;
    
    boolean joinedA=false,joinedB = false;
    boolean trackdn = true;
    
    public TrainPuzzle(String x, String y, String w, String h) 
    {
	// Each argument is trimmed and then parsed, so a non-numeric value throws
	// NumberFormatException.
	setBounds(Integer.parseInt(x.trim()),Integer.parseInt(y.trim()),
                        Integer.parseInt(w.trim()),Integer.parseInt(h.trim()));
        init();		
    }
    
    public void settrains(SlantedRectangle e, SlantedRectangle A, SlantedRectangle B,ArithElement l,ArithElement r)
    {
        Engine = e;
        BogieA = A;
        BogieB = B;
        eleft = l;
        eright = r;
    }

    public void settracks(Function u,Function d,Function t1,Function t2)
    {
        uptrack = u; dntrack = d;
        uptraj = t1; dntraj = t2;
    }
    
    public void setUpper()
    {
        // The switch happens only when the engine's point lies on the upper track; the engine
        // moves onto the trajectory uptraj, while a coupled bogie A is put on uptrack itself.
        if(uptrack.contains(Engine.getP()))
        {
            Engine.getP().setFunction(uptraj);
            if(joinedA)
                BogieA.getP().setFunction(uptrack);
            resetLimits();
        }
    }
    public void setLower()
    {
        if(dntrack.contains(Engine.getP()))
        {
            Engine.getP().setFunction(dntraj);
            if(joinedA)
                BogieA.getP().setFunction(dntrack);
            resetLimits();
        }
    }
    /**
     * Works out the x range the engine may move in on its current function: it starts at
     * -450..450, and each uncoupled bogie on the same track as the engine's trajectory cuts the
     * range from the side it lies on.
     */
    public void resetLimits()
    {
        double lower = -450,upper = 450;

        double delberth = 40;
        double Enginelocn = Engine.getP().getX();
        double BogieAlocn = BogieA.getP().getX();
        double BogieBlocn = BogieB.getP().getX();
        
        // Example: the engine is at 100 on dntraj and uncoupled bogie A is at -200 on dntrack, so
        // lower becomes max(-200, -450) = -200.
        if((!joinedA) && ((dntraj ==((CurvePoint)Engine.getP()).getFunction() && dntrack.contains(BogieA.getP())) ||
           (uptraj ==((CurvePoint)Engine.getP()).getFunction() && uptrack.contains(BogieA.getP()))))
            if(BogieAlocn < Enginelocn)
                lower = Math.max(BogieAlocn,lower);
            else upper = Math.min(BogieAlocn, upper);

        System.out.println("After joinedA: " + lower + "," + upper);
            
        if((!joinedB) && ((dntraj ==((CurvePoint)Engine.getP()).getFunction() && dntrack.contains(BogieB.getP())) ||
           (uptraj ==((CurvePoint)Engine.getP()).getFunction() && uptrack.contains(BogieB.getP()))))
             if(BogieBlocn < Enginelocn)
                lower = Math.max(BogieBlocn,lower);
            else upper = Math.min(BogieBlocn, upper);
            
        System.out.println("After joinedA: " + lower + "," + upper);

        // On the upper trajectory, x = 0 acts as a stop, so the engine stays on its current side;
        // an engine at 100 gets lower = max(0, lower).
        if(uptraj ==((CurvePoint)Engine.getP()).getFunction())
        {
            if(Enginelocn>0)
                lower = Math.max(0,lower);
            else upper = Math.min(0,upper);
        }
        ((CurvePoint)Engine.getP()).getFunction().setLimits(lower+delberth,upper-delberth);
        System.out.println(lower + "," + upper);
    }
    
    public void joinA()
    {
            // Coupling happens only when the engine is within 100 units of bogie A; otherwise
            // nothing changes.
            if(Engine.getP().distance(BogieA.getP()) < 100)
            {
                joinedA = true;
                // Bogie A now shares the engine's function, so it travels along with it.
                BogieA.getP().setFunction(Engine.getP().getFunction());
                // Bogie A's x offset comes from eright when the bogie is to the right of the
                // engine, and from eleft otherwise.
                if(Engine.getP().getX() < BogieA.getP().getX())
                    ((CurvePoint)BogieA.getP()).setxdist(eright);
                else
                    ((CurvePoint)BogieA.getP()).setxdist(eleft);
                // The limits are worked out again because bogie A, now coupled, no longer bounds
                // the engine's range.
                resetLimits();
            }
    }
}
