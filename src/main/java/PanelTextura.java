import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Clase que representa el panel donde se realiza el dibujo. Dentro de esta clase se sobrecarga el método
 * paint para realizar el dibujo.
 */
public class PanelTextura extends JPanel {

    BufferedImage fondo;

    boolean iniciado = false;
    Image textura;
    // ancho y alto de la imagen de fondo
    int imageX,imageY;
    // Ancho y alto del panel
    double x, y;
    AffineTransform tr;
    double centroEtX,centroEtY; // Coordenadas para centrar la etiqueta
    boolean primeraVez = true;

    Rectangle r,rp;
    String  etiqueta = "m";

    public PanelTextura(String nombre){
        //Initialize Media Tracker
        Image img = Toolkit.getDefaultToolkit().getImage(getClass().getResource(nombre));
        MediaTracker mt = new MediaTracker(this);

        // With the panel not opaque, super.paint does not fill the background over the image drawn
        // before it.
        setOpaque(false);
        setBackground(Color.white);

        //Add Image to Media Tracker
        mt.addImage(img,0);

        try {
            // Esperamos a que la imagen termine de cargarse
            mt.waitForID(0);
        }catch(InterruptedException ie){
            System.err.println(ie);
            System.exit(1);
        }
       textura = img;
       // waitForID blocks until loading ends, so getWidth and getHeight return the real size here
       // rather than -1 for an unknown size.
       imageY= textura.getHeight(this);
       imageX= textura.getWidth(this);
    }


    /**
     * Método para incializar algunas variables del dibujo. En particular se actualizan las variables
     * dimensiones del panel (x,y) para poder escalar la imagen. De la misma forma, almacenamos las posiciones
     * donde debe posicionarse la etiqueta y el rectángulo rp.
     * @param g contexto gráfico usado para medir la etiqueta
     */
    private void inicializaPaint(Graphics g){
        r = getBounds();
        x =  r.getWidth();
        y = r.getHeight ();
        // paint runs this again whenever the panel's size differs from x and y.
        primeraVez=false;

        // Calculamos las dimensiones de la etiqueta para centrarla
        Rectangle2D rt = g.getFontMetrics().getStringBounds(etiqueta,g);
        centroEtX=(x-rt.getWidth())/2;
        centroEtY=y/2+3;
        // Establecemos las transformaciones necesarias para escalar la imagen al tamaño del panel

        tr = new AffineTransform();
        // Each axis scales on its own, so aspect is not kept: a 400x50 image in a 200x100 panel
        // gives 0.5 and 2.0.
        double factorx = x/ imageX;
        double factory = y/ imageY;
        tr.scale(factorx,factory);

        // Estabecemos rp
        rp = (Rectangle)r.clone();
        // getBounds is in parent coordinates, so rp keeps the size but starts at the panel's own
        // origin.
        rp.setLocation(0,0);

    }
    @Override
    public void paint(Graphics g) {
       Graphics2D g2 = (Graphics2D)g;

        // Si estamos en la priemera vez o cambió el tamaño, inicilizamos parámetros del dibujo

        if (primeraVez || getWidth()!=x || getHeight()!=y) inicializaPaint(g);

        if (isEnabled()) {
            g2.drawImage(textura,tr,this);
        } else {
            g2.drawImage(textura,tr,this);
        }
        super.paint(g2);
    }

}
