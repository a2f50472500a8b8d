/*
 * Operator button drawn from the operator image set, which can also be marked active to paint a
 * highlight over its normal face.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

public class BotonOp extends Botones{

    boolean marcaAtivo=false;
    Image activo=getImage("imagenes/botones/boton5.gif");
    boolean esActivo=false;
    static String dir="imagenes/botones/opera/"; 
    static final String[] archivos={dir+"igual.gif",dir+"igual.gif",dir+"igual2.gif",dir+"igual2.gif"};    
    
    public BotonOp(String s,int ancho,int alto) {
        super(s,ancho,alto,archivos);
    }
    
    public void ponActivo(boolean b) {
        esActivo=b;
    }
    
    public void paint(Graphics g) {
        super.paint(g);
        // The overlay reuses the scale and label position the base class set up in super.paint,
        // and the label is drawn again so the highlight image does not cover it.
        if (esActivo) {
            ((Graphics2D)g).drawImage(activo,tr,this);
            ((Graphics2D)g).drawString(etiqueta,(float)centroEtX,(float)centroEtY);        
        }
    }
}
