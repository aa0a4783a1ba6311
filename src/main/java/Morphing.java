/**
 * Reshapes free1 toward free2 by moving each free1 point to a DividerPoint built from its original
 * position, copied into p1dash by the two-argument constructor, and a free2 point with weight n;
 * basing each move on the saved originals keeps repeated calls from compounding. The size ratio is
 * rounded to a group size: with sizes 10 and 4, s is 2.5, factor 3, and step is 10/(12-10), which
 * is 5. When free1 is larger, consecutive groups of its points go to each free2 point, every
 * step-th index also moves the next point, and leftovers go to the last target. Otherwise each
 * free1 point is moved toward several consecutive free2 points in turn.
 */
public class Morphing {
    Freehand free1;
    Freehand free2;
    BasePoint [] p1dash;
    BasePoint [] q1dash;
    BasePoint [] tempP;
    double n=1;
    public Morphing() {
    }
    public Morphing(Freehand l1,Freehand l2) {
	free1=l1;free2=l2;
	p1dash = new BasePoint[free1.getSize()];
	for(int i=0;i<free1.getSize();i++) {
	    BasePoint temp = free1.getP(i);
	    p1dash[i]= new BasePoint(temp.x,temp.y) ;
	}
    }
    
    public void morph(double n) {
	int s1 = free1.size, s2 = free2.size;
	
	double s;
	int factor,sbelow,supper;	// used in morphing more than one
	int step;			// control points to one
	int stpbelow, stpupper;
	
	if(s1 > s2) {
		s = (double)s1/(double)s2;
	}
	else {
		s = (double)s2/(double)s1;
	}
	sbelow = (int)Math.round(Math.round(s*10)/10.0);
	supper=sbelow;

	factor = supper;

	double st = (double)s1/(Math.round(factor*s2 - s1));

	stpbelow = (int)(Math.round(st));
	stpupper = stpbelow;

	step = stpupper;
	
	if(step < 0) {
		step = -step;
	}
	
	if(s1 > s2) {
	   int nextc=0;
	   for(int i=0;i<s2;i++) {
		int j=nextc;
		for(;j< (nextc + factor);j++) {
			if(j < s1) {
				BasePoint p = free1.getP(j);
				BasePoint dummy1 = p1dash[j];
				BasePoint dummy2 = free2.getP(i);
				BasePoint temp =new DividerPoint( dummy1, dummy2, new doubleconstant(n) );
				temp.update();
				p.move(temp);
				
				
				if((j % step) == 0) {
					if(j < (s1-1))
						j++;
					p = free1.getP(j);
					dummy1 = p1dash[j];
					temp =new DividerPoint( dummy1, dummy2, new doubleconstant(n) );
					temp.update();
					p.move(temp);
				}
				if((i == s2-1) && (j < s1-1)) {
				   for(int repeat=j; repeat<s1;repeat++) {
				      p = free1.getP(repeat);
				      dummy1 = p1dash[repeat];
				      dummy2 = free2.getP(i);
				      temp =new DividerPoint( dummy1, dummy2, new doubleconstant(n) );
				      temp.update();
				      p.move(temp);
				   }
				}
			}	
			else {
				BasePoint p = free1.getP(s1-1);
				BasePoint dummy1 = p1dash[s1-1];
				BasePoint dummy2 = free2.getP(s2-1);
				BasePoint temp =new DividerPoint( dummy1, dummy2, new doubleconstant(n) );
				temp.update();
				p.move(temp);
				break;
			}
		}
		nextc = j;
	   }
	}
	else {
	   if(step == 0) {
		step =1;
	   }
	   int nextc=0;
	   
	   for(int i=0;i< s1;i++) {
		int j=nextc;
		for(;j<(nextc+factor) && j<s2;j++) {
			
			BasePoint p = free1.getP(i);
			BasePoint dummy1 = p1dash[i];
			BasePoint dummy2 = free2.getP(j);
			BasePoint temp =new DividerPoint( dummy1, dummy2, new doubleconstant(n) );
			temp.update();
			p.move(temp);
				
			if((j % step) == 0) {	
				p = free1.getP(i);
				dummy1 = p1dash[i];
				dummy2 = free2.getP(j);
				temp =new DividerPoint(dummy1,dummy2, new doubleconstant(n) );
				temp.update();
				p.move(temp);
			}
			if((i == s1-1) && (j <s2)) {
				for(int repeat=j; repeat<s2;repeat++) {
				      p = free1.getP(i);
				      dummy1 = p1dash[i];
				      dummy2 = free2.getP(repeat);
				      temp =new DividerPoint( dummy1, dummy2, new doubleconstant(n) );
				      temp.update();
				      p.move(temp);
				}
			}
		}
		nextc = j;
	   }
	}	
	
    }
}
