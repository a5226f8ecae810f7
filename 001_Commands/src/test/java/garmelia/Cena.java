package garmelia;

import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.text.JTextComponent;

/**
 * The scene that the tests share, built as Virbot builds it, and a helper that answers the modal
 * dialogs the program opens.
 */
public class Cena {
    private static CenaX3D cena;

    public static synchronized CenaX3D get() {
        if (cena == null) {
            cena = new CenaX3D("Simulador.x3d");
        }
        return cena;
    }

    /** Answers every modal dialog that opens: types the text, if it asks for one, and presses its first button. */
    public static void responderDialogos(final String texto) {
        Thread t = new Thread() {
            public void run() {
                while (true) {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing()) {
                            preencher(((JDialog) w).getContentPane(), texto);
                            clicar(((JDialog) w).getContentPane());
                        }
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }

    private static void preencher(Container c, String texto) {
        for (java.awt.Component filho : c.getComponents()) {
            if (filho instanceof JTextComponent) {
                ((JTextComponent) filho).setText(texto);
            } else if (filho instanceof Container) {
                preencher((Container) filho, texto);
            }
        }
    }

    private static boolean clicar(Container c) {
        for (java.awt.Component filho : c.getComponents()) {
            if (filho instanceof AbstractButton) {
                ((AbstractButton) filho).doClick();
                return true;
            }
            if (filho instanceof Container && clicar((Container) filho)) {
                return true;
            }
        }
        return false;
    }
}
