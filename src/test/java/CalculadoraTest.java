/*
 * Drives the calculator through real Swing events on the event thread. Each test opens a fresh
 * frame through main, reaches its CalculadoraE, sends clicks or typed keys and checks the display
 * text. One test paints the panel into images before and after a resize. The last runs the applet
 * start with a stub that records the parameters it is asked for.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CalculadoraTest {

    private CalculadoraE calc;

    @Before
    public void abre() throws Throwable {
        // enEdt waits until main returns, so the frame it shows can be searched on the next line.
        Eventos.enEdt(() -> Calculadora.main(new String[]{"instrucciones/instrucciones.xml"}));
        calc = Eventos.abierto(Calculadora.class).calculadora;
    }

    @After
    public void cierra() throws Throwable {
        // Hidden, not disposed: main's frame exits the JVM when it is closed.
        Eventos.enEdt(() -> SwingUtilities.getWindowAncestor(calc).setVisible(false));
    }

    @Test
    public void clicsSumanBorranYEncadenan() throws Throwable {
        Eventos.enEdt(() -> {
            BotonNum[] n = calc.getNumero();
            BotonOp[] op = calc.getOperation();
            Botones[] e = calc.getEnter();
            // 5 + 3 then enter gives 8, so op[0] adds and e[0] evaluates; e[1] then resets the
            // display to 0.
            Eventos.clics(n[5], op[0], n[3], e[0]);
            assertEquals("8", calc.getDisplay());
            Eventos.clic(e[1]);
            assertEquals("0", calc.getDisplay());
            // Entered as 12 * 3 - 6 = 30, so op[3] multiplies and op[1] subtracts.
            Eventos.clics(n[1], n[2], op[3], n[3], op[1], n[6], e[0]);
            assertEquals("30", calc.getDisplay());
        });
    }

    @Test
    public void teclasSumanBorranYEncadenan() throws Throwable {
        Eventos.enEdt(() -> {
            Eventos.teclea(calc, "5+3\n");
            assertEquals("8", calc.getDisplay());
            Eventos.teclea(calc, "\b");
            assertEquals("0", calc.getDisplay());
            Eventos.teclea(calc, "12*3-6\n");
            assertEquals("30", calc.getDisplay());
        });
    }

    @Test
    public void fondoLlenaElPanelTrasCambiarDeTamano() throws Throwable {
        Eventos.enEdt(() -> {
            // This first paint happens at the original size, so the second shows painting after
            // the resize.
            pinta(calc);
            calc.setSize(900, 150);
            BufferedImage im = pinta(calc);
            // Unpainted pixels of a new ARGB image stay transparent zero, so a background drawn
            // only to the old width would make x 895 differ from x 2.
            assertEquals(im.getRGB(2, 2), im.getRGB(895, 2));
        });
    }

    private static BufferedImage pinta(CalculadoraE c) {
        BufferedImage im = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics g = im.createGraphics();
        c.paint(g);
        g.dispose();
        return im;
    }

    @Test
    public void initTomaElTamanoDelApplet() throws Throwable {
        final List<String> pedidos = new ArrayList<String>();
        Eventos.enEdt(() -> {
            Calculadora applet = new Calculadora();
            applet.setStub(new AppletStub() {
                public boolean isActive() { return true; }
                public URL getDocumentBase() { return null; }
                public URL getCodeBase() { return null; }
                public String getParameter(String nombre) {
                    pedidos.add(nombre);
                    // Only archivo gets a value; every name asked for is recorded.
                    return "archivo".equals(nombre) ? "instrucciones/instrucciones.xml" : null;
                }
                public AppletContext getAppletContext() { return null; }
                public void appletResize(int ancho, int alto) {}
            });
            applet.setSize(700, 150);
            applet.init();
            assertEquals(new Dimension(700, 150), applet.calculadora.getPreferredSize());
        });
        // Read after enEdt returns, once the event thread has finished filling the list.
        assertTrue(pedidos.contains("archivo"));
    }
}
