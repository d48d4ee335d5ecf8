/*
 * Checks that a BouncingBall stays put until given a direction, moves by that direction on each
 * animate call and paints its own colour at its position, and that hitting a side or the top wall
 * flips that direction component and leaves SIZE at the expected value.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class BouncingBallTest {

    @Test
    public void callerMovesAndDrawsTheBall() {
        BouncingBall ball = new BouncingBall(500, 250, Color.BLUE);
        ball.animate();
        assertEquals(500, ball.x);
        assertEquals(250, ball.y);
        ball.moveInDirection(5, 0);
        ball.animate();
        assertEquals(505, ball.x);
        BufferedImage image = new BufferedImage(1000, 500, BufferedImage.TYPE_INT_RGB);
        ball.draw(image.createGraphics());
        // After moving to x 505, the pixel at the ball's position (505, 250) on a 1000 by 500
        // image must carry the ball's colour.
        assertEquals(Color.BLUE.getRGB(), image.getRGB(505, 250));
    }

    @Test
    public void wallsReverseAndShrinkTheBall() {
        BouncingBall side = new BouncingBall(845, 250, Color.BLUE);
        side.moveInDirection(5, 0);
        side.animate();
        assertEquals(-5, side.xDirection);
        assertEquals(200, side.SIZE);
        BouncingBall top = new BouncingBall(500, 155, Color.BLUE);
        top.moveInDirection(0, -5);
        top.animate();
        assertEquals(5, top.yDirection);
        assertEquals(150, top.SIZE);
    }
}
