import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * Test helpers: run on the event thread and send the events the program handles.
 */
final class Eventos {

    static void enEdt(Runnable r) throws Throwable {
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** A left click, built the way CalculadoraE.keyPress builds it. */
    static void clic(Component c) {
        c.dispatchEvent(new MouseEvent(c,MouseEvent.MOUSE_CLICKED,System.currentTimeMillis(),16,1,1,1,false));
    }

    static void clics(Component... cs) {
        for (Component c : cs)
            clic(c);
    }

    static void teclea(Component c, String teclas) {
        for (char t : teclas.toCharArray())
            c.dispatchEvent(new KeyEvent(c,KeyEvent.KEY_TYPED,System.currentTimeMillis(),0,KeyEvent.VK_UNDEFINED,t));
    }

    static <T> T busca(Component c, Class<T> tipo) {
        if (tipo.isInstance(c))
            return tipo.cast(c);
        if (c instanceof Container)
            for (Component h : ((Container)c).getComponents()) {
                T t = busca(h, tipo);
                if (t != null)
                    return t;
            }
        return null;
    }

    /** The component of that type in the frame that is showing now. */
    static <T> T abierto(Class<T> tipo) {
        T t = null;
        for (Frame f : Frame.getFrames())
            if (t == null && f.isShowing())
                t = busca(f, tipo);
        return t;
    }
}
