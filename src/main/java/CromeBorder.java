/*
 * A Swing border built from one GIF strip, which is loaded and waited for at construction so that
 * its size is known. getBorderInsets sets every side to a quarter of the image width plus two
 * pixels. paintBorder stretches the strip down the left and right edges, and turns it a quarter
 * turn to lay it across the top and bottom.
 */
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;

import javax.swing.JPanel;
import javax.swing.border.AbstractBorder;

public class CromeBorder extends AbstractBorder{

	double x, y;
	String fichero="imagenes/Barra/barrachica3.gif";

	Image image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(fichero));
	AffineTransform t;
	Rectangle r;
	
	public CromeBorder(){
	  this(new JPanel());
	}
	
	public CromeBorder(Component c){
		MediaTracker tracker = new MediaTracker(c);
		tracker.addImage(image, 0);
		try {
			// This blocks until the image has loaded, because getWidth and getHeight return -1
			// before then. An interrupt ends the JVM.
			tracker.waitForID(0);
			
		} catch (InterruptedException e) {
			System.err.println(e);
			System.exit(1);
		}
			
		
	}
	
	public Insets getBorderInsets(Component c){
		// A 40-pixel-wide image gives 40/4+2 = 12, so all four insets are 12.
		x=image.getWidth(c)*1.0/4+2;
		  int q=(int)x;
		  System.out.println("Insets "+q);
			return new Insets(q, q, q, q);  
		  
	  }
	

	
	  public boolean isBorderOpaque(){
		  return true;
	  }
	  
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height){  
    	double s=(height+0.0)/(image.getHeight(c)+0.0); 	
        
    	// the image is rotated for the horizontal sides, so its height spans the width
    	double sw=(width+0.0)/(image.getHeight(c)+0.0);   		
        
    	Graphics2D g2=(Graphics2D)g;
    	t=new AffineTransform();
    	t.scale(1, s);
        g2.drawImage(image, t, c);

        t.translate(width-image.getWidth(c), 0);
        g2.drawImage(image, t, c);
       
 
        t=new AffineTransform();
        // After the -90 degree turn, image x runs upward and image height, scaled by sw, runs
        // along x. Shifting down by the image width puts this strip in rows 0 to imageWidth.
        t.translate(0,  +image.getWidth(c));
        t.rotate(-Math.PI/2);
        t.scale(1, sw);
        g2.drawImage(image, t, c);

        t=new AffineTransform();
        t.translate(0,height);
        t.rotate(-Math.PI/2);
        t.scale(1, sw);
        g2.drawImage(image, t, c);
       
      }
	
}
