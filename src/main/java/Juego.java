/*
 * Top-level game panel that places Instrucciones beside a CalculadoraE and checks for a win. Mouse
 * listeners on igual (enter[0]) and the four opera keys call verifica and then compare getDisplay
 * with the current target from actualGame. A match sets win and draws a celebration image straight
 * onto the panel. The focus and component listeners keep sending keyboard focus back to the
 * calculator.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public final class Juego extends JPanel implements FocusListener{
    
	Instrucciones pInst;
	CalculadoraE calculadora;
	/**
	 * Set by the key listeners on a match, and cleared by the next paintComponents after it draws
	 * the image once.
	 */
	boolean win=false;
	public boolean getWin(){
		return win;
	}
	private boolean focus=true;
	Image image=Toolkit.getDefaultToolkit().getImage(getClass().getResource("imagenes/festejo1.gif"));	
	
	JButton igual;
	public Juego(){
	  this(new Frame());
	}
	
	public Juego(Frame owner){
		JPanel p1=new JPanel();
		p1.setBackground(Color.white);
		
		// The calculator must exist before Instrucciones, whose constructor reads its keypad and
		// blocks the first target's digits.
		calculadora=new CalculadoraE(150, 200);
		p1.add(calculadora); 
		
		pInst=new Instrucciones(calculadora, owner);
		
		JButton cerrar=new JButton(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("imagenes/festejo1.gif"))));
		
		igual=calculadora.enter[0];
		igual.addMouseListener(new MouseAdapter(){	
			public void mouseClicked(MouseEvent evt){
				
				calculadora.requestFocusInWindow();
				// verifica runs before getDisplay is read, so the comparison sees whatever display
				// text verifica leaves.
				calculadora.verifica();
				
				// This is set after every igual click, so an operator click that follows skips its
				// win check while the flag is still true.
				calculadora.borrarDisplay=true;
				if(pInst.actualGame().equals(calculadora.getDisplay())){
					win=true;
				
					dibujaFestejo(getGraphics());
				}
			}
			
		});
		addListeners();
		
		Dimension di=pInst.getSize();
		Dimension dc=calculadora.getSize();
		// The width is the sum, and the height the larger, of the two parts' sizes at this point.
		// The BoxLayout set next places them left to right.
		this.setSize(new Dimension((int)(di.getWidth()+dc.getWidth()) ,(int)Math.max(di.getHeight(), dc.getHeight())));
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		
		setBackground(Color.white);
		add(pInst);
		add(p1);
		// Both focus listeners and the component listener send focus back to the calculator on
		// every event, so typed keys reach it.
		addFocusListener(new FocusListener(){
			public void focusGained( FocusEvent e ){
				calculadora.requestFocusInWindow();
	
			}
			public void focusLost( FocusEvent e ){
				calculadora.requestFocusInWindow();
			}
			
		});
		addFocusListener(new FocusListener(){
			public void focusGained( FocusEvent e ){
				calculadora.requestFocusInWindow();
	
			}
			public void focusLost( FocusEvent e ){
				System.out.println("lost focus applet");
				calculadora.requestFocusInWindow();
			}
			
		});
		addComponentListener(new ComponentListener(){

			public void componentHidden(ComponentEvent arg0) {
				System.out.println("Hiden applet");
				calculadora.requestFocusInWindow();
			}

			public void componentMoved(ComponentEvent arg0) {
				
				calculadora.requestFocusInWindow();
			}

			public void componentResized(ComponentEvent arg0) {
				calculadora.requestFocusInWindow();
				
			}

			public void componentShown(ComponentEvent arg0) {
				System.out.println("focus applet");
				calculadora.requestFocusInWindow();
				
			}
			
		}
		);
	
	}
	
	public void paint(Graphics g){
		// Goes straight to the children, skipping paintComponent and paintBorder, and then
		// overlays the celebration if win is set.
		paintComponents(g);
		
	}
	public void paintComponents(Graphics g) {
		super.paintComponents(g);
		if (win){
			// Drawn once, at a third of the width and height. win is then cleared, so later
			// repaints leave the image out.
			g.drawImage(image, getWidth()/3, getHeight()/3, null);
			
			win=false;
			
		}
		if (focus) {
			focus = false;
		}
		
	
	}
	/**
	 * Every caller passes a fresh getGraphics(), so it is released here after the draw.
	 */
	public void dibujaFestejo(Graphics g){
		// Drawn nearer the top than the paint-time copy: on a 600x240 panel it lands at (200, 10)
		// instead of (200, 80).
		g.drawImage(image, getWidth()/3, getHeight()/24, null);
		g.dispose();
	
	}
	
	public void addListeners(){
		JButton suma=calculadora.opera[0];
		suma.addMouseListener(new MouseAdapter(){	
			public void mouseClicked(MouseEvent evt){
				// The check is skipped while borrarDisplay is true. actualiza then applies the
				// operator either way.
				if (!calculadora.borrarDisplay){
					calculadora.verifica();
					if(pInst.actualGame().equals(calculadora.getDisplay())){
						win=true;
						
						dibujaFestejo(getGraphics());
					}
				}
				calculadora.actualiza('+');
				
				
			}
			
		});
		
		JButton resta=calculadora.opera[1];
		resta.addMouseListener(new MouseAdapter(){	
			public void mouseClicked(MouseEvent evt){
				if (!calculadora.borrarDisplay){
					calculadora.verifica();
					if(pInst.actualGame().equals(calculadora.getDisplay())){
						win=true;
						
						dibujaFestejo(getGraphics());
					}
				}
					calculadora.actualiza('-');
				
				
			}
			
		});
		
		JButton divide=calculadora.opera[2];
		divide.addMouseListener(new MouseAdapter(){	
			public void mouseClicked(MouseEvent evt){
				if (!calculadora.borrarDisplay){
					calculadora.verifica();
					if(pInst.actualGame().equals(calculadora.getDisplay())){
						win=true;
						
						dibujaFestejo(getGraphics());
					}
				}
				calculadora.actualiza('/');
				
			}
			
		});
		
		JButton multiplica=calculadora.opera[3];
		multiplica.addMouseListener(new MouseAdapter(){	
			public void mouseClicked(MouseEvent evt){
				if (!calculadora.borrarDisplay){
					calculadora.verifica();
					if(pInst.actualGame().equals(calculadora.getDisplay())){
						win=true;
						
						dibujaFestejo(getGraphics());
					}
				}
				calculadora.actualiza('*');
				
			}
			
		});
		
	}
	public void focusGained( FocusEvent e ){
		calculadora.requestFocusInWindow();
	}
	public void focusLost( FocusEvent e ){
		calculadora.requestFocusInWindow();
	}
    public static void main(String[] args) {
        //Create and set up the window.
        JFrame frame=new JFrame("Escribe el numero");
        // Juego() supplies a new Frame that is never shown, as the owner of the dialogs.
        Juego juego=new Juego();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        
        frame.getContentPane().add(juego);
        //Display the window.
        frame.pack();
        frame.setVisible(true);
    }
 }
