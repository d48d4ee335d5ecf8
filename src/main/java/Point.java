/*
 * Models one red point in polar form (r, and theta in degrees, with screen y pointing down) and
 * draws it twice, at the same offset from the origin of each circle. The copy in the right-hand
 * space gets up to two arrows. setPointValues derives the rectangular offset and both arrow
 * vectors from r and theta, so it must run after either changes. Each draw ends by calling
 * animate, so every repaint advances the point one step: one degree along the radius-150 circle,
 * or 2 pixels along the horizontal diameter, through the center and out the opposite side.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

public class Point {
    
    int r,theta,x,y;
    /**
     * tanx/tany is the unit tangent to the circle and is nonzero only when r is 150. tan2x/tan2y
     * is the unit horizontal vector and is nonzero only when theta is 0 or 180.
     */
    double tanx,tany,tan2x,tan2y;
    int tanRadius = 50;
    int SIZE = 6;
    Color color = Color.RED;
    
    // Origins of original and tangent spaces 
    int OSpaceOx = 250;  int OSpaceOy = 250;
    int TSpaceOx = 750;  int TSpaceOy = 250;
    
    /**
     * Only whether direction is zero matters here. A nonzero value makes the next circle step move
     * one degree and reset it to 0, so a point just back from a dive leaves 0 or 180 before it can
     * dive again.
     */
    int direction = 1;
    /**
     * True while r shrinks toward the center, false while it grows back out to 150.
     */
    boolean firstHalf = true;
    
    public Point(int posR, int posTHETA) {
        r = posR;  theta = posTHETA;
        
        // Derives all values based only on r and theta provided
        setPointValues(r,theta);
    }
    
    public void setPointValues(int r, int theta) {
        // convert from polar to rectangular coordinates 
        x = (int) ((float)(r * Math.cos (theta * Math.PI / 180)) + .5);
        // Example: r 150 and theta 90 give a cosine of nearly 0, so x is 0, and y is 150, which is
        // straight below the origin.
        y = (int) ((float)(r * Math.sin (theta * Math.PI / 180)) + .5);
        
        // cartesian tangent vectors for 0deg and 90deg
        if (r == 150) {
            // At theta 90 this gives tanx -1 and tany 0, an arrow pointing left. At theta 0 it
            // gives tanx 0 and tany 1, an arrow pointing down.
            tany = Math.cos(theta * Math.PI/180);
            tanx = -Math.sin(theta * Math.PI/180);
        } else {
            tany = 0;
            tanx = 0;
        }
        
        if (theta % 180 == 0) {
            tan2x = 1;
            tan2y = 0;
        } else {
            tan2x = 0;
            tan2y = 0;
        }
    }
    
    public void draw(Graphics2D surface) {
        // fill point circle at LOCATION in ORIGINAL space
        surface.setColor(color);
        // Subtracting SIZE/2 centers the 6-pixel circle on the point, offset from the left origin
        // (250, 250).
        surface.fillOval(x + OSpaceOx-SIZE/2,
                y + OSpaceOy-SIZE/2, SIZE, SIZE);
        surface.setColor(Color.BLACK);
        surface.setStroke(new BasicStroke(1));
        surface.drawOval(x + OSpaceOx-SIZE/2,
                y + OSpaceOy-SIZE/2, SIZE, SIZE);
        
        // fill point circle in TANGENT space
        surface.setColor(color);
        surface.fillOval(x + TSpaceOx-SIZE/2,
                y + TSpaceOy-SIZE/2, SIZE, SIZE);
        surface.setColor(Color.BLACK);
        surface.setStroke(new BasicStroke(1));
        surface.drawOval(x + TSpaceOx-SIZE/2,
                y + TSpaceOy-SIZE/2, SIZE, SIZE);
        
        // Each arrow is a shaft tanRadius long plus two head strokes ending 90 percent along it,
        // pushed sideways by 10 percent along the perpendicular (tany, -tanx). Example: tanx 0 and
        // tany 1 end the shaft 50 px below the point, and the head strokes end 45 px below it, 5
        // px to either side. A zero vector collapses all three lines onto the point.
        surface.setStroke(new BasicStroke(1.5f));
        
        // Tangent vector at 90deg
        surface.drawLine(x+TSpaceOx, y+TSpaceOy,
                x+TSpaceOx+(int)(tanRadius*tanx), y+TSpaceOy+(int)(tanRadius*tany));
        surface.drawLine(x+TSpaceOx+(int)(tanRadius*tanx), y+TSpaceOy+(int)(tanRadius*tany),
                x+TSpaceOx + (int)(.1*tanRadius*tany)+(int)(.9*tanRadius*tanx),
                y+TSpaceOy - (int)(.1*tanRadius*tanx)+(int)(.9*tanRadius*tany));
        surface.drawLine(x+TSpaceOx+(int)(tanRadius*tanx), y+TSpaceOy+(int)(tanRadius*tany),
                x+TSpaceOx - (int)(.1*tanRadius*tany)+(int)(.9*tanRadius*tanx), 
                y+TSpaceOy + (int)(.1*tanRadius*tanx)+(int)(.9*tanRadius*tany));
        
        // Tangent vector at 0deg
        surface.drawLine(x+TSpaceOx, y+TSpaceOy,
                x+TSpaceOx+(int)(tanRadius*tan2x), y+TSpaceOy+(int)(tanRadius*tan2y));
        surface.drawLine(x+TSpaceOx+(int)(tanRadius*tan2x), y+TSpaceOy+(int)(tanRadius*tan2y),
                x+TSpaceOx + (int)(.1*tanRadius*tan2y)+(int)(.9*tanRadius*tan2x),
                y+TSpaceOy - (int)(.1*tanRadius*tan2x)+(int)(.9*tanRadius*tan2y));
        surface.drawLine(x+TSpaceOx+(int)(tanRadius*tan2x), y+TSpaceOy+(int)(tanRadius*tan2y),
                x+TSpaceOx - (int)(.1*tanRadius*tan2y)+(int)(.9*tanRadius*tan2x), 
                y+TSpaceOy + (int)(.1*tanRadius*tan2x)+(int)(.9*tanRadius*tan2y));
        // Advancing here ties the animation rate to the repaint rate, one step per frame.
        animate();
    }
    
    public void animate() {
        // Steps off the center to radius 2; firstHalf then decides whether r keeps growing or
        // shrinks back.
        if (r == 0) {
            r = 2;
        } else if (r < 150) {
            // Point is moving radially from or to center
            
            if (firstHalf) {
                r -= 2;
            } else {
                r += 2;
            }
            if (r <= 0) {
                // an odd starting radius would step past the center
                r = 0;
                firstHalf = false;
                // Adding 180 puts the point on the far side of the center, so the outward half
                // continues the same straight line: a dive from theta 0 comes back out at 180.
                theta = (theta+180) % 360;
            }
            // Back on the circle, so the next call takes the orbit branch.
            if (!firstHalf && r == 150) {
                firstHalf = true;
            }
        } else {
            // the point is moving around the circle path

            // rounded random fraction, either 0 or 1
            double probRaw = Math.random()*10%1;
            // Math.random()*10%1 is the fractional part of a value below 10, so rounding it gives
            // 0 or 1 with about equal odds.
            int prob = Math.round((float) probRaw);
            
            if (direction != 0) {
                direction = 0;
                theta = (theta+1)%360;
                
            } else if (direction == 0 && theta == 0) {
                // At theta 0 or 180, prob 0 starts a dive along the horizontal diameter by
                // dropping below radius 150; prob 1 keeps orbiting.
                if (prob == 0) {
                    direction = -1;
                    r -= 2;
                } else {
                    theta = (theta+1)%360;
                }
            } else if (direction == 0 && theta == 180) {
                // move on rd or theta of current point
                if (prob == 0) {
                    direction = 1;
                    r -= 2;
                } else {
                    theta = (theta+1)%360;
                }
            } else {
                theta = (theta+1)%360;
            }      
        }
        // Keeps x, y and both arrows in step with the new r and theta.
        setPointValues(r,theta);
    }
}
