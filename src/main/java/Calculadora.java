/*
 * Applet that places a CalculadoraE panel on a white panel and attaches the arithmetic to its
 * operator and equals buttons. construye does all the building: init calls it with the applet's
 * size, and the three-argument constructor calls it for the standalone main. Showing or hiding the
 * applet hands keyboard focus to the calculator panel, whose key listener receives keys only while
 * that panel has focus.
 */
import java.awt.Color;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Calculadora extends JApplet {    
    
    CalculadoraE calculadora;
        
    public Calculadora() {
    }
    
    public Calculadora(int x,int y,String archivo) {
        construye(x,y,archivo);
    }
    
    public void construye(int x,int y,String archivo){
        addComponentListener(new ComponentListener()
        {
            public void componentHidden(ComponentEvent e)
            {
                System.out.println("Hiden applet");
                calculadora.requestFocus();
            }
            
            public void componentMoved(ComponentEvent e)
            {
            }
            
            public void componentResized(ComponentEvent e)
            {
            }
            
            
            public void componentShown(ComponentEvent e)
            {      
                System.out.println("focus applet");
                calculadora.requestFocus();
            }
        }
        );
        
        calculadora=new CalculadoraE(x,y);
        
        // Joins the operators (getOperation: 0 '+', 1 '-', 2 '/', 3 '*') and '=' to the arithmetic,
        // as Juego does without the target check.
        final char[] operaciones={'+','-','/','*'};
        for (int i=0;i<operaciones.length;i++) {
            final char op=operaciones[i];
            // Unless a fresh result or operator is on display, the pending operation is finished
            // first, and then the display becomes the left operand for this operator. Example: 2 +
            // 3 then '*' shows 5 and keeps 5 with '*'. After equals, an operator just takes the
            // result as its left operand.
            calculadora.getOperation()[i].addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e){
                    if (!calculadora.borrarDisplay)
                        calculadora.verifica();
                    calculadora.actualiza(op);
                }
            });
        }
        // Equals keeps the left operand and the operator, so 5 * 4 = shows 20 and a second = shows
        // 100.
        calculadora.getEnter()[0].addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e){
                calculadora.verifica();
            }
        });
        
        JPanel jp=new JPanel();
        jp.setBackground(Color.WHITE);
        jp.add(calculadora);
        getContentPane().add(jp);
        calculadora.requestFocusInWindow();
    }
    
    public void init() {
        int x=getSize().width;
        int y=getSize().height;
        String archivo=getParameter("archivo");
        // Falls back to a default path when the page gives no such parameter.
        if (archivo==null) archivo="instrucciones/instrucciones.xml";
        
        construye(x,y,archivo);
    }
        
    public void start() {
    }
    
    public void stop() {
    }
    
    public void destroy() {
    }
    
    /**
     * Prueba
     * @param args String[]
     */
    public static void main(String[] args) {
        int x=700,y=150;
        JFrame jf=new JFrame();
        jf.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we){
                System.exit(3);
            }
            public void windowClosed(WindowEvent we){
                System.exit(3);
            }
        });
        
        jf.setSize(x+20,y+30);
        // The path comes from the first argument, so starting without arguments throws before the
        // frame is shown.
        Calculadora a=new Calculadora(x,y,args[0]);
        
        JPanel j=new JPanel();
        j.setOpaque(true);
        j.add(a);
        
        jf.getContentPane().add(j);
        jf.setVisible(true);
    }
}
