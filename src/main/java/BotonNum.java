/*
 * Digit button drawn from the number image set, in which normal and hover share one image and
 * pressed and disabled share another.
 */
import javax.swing.text.JTextComponent;

public class BotonNum extends Botones{

    
    final JTextComponent display;
    static BotonNum yo;
    final String nombre;
    static String dir="imagenes/botones/numeros/"; 
    static final String[] archivos={dir+"boton1.gif",dir+"boton1.gif",dir+"boton3.gif",dir+"boton3.gif"};
    
    public BotonNum(String s,JTextComponent display,int ancho,int alto) {
        super(s,ancho,alto,archivos);       
        this.display=display;
        yo=this;
        nombre=s;
    }
}
