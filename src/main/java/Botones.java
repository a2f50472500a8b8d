/*
 * Image button that paints one of four preloaded images, stretched to the component size, with its
 * label on top. The constructor loads every image synchronously, and a mouse listener moves the
 * current image between normal, hover and pressed. On release it picks hover or normal by whether
 * the pointer is still inside. The first paint computes the scale transform, the label position
 * and the local hit rectangle that later paints and the release handler use.
 */
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

public class Botones extends JButton {

    String etiqueta;
    Image[] botones;  
    /**
     * Zero-based image index; setBoton takes the 1-based states 1 normal, 2 hover and 3 pressed,
     * and subtracts one.
     */
    int boton=1;  
    int imageX,imageY;  
    double x,y;
    
    AffineTransform tr; 
    double centroEtX,centroEtY; 
    
    boolean primeraVez=true; 
    Rectangle r,rp;  
    Font ft; 
    
    static String dir="imagenes/botones/"; 
    static final String[] archivos={dir+"boton1.gif",dir+"boton2.gif",dir+"boton3.gif",dir+"boton4.gif"}; 
    
    public Botones(String s,int ancho,int alto) {
        this(s,ancho,alto,archivos);
    }
    
    /**
     * Needs at least four names, read as normal, hover, pressed and disabled; entries past the
     * fourth are loaded but never drawn.
     */
    public Botones(String s,int ancho,int alto,String []archivos) throws IllegalArgumentException {
        super(s);
        this.setBorder(new EmptyBorder(new Insets(0,0,0,0)));
        if (archivos.length<4)
            throw new IllegalArgumentException("length:"+archivos.length);
        etiqueta=s;
        botones= new Image[archivos.length];
        this.setOpaque(false);
        
        for (int i=0;i<botones.length;i++)
            botones[i]=getImage(archivos[i]);
        
        // Taken from the first image only, so the scale built at first paint fits all four images
        // only when they share this size.
        imageY= botones[0].getHeight(this);
        imageX= botones[0].getWidth(this);
        setBoton(1);
        this.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                if (!isEnabled()) return;                
            }
            
            public void mouseEntered(MouseEvent e) {
                if (!isEnabled()) return;
                setBoton(2);
                repaint(0);
            }
            
            public void mouseExited(MouseEvent e) {
                if (!isEnabled()) return;
                setBoton(1);
                repaint(0);
            }
            
            public void mousePressed(MouseEvent e) {
                if (!isEnabled()) return;
                setBoton(3);
                repaint(0);
            }
            
            public void mouseReleased(MouseEvent e) {
                if (!isEnabled()) return;
                if(rp.contains(e.getPoint()))
                    setBoton(2);
                else
                    setBoton(1);
                repaint(0);                                     
            }
            
        });
        calculaFont();
    }
    
    protected void calculaFont() {        
        ft=new Font("Bitstream Charter Bold" , Font.BOLD,15);
    }
    
    /**
     * Waits until the resource is fully loaded so that its size is known at once; an interrupt
     * while waiting ends the program with status 1.
     */
    protected Image getImage(String file) {        
        Toolkit t=Toolkit.getDefaultToolkit();
        MediaTracker tracker=new MediaTracker(this);
        Image im=t.getImage(getClass().getResource(file));        
        tracker.addImage(im,0);
        try {
            tracker.waitForID(0);
        }
        catch(InterruptedException e) {
            System.err.println(e);
            System.exit(1);
        }
        return im;
    }
    
    private  void inicializaPaint(Graphics g) {
        r=getBounds();
        x=r.getWidth()-3;
        y=r.getHeight()-3;
            
        primeraVez=false;
        
        Rectangle2D rt=g.getFontMetrics().getStringBounds(etiqueta,g);
        // Example: a 60x40 button gives x=57 and y=37, so a label 10 wide and 14 high starts at
        // (57-10)/2=23.5 with its baseline at (37+14)/2-5=20.5.
        centroEtX=(x-rt.getWidth())/2;
        centroEtY=((y+rt.getHeight())/2)-5;
        
        tr=new AffineTransform();
        double scalX=x/imageX;
        double scalY=y/imageY;
        tr.scale(scalX,scalY);
        
        // Same size moved to the origin, because mouse event points are in the button's own
        // coordinates.
        rp=(Rectangle)r.clone();
        rp.setLocation(0,0);            
    }
        
    final void setBoton(int b) {
        boton=b-1;
    }
        
    public void paint(Graphics g) {
        Graphics2D g2=(Graphics2D)g;
        // The font is set before inicializaPaint so the label is measured with the font it is
        // drawn in.
        g2.setFont(ft);
        
        // Runs only once, so a later resize keeps the first transform and label position.
        if (primeraVez)
            inicializaPaint(g);

        if (isEnabled()) {
            g2.drawImage(botones[boton],tr,this);        
        }
        else {
            // The listener ignores events while the button is disabled, so this image stays
            // whatever the mouse does.
            g2.drawImage(botones[3],tr,this);
        }
        g2.drawString(etiqueta,(float)centroEtX,(float)centroEtY);
    }    
}
