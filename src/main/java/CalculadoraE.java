/*
 * Calculator panel with a read-only display above a grid of digit, clear, equals and four operator
 * buttons, drawn over a textured background. Digit clicks go through MyMouseListener, which
 * replaces the display after a result or operator and appends otherwise, while C calls
 * resetDisplay. Arithmetic for the operators and equals is attached from outside through
 * getOperation and getEnter, as Calculadora does with verifica and actualiza. Keystrokes on the
 * focused panel become synthetic mouse events sent to the matching button, so keyboard and mouse
 * share one path. The shared state is the left operand, the pending operator and the replace flag.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 Clase que representa la calculadora.
 */
public class CalculadoraE extends PanelTextura implements FocusListener{
    
    protected JTextField display;
    /**
     * True after a result, an operator or a reset: the next digit replaces the display instead of
     * being appended.
     */
    protected boolean borrarDisplay;
    
    /**
     * Operator applied by verifica; it starts as '+' with a left operand of 0, so the first number
     * passes through unchanged, e.g. 0+7=7.
     */
    protected char operacion;
    /**
     * numAnterior is the left operand that verifica combines with the display.
     */
    private double numDispl,numAnterior;
    
    /**
     * Filled by creaBotonesOperacion; keyPress relies on this index order when it picks a button
     * for '+', '-', '/' and '*'.
     */
    protected final BotonOp[] opera=new BotonOp[4];
    /**
     * Indexed by digit value, so presionaNumero can pick a button straight from the parsed key.
     */
    protected final BotonNum[] numero=new BotonNum[10];
    /**
     * Enter maps to index 0, and Delete and Backspace map to index 1.
     */
    protected final Botones[] enter=new Botones[2]; //= | C |
    
    JPanel panelPrincipal=this;
    /**
     * One format with grouping turned off both parses the display and formats results, so the two
     * agree on the decimal separator.
     */
    NumberFormat nf=NumberFormat.getInstance();

    public BotonOp[] getOperation(){
        return opera;
    }
    
    public BotonNum[] getNumero(){
        return numero;
    }
    
    public Botones[] getEnter(){
        return enter;
    }
    
    public String getDisplay(){
        return display.getText();
    }
    
    public double getNumAnterior(){
        return numAnterior;
    }
    
    /**
     * The display gets a quarter of the height and the buttons three quarters less 25; with
     * 700x150 that is a 690x32 display and a 700x87 button area.
     */
    public CalculadoraE(String imageBack,Border bordeCalculadora,int ancho,int alto) {
        super(imageBack);
        nf.setGroupingUsed(false);
        addFocusListener(this);
        // All three key event kinds are forwarded, each becoming a different mouse event, so one
        // keystroke presses, clicks and releases the button.
        addKeyListener(new KeyListener(){
            public void keyPressed(KeyEvent e){
                keyPress(e,KeyEvent.KEY_PRESSED);
            }
            public void keyReleased(KeyEvent e){
                keyPress(e,KeyEvent.KEY_RELEASED);
            }
            public void keyTyped(KeyEvent e){
                keyPress(e,KeyEvent.KEY_TYPED);
            }
        });
        
        setPreferredSize(new Dimension(ancho,alto));
        display=new Display(ancho-10,alto/4-5);        
        setBackground(Color.white);
        
        display.setText("0");
        display.setHorizontalAlignment(JTextField.RIGHT);
        display.setEditable(false);
        display.setBackground(Color.white);
        // Starting in replace mode lets the first digit overwrite the initial 0.
        borrarDisplay=true;
        operacion='+';
        numDispl=0;
        setBorder(bordeCalculadora);
        
        add(display);
        add(creaBotones(ancho,3*alto/4-25));
        
    }
    
    public CalculadoraE(int ancho,int alto) {
        this("imagenes/fondo.gif",new EmptyBorder(new Insets(10,0,0,0)),ancho,alto);
    }
    
