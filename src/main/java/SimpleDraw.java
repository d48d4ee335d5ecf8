/*
 * Builds a fixed 1000 by 500 window whose panel is repainted every FRAME_DELAY milliseconds by a
 * background thread while animation is enabled. Point advances itself inside its own draw, so each
 * repaint is also one animation step. A mouse click rewrites the shared point's fields directly to
 * move it. The Pause button and window minimize and restore toggle the static animate flag that
 * the loop reads.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class SimpleDraw extends JPanel implements Runnable {

private static final long serialVersionUID = 1L;
	
	// controls animation and its speed
	private static boolean animate = true;
	/**
	 * Milliseconds between repaint requests; 50 gives about 20 frames a second.
	 */
	private final int FRAME_DELAY = 50;

    // width and height of panel
    public static final int WIDTH = 1000;
    public static final int HEIGHT = 500;
    
    private DrawGraphics draw;
    
    public SimpleDraw(DrawGraphics drawer) {
    	    draw = drawer;
    	    
    	    addMouseListener(new MouseClick() );        
    }
    
    @Override
    public void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            draw.draw(g2);
    }

    // Called when the window is restored to resume animation
    public synchronized void start() {
            animate = true;
    }
    
	// Called e.g., by Event Dispatch Thread to stop animation
    public synchronized void stop() {
            animate = false;
    }
	
    class MouseClick implements MouseListener{

    	public void mouseClicked(MouseEvent me) {  
    		int rawX = me.getX(); 
    		int rawY = me.getY();
    		
    		//space Origin Y
    		int OY = draw.point.OSpaceOy;
    		//space Origin X
    		int OX;
    		// The panel splits at x 500. Left clicks measure from the original-space origin and
    		// right clicks from the tangent-space origin; both origins share y 250, so OY is read
    		// once.
    		if (rawX < 500) {OX = draw.point.OSpaceOx;} else {OX = draw.point.TSpaceOx;} 
    		
    		int x = (rawX - OX);
    		int y = (rawY - OY);
    		
    		int R = 150;
    		int THETA = 0;
    		// A vertical click would divide by zero in y/x. y > 0 lies below the origin and gives
    		// 90; y <= 0, including the origin itself, gives 270.
    		if (x == 0) {
    			if (y > 0) {
    				THETA = 90;
    			} else {
    				THETA = 270;
    			}
    		} else {
    			// atan returns -90 to 90 degrees, so left-side clicks are turned by 180. Example:
    			// x -10, y -10 gives 45, then 225; x -10, y 10 gives -45, then 135.
    			double angle = (Math.atan((double)y/x))*180/Math.PI;
    			THETA = (int)Math.round(angle)%360;
    			if (x < 0) { 
    				THETA = (THETA + 180)%360; }
    		}
    		// The point first snaps to the circle at the clicked angle, and direction 0 with
    		// firstHalf true makes it orbit from there.
    		draw.point.r = R;
    		draw.point.theta = THETA;
    		draw.point.setPointValues(R, THETA);
    		draw.point.direction = 0;
    		draw.point.firstHalf = true;
    		// Inside the circle, if the click lies closer to the horizontal axis (distance abs(y))
    		// than to the snapped circle point, the point goes onto the diameter at radius abs(x).
    		// Example: x 100, y 10 snaps to (149, 16), about 49 px away, which is more than 10, so
    		// r becomes 100 at theta 0.
    		if (((Math.sqrt( x*x + y*y) < R) && 
        		(Math.abs(y) < Math.sqrt((x-draw.point.x)*(x-draw.point.x) + (y-draw.point.y)*(y-draw.point.y)))))
    		{
    			draw.point.r = Math.abs(x);
    			if (x > 0) {
    				draw.point.theta = 0;
    				// A nonzero direction makes the first orbit step after returning to 150 a
    				// plain one-degree move.
    				draw.point.direction = -1;
    			} else { 
    				draw.point.theta = 180;
    				draw.point.direction = 1;
    			}
    			draw.point.setPointValues(draw.point.r, draw.point.theta);
    		}
    		// Shows the move at once instead of waiting for the next frame.
    		repaint();
    	}    	
		public void mouseEntered(MouseEvent me) {
			
		}
		public void mouseExited(MouseEvent me) {
			
		}
		public void mousePressed(MouseEvent me) {
			
		}
		public void mouseReleased(MouseEvent me) {
			
		}
		
    }
    
    /******************************************************************************
	 * ANIMATION
	 * - void run()
	 * - static void main(String[] args)
	 ******************************************************************************/
	
	// Run method required because SimpleDraw class implements Runnable interface 
    public void run() {
		// Runs for the life of the program; repaint only queues a paint, and that paint calls
		// Point.animate.
		while (true) {
                if (animationEnabled()) {
                        repaint();
                }
                try {
                        Thread.sleep(FRAME_DELAY);
                } catch (InterruptedException e) {
                        // Rethrowing unchecked ends this thread, and the animation stops with it.
                        throw new RuntimeException(e);
                }
        }
        
    }
    
    /**
     * Synchronized like start and stop, so the loop sees the flag they set.
     */
    private synchronized boolean animationEnabled() {
            return animate;
    }
    
    
    public static void main(String[] args) {
            final SimpleDraw content = new SimpleDraw(new DrawGraphics());

            final JFrame frame = new JFrame("Tangent Space Visualization");
            
            final JButton pause = new JButton("Pause");
            // The label doubles as the record of whether the user paused.
            pause.addActionListener(                        
            		new ActionListener() {
            			public void actionPerformed(ActionEvent ae) {
            				if (animate) {
            					animate = false;
            					pause.setText("Resume");
            				} else {
            					animate = true;
            					pause.setText("Pause");
            				}
            			}
            		}                        
            		);
            
            // set frame and content pane background colors (white)
            Color bgColor = Color.white;
            frame.setBackground(bgColor);
            content.setBackground(bgColor);
            
            // set size of panel
            content.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            // The button sits inside the drawing panel, placed at the top center by JPanel's
            // default flow layout.
            content.add(pause);
            
            frame.setContentPane(content);
            // A fixed size keeps the 500-pixel split and the drawing coordinates matching the
            // panel.
            frame.setResizable(false);
            frame.pack();
            frame.addWindowListener(new WindowAdapter() {
            	@Override
                public void windowClosing(WindowEvent e) {
            		System.exit(0);
            	}
            
            	@Override
            	public void windowDeiconified(WindowEvent e) {
            		// Restoring resumes only if the label reads Pause, so a user's pause survives
            		// minimizing and restoring.
            		if (pause.getText().equals("Pause")) content.start();
            	}

            	@Override
            	public void windowIconified(WindowEvent e) {
            		content.stop();
            	}
            });
            // The repaint loop runs on its own thread, so its sleeps never block the Swing event
            // thread.
            new Thread(content).start();
            frame.setVisible(true);
    }


}
