/*
 * The left-hand game panel, which shows the number to type and the digit keys that are disabled.
 * It steps through a fixed list of eighteen three-digit targets. blockNumbers disables a target's
 * digits on the shared CalculadoraE keypad, and unblockNumbers re-enables all keys first. clicks
 * indexes the list: Continuar advances it, and after the last target it becomes -1 so the next
 * press wraps to the first. The side buttons open the help and about dialogs or exit the JVM.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Instrucciones extends JPanel implements ActionListener{
	
	public static final String CONTINUAR= "Continuar";
	public static final String ACERCA="Acerca";
	public static final String INSTRUCCIONES="Instrucciones";
	public static final String CERRAR="Cerrar";
	private JButton continuar, acerca, instrucciones, cerrar;
	private JEditorPane juego;
	private int clicks;
	private CalculadoraE calculadora;
	private BotonNum[] num;
	private Frame owner;
	
	/**
	 * Targets in play order. Every entry must be all digits, because blockNumbers turns each
	 * character into a keypad index.
	 */
	private String[] juegos={"321", "543", "269", "475", 
						 "681", "852", "974", "159", 
						 "208", "389","401","524",
						 "690","360", "703","843",
						 "902", "798"};
	
	public String  actualGame(){
		// clicks is -1 while the last game is still shown
		return juegos[clicks < 0 ? juegos.length - 1 : clicks];
	}
	public JEditorPane getEditor(){
		return juego;
	}
	
	/**
	 * initPanels reads clicks while it still holds its default 0, so the first target shown and
	 * blocked is juegos[0].
	 */
	public Instrucciones(CalculadoraE calculadora, Frame owner){
		this.owner=owner;
		this.calculadora=calculadora;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground(Color.white);
		num= calculadora.getNumero();
		initPanels();
		clicks=0;
		blockNumbers(juegos[clicks]);
		
	}
	
	public void initPanels(){
		JPanel p1=new JPanel();
		p1.setBackground(Color.white);
		
		JPanel jp2=new JPanel();
		JPanel jp3=new JPanel();
		jp3.setLayout( new BoxLayout(jp3, BoxLayout.Y_AXIS));
		jp3.setBackground(Color.white);
		
		instrucciones=new JButton(createImageIcon("imagenes/instrucciones.gif"));
		instrucciones.setBorderPainted(false);
		instrucciones.setContentAreaFilled(false);
		instrucciones.setFocusPainted(false);
		instrucciones.setPressedIcon(createImageIcon("imagenes/instrucciones3.gif"));
		instrucciones.setActionCommand(INSTRUCCIONES);
		instrucciones.addActionListener(this);
		
		
		acerca=new JButton(createImageIcon("imagenes/acerca-de.gif"));
		acerca.setBorderPainted(false);
		acerca.setFocusPainted(false);
		acerca.setContentAreaFilled(false);
		acerca.setFocusPainted(false);
		acerca.setPressedIcon(createImageIcon("imagenes/acerca-de2.gif"));
		acerca.setActionCommand(ACERCA);
		acerca.addActionListener(this);
		
		cerrar=new JButton(createImageIcon("imagenes/cerrar.gif"));
		cerrar.setBorderPainted(false);
		cerrar.setFocusPainted(false);
		cerrar.setPressedIcon(createImageIcon("imagenes/cerrar2.gif"));
		cerrar.setActionCommand(CERRAR);
		cerrar.addActionListener(this);
		
		jp3.add(Box.createRigidArea(new Dimension(5,50)));
		jp3.add(instrucciones);
		jp3.add(Box.createRigidArea(new Dimension(5,15)));
		jp3.add(acerca);
		jp3.add(Box.createRigidArea(new Dimension(5,15)));
		jp3.add(cerrar);
		p1.add(jp3);
		
		JPanel jp4=new JPanel();
		jp4.setLayout( new BoxLayout(jp4, BoxLayout.Y_AXIS));
		jp4.setBackground(Color.white);
		// Set to 270x160 in all four size properties, so BoxLayout neither grows nor shrinks the
		// prompt column.
		jp4.setSize(new Dimension(270, 160));
		jp4.setMinimumSize(new Dimension(270, 160));
		jp4.setMaximumSize(new Dimension(270, 160));
		jp4.setPreferredSize(new Dimension(270,160));
	
		String game;
		
		// The leading space is part of game, so the character list below starts after it. For "
		// 321", the loop emits '3' and '2', and then '1' closes the list with a period.
		game=" "+juegos[clicks];
		
		// The target appears once in the heading, and then the loop below lists its digits as the
		// forbidden keys.
		String g="<FONT COLOR=#78af4a FACE='arial'> <b>Intenta escribir el n&uacute;mero <FONT COLOR=#3d5c23>"+game+"</FONT><br>"+
				" sin utilizar las teclas </FONT>";
		int j;
		for(j=1; j<game.length()-1;j++){
			
			g+="<FONT COLOR=#3d5c23 FACE='arial'>"+ game.charAt(j)+", ";
		}
		g+=game.charAt(j)+". </b></FONT>";
		
		try{
			juego= new JEditorPane("text/html", g);
	         juego.setEditable(false);  
	         juego.setForeground(new Color(0x94bd5e));
	        juego.setFont(new Font("arial", Font.BOLD, 14));
		}
		catch(Exception exc){
			System.out.println("Me rompi");
		} 
		
		continuar=new JButton(createImageIcon("imagenes/continuar1.gif"));
		continuar.setBorderPainted(false);
		continuar.setContentAreaFilled(false);
		continuar.setFocusPainted(false);
		continuar.setPressedIcon(createImageIcon("imagenes/continuar2.gif"));
		continuar.setActionCommand(CONTINUAR);
		continuar.addActionListener(this);
		
		jp4.add(Box.createRigidArea(new Dimension(5,50)));
		jp4.add(juego);
		jp4.add(continuar);
		p1.add(jp4);
		add(p1);
	}
	
	/**
	 * Each button has its own action command, so at most one branch runs for an event.
	 */
	public void actionPerformed(ActionEvent ae){
		
		if (ae.getActionCommand().equals(CONTINUAR)){
			// The increment comes before the read, so juegos[clicks] is the next target. From -1
			// it becomes 0, which wraps back to the first.
			clicks++;
			String game;
			String g1, g2;
			g1="<FONT COLOR=#78af4a FACE='arial'> <b>Intenta escribir el n&uacute;mero<FONT COLOR=#3d5c23>";
			game=" "+juegos[clicks];
			g2="</FONT><br> sin utilizar las teclas </FONT>";
			int j;
			g1=g1+game+g2;
			
			for(j=1; j<game.length()-1;j++){
				
				g1+="<FONT COLOR=#3d5c23 FACE='arial'>"+ game.charAt(j)+", ";
			}
			g1+=game.charAt(j)+". </b></FONT>";
			
			 juego.setText(g1);
			 
			
			 // Every key is re-enabled before the new target's digits are disabled, so no key
			 // stays blocked from the previous round.
			 unblockNumbers();
			 // With 18 targets, clicks 0 to 16 take this branch and clicks 17 is the last target.
			 if (clicks<juegos.length-1){
				 blockNumbers(juegos[clicks]);
					// clicks is 0 here only right after a wrap, so this restores the normal
					// Continuar icons that were replaced at the last target.
					if (clicks==0){
						continuar.setIcon(createImageIcon("imagenes/continuar1.gif"));
						continuar.setPressedIcon(createImageIcon("imagenes/continuar2.gif"));
					}
			 }
			 else{
				 // At clicks 17 the button shows start-again and the last target is blocked.
				 // clicks becomes -1, so actualGame still returns juegos[17] until the next press.
				 if (clicks==juegos.length-1){
					 continuar.setIcon(createImageIcon("imagenes/empezar-otra-vez.gif"));
					 continuar.setPressedIcon(createImageIcon("imagenes/empezar-otra-vez2.gif"));
					 blockNumbers(juegos[clicks]);
					 clicks=-1;
				 }
				 
				
			 }
			 repaint();
			 // Focus goes back to the calculator, so keyboard input reaches it after the button
			 // press.
			 calculadora.requestFocus();
			 calculadora.resetDisplay();
			 
		}
		if (ae.getActionCommand().equals(ACERCA)){
			Image icon= Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/imagenes/cerrar.gif"));
			ImageIcon ic=new ImageIcon(icon);	
			// A new dialog is built on each click, and the HTML file is looked up next to this
			// class.
			InfoDialog id=new InfoDialog(owner, getClass().getResource("acercade.html"), "Acerca de", ic);
			id.show();

		}
		if (ae.getActionCommand().equals(CERRAR)){
			// Exits the whole JVM, not just this panel.
			System.exit(0);
		}
		if (ae.getActionCommand().equals(INSTRUCCIONES)){
			
			Image icon= Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/imagenes/cerrar.gif"));
			ImageIcon ic=new ImageIcon(icon);	
			InfoDialog id=new InfoDialog(owner, getClass().getResource("instrucciones.html"), "Instrucciones", ic);
			id.show();

		}

	}
    
	public int getClicks(){
		return clicks;
	}
	/**
	 * Each character is used as an index into the keypad array, so '3' disables numero[3]. A
	 * non-digit character throws NumberFormatException.
	 */
	public void blockNumbers(String game){
		BotonNum[] numero=calculadora.getNumero();
		int actual;
		for (int i=0; i<game.length();i++){
			actual=Integer.parseInt(String.valueOf(game.charAt(i)));
			
			numero[actual].setEnabled(false);
		}
		
	}
	public void unblockNumbers(){
		BotonNum[] numero=calculadora.getNumero();
		for (int i=0; i<numero.length;i++){
			numero[i].setEnabled(true);
		}
		
	}
	/**
	 * Returns null when the resource is absent, and the button then has no icon.
	 */
	protected ImageIcon createImageIcon(String path) {
        URL imgURL = getClass().getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }
	/**
	 * Shows only an empty titled frame; no Instrucciones panel is added to it.
	 */
	public static void main(String[] args) {
		
        //Create and set up the window.
        JFrame frame=new JFrame("Escribe el numero");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        //Display the window.
        frame.pack();
        frame.setVisible(true);
      }
    
 }