    /**
     * The digit pad gets three quarters of the width and the operators one quarter, each 10
     * narrower and both 15 shorter than the area; 700x87 gives 515x72 and 165x72.
     */
    private JPanel creaBotones(int x,int y) {
        JPanel jf=new JPanel();
        JPanel jp2=new JPanel();
        jf.setOpaque(false);
        jp2.setOpaque(false);
        jf.setPreferredSize(new Dimension(x,y));
        jf.setLayout(new BoxLayout(jf,BoxLayout.Y_AXIS));
        jp2.add(creaBotonesNum(x*3/4-10,y-15));
        jp2.add(creaBotonesOperacion(x/4-10,y-15));
        jf.add(jp2);
        
        return jf;
    }
    
    /**
     * One column of four, added top to bottom as +, -, x, /, which differs from the +, -, /, x
     * order of the array. Each button asks for a quarter of the area less 6 in height, so 165x72
     * gives 41x12.
     */
    protected JPanel creaBotonesOperacion(int x,int y) {
        JPanel jp=new JPanel();
        jp.setOpaque(false);
        jp.setLayout(new GridLayout(4,1));
        jp.setPreferredSize(new Dimension(x,y));
        jp.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        
        x/=4;
        y/=4;
        y-=6;
        BotonOp ba=new BotonOp("+",x,y);
        opera[0]=ba;
        BotonOp bs=new BotonOp("-",x,y);
        opera[1]=bs;
        BotonOp bd=new BotonOp("/",x,y);
        opera[2]=bd;
        BotonOp bm=new BotonOp("x",x,y);
        opera[3]=bm;
        
        ba.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e){
            }
        });
        bs.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e){
            }
        });
        bm.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e){
            }
        });
        bd.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e){
            }
        });        
        
        jp.add(ba);
        jp.add(bs);
        jp.add(bm);
        jp.add(bd);
        
        return jp;
    }
    
    /**
     * In a right-to-left 4x3 grid each row fills from the right, so adding 9 down to 1 gives rows
     * 7 8 9, 4 5 6 and 1 2 3. Adding C, =, 0 last makes the bottom row read 0 = C from left to
     * right. With 515x72, each button asks for 171x12.
     */
    protected JPanel creaBotonesNum(int x,int y) {
        JPanel jp=new JPanel();
        jp.setOpaque(false);
        jp.setPreferredSize(new Dimension(x,y));
        jp.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        jp.setLayout(new GridLayout(4,3));
        
        x/=3;
        y/=4;
        y-=6;
        for (int i=9;i>0;i--) {
            BotonNum bx=new BotonNum(""+i,display,x,y);
            bx.addMouseListener(new MyMouseListener(i+"",bx));
            
            numero[i]=bx;
            jp.add(bx);
        }
        
        Botones ax;
        // = and C are BotonOp instances, so they use the operator image set.
        ax=new BotonOp("=",x,y);
        ax.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e){
            }
        });        
        enter[0]=ax;
        
        ax=new BotonOp("C",x,y);
        ax.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e){
                resetDisplay();                
            }
        });        
        enter[1]=ax; 
        
        BotonNum b0=new BotonNum("0",display,x,y);
        numero[0]=b0;
        b0.addMouseListener(new MyMouseListener("0",numero[0]));
        
        jp.add(enter[1]);
        jp.add(enter[0]);
        jp.add(b0);
        
        return jp;
    }
        
    /**
     * Restores the start state of left operand 0 with '+', so the next number entered becomes the
     * value verifica starts from. Focus goes back to the panel so that keys keep working after C
     * is clicked.
     */
    public  void resetDisplay() {
        panelPrincipal.requestFocusInWindow();
        numAnterior=0;
        operacion='+';
        display.setText("0");
        borrarDisplay=true;
    }
    
    //realiza una de las operaciones aritmeticas +,-,/,*
    public void verifica() {
        // Read with the same nf that formats results, so a decimal comma, "∞" or "NaN" is read back.
        // Other text throws NumberFormatException.
        double x;
        try {
            x=nf.parse(display.getText()).doubleValue();
        } catch (ParseException ex) {
            throw new NumberFormatException(ex.getMessage());
        }
        // Combines the left operand with the display using the pending operator. numAnterior and
        // operacion stay unchanged, so a repeated call reapplies the same left operand to each new
        // result, e.g. 5 * 4 gives 20 and then 100.
        double rs=numAnterior;
        switch(operacion) {
            case '+': rs+=x;
                break;
            case '-': rs-=x;
                break;
            // Dividing by 0 gives an infinite or NaN double rather than an exception.
            case '/': rs/=x;
                break;
            case '*': rs*=x;
                break;
            default: System.out.println("¿Error !!!?");
        }
        // Replace mode after a result makes the next digit start a fresh number instead of
        // extending the result.
        borrarDisplay=true;
        display.setText(nf.format(rs));
    }
    
    // escucha los botones numericos y agrega su digito al display
    class MyMouseListener implements MouseListener{
        String eti;
        Component component;
        public MyMouseListener(String et,Component component){
            this.component=component;
            this.eti=et;
        }
        
        /**
         * Focus is taken back first so that typing works after a click. Example: in replace mode,
         * clicking 4 then 2 shows "4" and then "42".
         */
        public void mouseClicked(MouseEvent m){
            panelPrincipal.requestFocusInWindow();
            if(!component.isEnabled())
                return;
            if(borrarDisplay){
                display.setText(eti);
                borrarDisplay=false;                
            }else{
                display.setText(display.getText()+eti);
            }
        }
        public void mouseEntered(MouseEvent e){}
        public void mouseExited(MouseEvent e){}
        public void mousePressed(MouseEvent e){}
        public void mouseReleased(MouseEvent e){}
    }

    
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
        
        CalculadoraE a=new CalculadoraE(x,y);
        JPanel j=new JPanel();
        j.setPreferredSize(new Dimension(x,y));
        j.add(a);
        
        jf.getContentPane().add(j);
        jf.setVisible(true);
    }
    
    /**
     * Maps '+', '-', '/' and '*' to operator indices 0-3, digits to the button with the same
     * value, Enter to equals, and Delete and Backspace to clear; every other key is ignored.
     */
    private void keyPress(KeyEvent ke,int type) {
        char c=ke.getKeyChar();
        char o;
        int num=-1;
        boolean opera=false;
        switch (c) {
            case '+': o=ke.getKeyChar();
                opera=true;
                num=0;
                break;
            case '-': o=ke.getKeyChar();
                opera=true;
                num=1;
                break;
            case '/': o=ke.getKeyChar();
                opera=true;
                num=2;
                break;
            case '*': o=ke.getKeyChar();
                opera=true;
                num=3;
                break;
            // These VK constants equal the character codes 10, 127 and 8, so they can be compared
            // with the key character.
            case KeyEvent.VK_ENTER:
                presionaEnter(0,type);
                return;
            case KeyEvent.VK_DELETE:
                presionaEnter(1,type);
                return;
            case KeyEvent.VK_BACK_SPACE:
                presionaEnter(1,type);
                return;
            case '0': o=ke.getKeyChar();
                break;
            case '1': o=ke.getKeyChar();
                break;
            case '2': o=ke.getKeyChar();
                break;
            case '3': o=ke.getKeyChar();
                break;
            case '4': o=ke.getKeyChar();
                break;
            case '5': o=ke.getKeyChar();
                break;
            case '6': o=ke.getKeyChar();
                break;
            case '7': o=ke.getKeyChar();
                break;
            case '8': o=ke.getKeyChar();
                break;
            case '9': o=ke.getKeyChar();
                break;
            default: return;
            
        }
        // The one-character string is parsed, so '7' selects numero[7].
        if (!opera)
            presionaNumero(Integer.parseInt(o+""),type);
        else
            presionaOperacion(num,type);
    }
    
    /**
     * A typed key becomes a click, a pressed key a press, and a released key a release on the same
     * button, delivered at once to its listeners. Only the Botones release handler looks at the
     * point, testing it against the button's own bounds to choose hover or normal. The release
     * point is placed 100 pixels left of and above the button's position in its parent, while the
     * press and click handlers ignore their point.
     */
    private void presionaEnter(int num,int tipo){
        MouseEvent mouseEvent=null;
        switch (tipo) {
            case KeyEvent.KEY_TYPED:
                mouseEvent=new MouseEvent(enter[num],MouseEvent.MOUSE_CLICKED,System.currentTimeMillis(),InputEvent.BUTTON1_MASK,enter[num].getX()/2,enter[num].getY()/2,1,false);
                break;
            case KeyEvent.KEY_PRESSED:
                mouseEvent=new MouseEvent(enter[num],MouseEvent.MOUSE_PRESSED,System.currentTimeMillis(),InputEvent.BUTTON1_MASK,enter[num].getX()/2,enter[num].getY()/2,1,false);
                break;
            case KeyEvent.KEY_RELEASED:
                mouseEvent=new MouseEvent(enter[num],MouseEvent.MOUSE_RELEASED,System.currentTimeMillis(),InputEvent.BUTTON1_MASK,enter[num].getX()-100,enter[num].getY()-100,1,false);
                break;
        }
        enter[num].dispatchEvent(mouseEvent);
    }
    
    /**
     * Same key-to-mouse translation as presionaEnter, aimed at an operator button.
     */
    private void presionaOperacion(int num,int tipo){
        MouseEvent mouseEvent=null;
        switch (tipo) {
            case KeyEvent.KEY_TYPED:
                mouseEvent=new MouseEvent(opera[num],MouseEvent.MOUSE_CLICKED,System.currentTimeMillis(),InputEvent.BUTTON1_MASK,opera[num].getX()/2,opera[num].getY()/2,1,false);
                break;
            case KeyEvent.KEY_PRESSED:
                mouseEvent=new MouseEvent(opera[num],MouseEvent.MOUSE_PRESSED,System.currentTimeMillis(),InputEvent.BUTTON1_MASK,opera[num].getX()/2,opera[num].getY()/2,1,false);
                break;
            case KeyEvent.KEY_RELEASED:
                mouseEvent=new MouseEvent(opera[num],MouseEvent.MOUSE_RELEASED,System.currentTimeMillis(),InputEvent.BUTTON1_MASK,opera[num].getX()-100,opera[num].getY()-100,1,false);
                break;
        }
        opera[num].dispatchEvent(mouseEvent);
    }
    
    /**
     * Same translation aimed at a digit button.
     */
    private void presionaNumero(int num,int tipo){
        MouseEvent mouseEvent=null;
        switch (tipo) {
            case KeyEvent.KEY_TYPED:
                mouseEvent=new MouseEvent(numero[num],MouseEvent.MOUSE_CLICKED,System.currentTimeMillis(),InputEvent.BUTTON1_MASK,numero[num].getX()/2,numero[num].getY()/2,1,false);
                break;
            case KeyEvent.KEY_PRESSED:
                mouseEvent=new MouseEvent(numero[num],MouseEvent.MOUSE_PRESSED,System.currentTimeMillis(),InputEvent.BUTTON1_MASK,numero[num].getX()/2,numero[num].getY()/2,1,false);
                break;
            case KeyEvent.KEY_RELEASED:
                mouseEvent=new MouseEvent(numero[num],MouseEvent.MOUSE_RELEASED,System.currentTimeMillis(),InputEvent.BUTTON1_MASK,numero[num].getX()-100,numero[num].getY()-100,1,false);
                break;
            default: System.out.println("No se que paso?");
        }
        numero[num].dispatchEvent(mouseEvent);
    }
    
    public void focusGained(FocusEvent fe){
    }
    public  void focusLost(FocusEvent fe){
    }
    
    /**
     * Stores the display as the left operand and operador as the next operator; the next digit
     * starts a new number.
     */
    public void actualiza(char operador) {
        try {
            panelPrincipal.requestFocusInWindow();
            // If the display cannot be parsed, the left operand, operator and replace flag keep
            // their values and only the error is printed.
            numAnterior=nf.parse(display.getText()).doubleValue();
            operacion=operador;
            borrarDisplay=true;            
        } catch (ParseException ex) { 
            System.out.println("Errror");
            ex.printStackTrace();
        }
    }
}
