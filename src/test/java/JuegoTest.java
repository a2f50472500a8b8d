/*
 * Plays the number-writing game through its Swing frame. Each test opens a fresh game from main,
 * finds the showing Juego and starts at target 321 with digit keys 1, 2 and 3 disabled. Tests
 * reach the target with clicks or typed keys, step Continuar through every target and back, and
 * wait for the instructions and about pages. Another test starts the game through the Escribe
 * applet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JuegoTest {

    private Juego juego;

    @Before
    public void abre() throws Throwable {
        Eventos.enEdt(() -> Juego.main(new String[0]));
        juego = Eventos.abierto(Juego.class);
    }

    @After
    public void cierra() throws Throwable {
        Eventos.enEdt(() -> SwingUtilities.getWindowAncestor(juego).dispose());
    }

    @Test
    public void clicsEscribenElObjetivoSinSusCifras() throws Throwable {
        Eventos.enEdt(() -> {
            CalculadoraE c = juego.calculadora;
            BotonNum[] n = c.getNumero();
            assertEquals("321", juego.pInst.actualGame());
            assertBloqueadas(juego, "123");
            // Digit 3 is blocked, so this click leaves the display at 0.
            Eventos.clic(n[3]);
            assertEquals("0", c.getDisplay());
            // With the 3 ignored this enters 400 - 79, which is the target 321, but nothing counts
            // as won until enter.
            Eventos.clics(n[4], n[0], n[0], c.getOperation()[1], n[7], n[9]);
            assertFalse(juego.getWin());
            Eventos.clic(c.getEnter()[0]);
            assertEquals("321", c.getDisplay());
            assertTrue(juego.getWin());
        });
    }

    @Test
    public void teclasEscribenElObjetivo() throws Throwable {
        Eventos.enEdt(() -> {
            // The typed 3 is dropped as a blocked digit, so the keys compute 400 - 79 = 321.
            Eventos.teclea(juego.calculadora, "3400-79\n");
            assertEquals("321", juego.calculadora.getDisplay());
            assertTrue(juego.getWin());
        });
    }

    @Test
    public void continuarRecorreLosObjetivosYVuelveAlPrimero() throws Throwable {
        Eventos.enEdt(() -> {
            JButton continuar = boton(Instrucciones.CONTINUAR);
            assertTrue(texto(juego.pInst.getEditor()).endsWith("teclas 3, 2, 1."));
            continuar.doClick();
            assertEquals("543", juego.pInst.actualGame());
            assertBloqueadas(juego, "543");
            assertTrue(texto(juego.pInst.getEditor()).endsWith("teclas 5, 4, 3."));
            // Sixteen more clicks make seventeen in all, reaching the last target 798; the
            // eighteenth wraps to 321.
            for (int i = 2; i < 18; i++)
                continuar.doClick();
            assertEquals("798", juego.pInst.actualGame());
            continuar.doClick();
            assertEquals("321", juego.pInst.actualGame());
            assertBloqueadas(juego, "123");
        });
    }

    @Test
    public void instruccionesYAcercaMuestranSuPagina() throws Throwable {
        muestraPagina(Instrucciones.INSTRUCCIONES, "Continuar");
        muestraPagina(Instrucciones.ACERCA, "Escribe el n\u00famero");
    }

    @Test
    public void escribeInitPoneElJuego() throws Throwable {
        Eventos.enEdt(() -> {
            Escribe applet = new Escribe();
            applet.init();
            Juego j = Eventos.busca(applet, Juego.class);
            assertEquals("321", j.pInst.actualGame());
            assertBloqueadas(j, "123");
        });
    }

    private void muestraPagina(final String comando, String esperado) throws Throwable {
        final InfoDialog[] dialogo = new InfoDialog[1];
        Eventos.enEdt(() -> {
            boton(comando).doClick();
            for (Window w : Window.getWindows())
                if (w instanceof InfoDialog && w.isShowing())
                    dialogo[0] = (InfoDialog)w;
        });
        final String[] leido = {""};
        // The page loads on its own thread.
        for (int i = 0; i < 50 && !leido[0].contains(esperado); i++) {
            Thread.sleep(100);
            Eventos.enEdt(() -> leido[0] = texto(Eventos.busca(dialogo[0], JEditorPane.class)));
        }
        // Disposed before the assert so a failing check leaves no dialog open; the text read
        // becomes the failure message.
        Eventos.enEdt(() -> dialogo[0].dispose());
        assertTrue(leido[0], leido[0].contains(esperado));
    }

    private JButton boton(String comando) {
        return boton(juego.pInst, comando);
    }

    /**
     * Depth-first search returning the first button in component order whose action command
     * matches, or null.
     */
    private static JButton boton(Container c, String comando) {
        for (Component h : c.getComponents()) {
            if (h instanceof JButton && comando.equals(((JButton)h).getActionCommand()))
                return (JButton)h;
            JButton b = h instanceof Container ? boton((Container)h, comando) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    private static void assertBloqueadas(Juego j, String cifras) {
        for (int d = 0; d < 10; d++)
            assertEquals("cifra " + d, cifras.indexOf('0' + d) < 0, j.calculadora.getNumero()[d].isEnabled());
    }

    private static String texto(JEditorPane p) {
        Document d = p.getDocument();
        try {
            // Whitespace runs collapse to one space and the ends are trimmed, so endsWith checks
            // ignore line breaks in the page.
            return d.getText(0, d.getLength()).replaceAll("\\s+", " ").trim();
        } catch (BadLocationException e) {
            throw new IllegalStateException(e);
        }
    }
}
