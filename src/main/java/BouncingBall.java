import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

public class BouncingBall {

    // location (center) and color of ball (fields)
    int x, y;
    Color color;
    
    /**
     * Both start at 0, so animate leaves the ball in place until moveInDirection sets a step.
     */
    int xDirection = 0, yDirection = 0;
    int SIZE = 300;

    // constructor for ball, given initial location and color
    public BouncingBall(int startX, int startY, Color startColor) {
        x = startX;  y = startY;  color = startColor;
    }

    // draw the ball on the graphics surface
    public void draw(Graphics2D surface) {
        // fill ball circle
        surface.setColor(color);
        surface.fillOval(x-SIZE/2, y-SIZE/2, SIZE, SIZE);

        // draw ball border
        surface.setColor(Color.BLACK);
        surface.setStroke(new BasicStroke(1));
        surface.drawOval(x-SIZE/2, y-SIZE/2, SIZE, SIZE);
    }

    public void moveInDirection(int xIncrement, int yIncrement) {
        xDirection = xIncrement;
        yDirection = yIncrement;
    }
    
    // change location of ball by horizontal and vertical increments
    // and bounce the ball off the walls of the component
    public void animate() {
        x += xDirection;
        y += yDirection;

        // Bounce off left and right walls
        if (x-SIZE/2 <=0 || x+SIZE/2 >= SimpleDraw.WIDTH) {
            xDirection = -xDirection;
            // Each bounce shrinks the ball by integer division: 300 becomes 200 at a side wall and
            // 150 at the top or bottom, and once SIZE reaches 0 it stays 0.
            SIZE = SIZE*2/3;
        }
        // Bounce off top and bottom walls
        if (y-SIZE/2 <= 0 || y+SIZE/2 >= SimpleDraw.HEIGHT) {
            yDirection = -yDirection;
            SIZE = SIZE/2;
        }
    }
}
