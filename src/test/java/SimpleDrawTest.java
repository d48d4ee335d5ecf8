/*
 * Drives the running program through its real window. A single @BeforeClass start finds the frame
 * by its title, then its SimpleDraw content pane and its first child, the pause button. Reflection
 * on the private draw field gives it the Point that the animation moves. Every test shares that
 * one window and point, reading state on the event thread. Together they check painting, clicks,
 * the pause button, minimising and closing. Movement is judged by comparing two snapshots 300 ms
 * apart, so a stopped animation gives equal strings.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.security.Permission;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

// Runs the program as SimpleDraw.main starts it; needs a display (xvfb-run).
public class SimpleDrawTest {

    static JFrame frame;
    static SimpleDraw content;
    static JButton pause;
    static Point point;

    @BeforeClass
    public static void start() throws Exception {
        SimpleDraw.main(new String[0]);
        for (Frame f : Frame.getFrames()) {
            // Frame.getFrames lists the application's frames, and the title picks out the
            // program's window. If no title matches, frame stays null and the next line throws.
            if (f.getTitle().equals("Tangent Space Visualization")) frame = (JFrame) f;
        }
        content = (SimpleDraw) frame.getContentPane();
        pause = (JButton) content.getComponent(0);
        // The draw field is private, so setAccessible is needed to reach the DrawGraphics and its
        // point.
        Field draw = SimpleDraw.class.getDeclaredField("draw");
        draw.setAccessible(true);
        point = ((DrawGraphics) draw.get(content)).point;
    }

    // r and theta of the point, read on the event thread so no frame is half drawn
    static String state() throws Exception {
        String[] s = new String[1];
        SwingUtilities.invokeAndWait(() -> s[0] = point.r + "," + point.theta);
        return s[0];
    }

    static boolean moves() throws Exception {
        // The first wait lets the animation run. The two snapshots taken 300 ms apart then differ
        // only if the point was stepped between them.
        Thread.sleep(200);
        String before = state();
        Thread.sleep(300);
        return !before.equals(state());
    }

    @Test
    public void startOpensWindowWithBothSpacesAndAMovingPoint() throws Exception {
        assertTrue(frame.isShowing());
        assertFalse(frame.isResizable());
        assertEquals(1000, content.getWidth());
        assertEquals(500, content.getHeight());
        assertEquals(Color.white, content.getBackground());
        assertEquals("Pause", pause.getText());
        BufferedImage image = new BufferedImage(1000, 500, BufferedImage.TYPE_INT_RGB);
        // Painting on the event thread keeps it from running alongside an animation step. The
        // sampled pixels (200, 250) and (700, 250) lie in the left and right halves, one for each
        // space.
        SwingUtilities.invokeAndWait(() -> content.paint(image.createGraphics()));
        assertNotEquals(Color.white.getRGB(), image.getRGB(200, 250));
        assertNotEquals(Color.white.getRGB(), image.getRGB(700, 250));
        assertTrue(moves());
    }

    // r, theta and direction right after the click, before its repaint steps the point
    static String click(int x, int y) throws Exception {
        String[] s = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            // A synthetic MOUSE_CLICKED with a click count of 1 is delivered straight to the
            // panel's mouse listeners, with no real mouse involved.
            content.dispatchEvent(new MouseEvent(content, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
            s[0] = point.r + "," + point.theta + "," + point.direction;
        });
        return s[0];
    }

    @Test
    public void clickSnapsPointOntoCircleOrAxisOfTheSpaceClicked() throws Exception {
        // (250, 100) snaps onto the circle at theta 270 and (750, 400) at theta 90, one click in
        // each half. The next three clicks lie on or near the line y 250 and give r 150, or r 70
        // with an inward direction. (250, 300) gives r 0 at theta 180.
        assertEquals("150,270,0", click(250, 100));
        assertEquals("150,90,0", click(750, 400));
        assertEquals("150,180,0", click(100, 250));
        assertEquals("70,0,-1", click(320, 260));
        assertEquals("70,180,1", click(180, 255));
        assertEquals("0,180,1", click(250, 300));
    }

    @Test
    public void pauseStopsThePointAndResumeMovesItAgain() throws Exception {
        // doClick on the event thread fires the button's action listener just as a real press
        // would.
        SwingUtilities.invokeAndWait(pause::doClick);
        assertEquals("Resume", pause.getText());
        assertFalse(moves());
        SwingUtilities.invokeAndWait(pause::doClick);
        assertEquals("Pause", pause.getText());
        assertTrue(moves());
    }

    @Test
    public void minimiseStopsTheAnimationAndRestoreStartsItUnlessPaused() throws Exception {
        // Iconify and deiconify events are dispatched directly to the frame's window listeners.
        // Restoring the window must not undo a pause, as the Resume label and the still point
        // show.
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_ICONIFIED));
        assertFalse(moves());
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_DEICONIFIED));
        assertTrue(moves());
        SwingUtilities.invokeAndWait(pause::doClick);
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_ICONIFIED));
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_DEICONIFIED));
        assertEquals("Resume", pause.getText());
        assertFalse(moves());
        SwingUtilities.invokeAndWait(pause::doClick);
        assertTrue(moves());
    }

    @Test
    @SuppressWarnings("removal")
    public void closeExitsWithStatusZero() {
        // This security manager allows everything except System.exit, which it turns into a
        // SecurityException. That lets the test read the exit status without ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
            fail("windowClosing did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removing the manager afterwards lets System.exit work normally again.
            System.setSecurityManager(null);
        }
    }
}
