/*
 * Applet entry point that fills its content pane with one Juego.
 */
import java.awt.Color;

import javax.swing.JApplet;

public class Escribe extends JApplet{

  public void init(){
	this.setBackground(Color.white);
	Juego juego=new Juego();
	getContentPane().add(juego);	
	
  }
  
  
}
