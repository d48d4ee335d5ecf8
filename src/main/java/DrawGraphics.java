import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

public class DrawGraphics {
    
    /**
     * Radius 150 puts the point on the circle path drawn below, at angle 0 on the right of each
     * circle.
     */
    Point point = new Point(150, 0);
    
    public int newX, newY;      
	public void draw(Graphics2D surface) {
		
		//drawing original space circle and coordinate system
        surface.setStroke(new BasicStroke(1.2f));
        surface.drawLine(100, 250, 400, 250);
        surface.drawString("Original Space",200, 70);
        surface.drawString("Tangent Space", 700, 70 );
        surface.drawString("Click on either space to move the point to that location and to see the tangent space there.", 210, 480);
        // Centered at (250, 250) with radius 150, the same origin and radius Point uses for the
        // original space.
        surface.drawOval(100, 100, 300, 300);
        surface.setColor(Color.GRAY);
        
        //drawing tangent space circle and coordinate system
        surface.setStroke(new BasicStroke(1.2f));
        surface.drawLine(600, 250, 900, 250);
        surface.drawOval(600,100,300,300);
        
        // drawing the point with tangent space
        point.draw(surface);
        
	}
	
}
