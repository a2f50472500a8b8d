/*
 * A text field painted over a background GIF that is stretched to the field's bounds. The image is
 * loaded synchronously in the constructor. On the first paint, calculaTamano fixes the text insets
 * and a scale transform from the bounds at that moment, and every later paint reuses them.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;

import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class Display extends JTextField{
	
	Image fondo;
	AffineTransform trans;
	boolean primeraVez;
	
	public Display(String fichero,int ancho, int alto){
		super();
		setPreferredSize(new Dimension(ancho, alto));
		// Not opaque, so the field does not fill its background over the image that paint draws
		// before the text.
		setOpaque(false);	
		fondo=getImage(fichero);
		primeraVez=true;
		
	}
	
	public Display(int ancho, int alto){  
		this("imagenes/Display.gif", ancho, alto);
	
	}
	
	protected void calculaTamano(Graphics g){
		Rectangle r=getBounds();
		double ancho=r.getWidth();
		double alto=r.getHeight();
		// (int)ancho is cast first and then divided as an int. A 150x40 field gets 7 pixels left
		// and right and 6 at the bottom.
		setBorder(new EmptyBorder(new Insets(0, (int)ancho/20, (int)alto/6, (int)ancho/20)));
		primeraVez=false;
		double altFon=fondo.getHeight(this);
		// A 300x80 image on that 150x40 field gives s1 = 0.5 and s2 = 0.5.
		double s1=ancho/fondo.getWidth(this);
		double s2=alto/altFon;
		trans=new AffineTransform();
		trans.scale(s1, s2);
	}
	
	private Image getImage(String fichero) {
	
		Toolkit tk=Toolkit.getDefaultToolkit();
		Image image;
		MediaTracker tracker = new MediaTracker(this);
		image = tk.getImage(getClass().getResource(fichero));
		tracker.addImage(image,0);
		try {
			tracker.waitForID(0);
			
		} catch (InterruptedException e) {
			System.err.println(e);
			System.exit(1);
		}
		return image;
	}
	
	public void paint(Graphics g){
		if (primeraVez){
			calculaTamano(g);
		}
		Graphics2D g2=(Graphics2D)g;
		g2.drawImage(fondo, trans, this);
		super.paint(g2);
	}

}
