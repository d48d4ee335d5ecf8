/*
 * Tests Point, which holds polar values r and theta, and DrawGraphics, which paints it. Each
 * animate call either steps theta one degree around the radius-150 circle or, while direction is
 * nonzero, moves r toward or through the centre in steps of up to two. At theta 0 and 180 a random
 * choice decides between stepping on and diving inward. The tests call animate directly and then
 * read the public fields r, theta, direction, firstHalf and the tangent components.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class PointTest {

    @Test
    public void drawShowsRedPointAtStartAndStepsItOnce() {
        DrawGraphics drawing = new DrawGraphics();
        BufferedImage image = new BufferedImage(1000, 500, BufferedImage.TYPE_INT_RGB);
        drawing.draw(image.createGraphics());
        assertEquals(Color.RED.getRGB(), image.getRGB(400, 250));
        Point p = drawing.point;
        // A single draw both paints the point and animates it once, so the point has either moved
        // one degree or, after the coin flip at theta 0, dived two units inward.
        assertTrue(p.r == 150 && p.theta == 1 || p.r == 148 && p.theta == 0 && p.direction == -1);
    }

    @Test
    public void coinFlipAtZeroAndHalfTurnStepsOnOrDives() {
        // One hundred tries per angle make it very unlikely that a fair random choice never picks
        // one of the two outcomes, and the final assertion needs both.
        for (int theta : new int[] {0, 180}) {
            boolean stepped = false, dived = false;
            for (int i = 0; i < 100; i++) {
                Point p = new Point(150, theta);
                // Direction 0 means the point is moving along the circle, so animate reaches the
                // coin flip.
                p.direction = 0;
                p.animate();
                if (p.r == 150) {
                    assertEquals(theta + 1, p.theta);
                    stepped = true;
                } else {
                    assertEquals(148, p.r);
                    assertEquals(theta, p.theta);
                    // The inward dive has direction -1 from theta 0 and +1 from theta 180.
                    assertEquals(theta == 0 ? -1 : 1, p.direction);
                    dived = true;
                }
            }
            assertTrue(stepped && dived);
        }
    }

    @Test
    public void circleStepsThetaAndShowsTangentVectors() {
        Point p = new Point(150, 90);
        // At theta 90 the circle's tangent (-sin theta, cos theta) is (-1, 0).
        assertEquals(-1, p.tanx, 1e-9);
        assertEquals(0, p.tany, 1e-9);
        assertEquals(0, p.tan2x, 1e-9);
        p.animate();
        assertEquals(150, p.r);
        assertEquals(91, p.theta);
        Point onAxis = new Point(150, 180);
        assertEquals(1, onAxis.tan2x, 1e-9);
        // A point inside the circle, at r 70, has no circle tangent, so both components are zero.
        Point inside = new Point(70, 30);
        assertEquals(0, inside.tanx, 1e-9);
        assertEquals(0, inside.tany, 1e-9);
    }

    @Test
    public void tripWalksThroughCentreOutTheOtherSideAndStepsOn() {
        // an odd radius, as a click can leave it
        Point p = new Point(3, 0);
        // With direction -1, r goes from 3 to 1 and is then held at 0. At 0, theta flips from 0 to
        // 180 and firstHalf turns false.
        p.direction = -1;
        p.animate();
        assertEquals(1, p.r);
        p.animate();
        assertEquals(0, p.r);
        assertEquals(180, p.theta);
        assertFalse(p.firstHalf);
        // Seventy-five steps of two take r from 0 back to 150 on the far side. The next animate
        // clears direction and resumes stepping theta.
        for (int i = 0; i < 75; i++) p.animate();
        assertEquals(150, p.r);
        assertEquals(180, p.theta);
        assertTrue(p.firstHalf);
        p.animate();
        assertEquals(0, p.direction);
        assertEquals(181, p.theta);
    }
}
