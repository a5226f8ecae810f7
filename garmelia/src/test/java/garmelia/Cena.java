/*
 * Holds the single CenaX3D that every test class shares, and gives the tests ways to act on the
 * Swing interface. clicar presses a menu item or button by its text or icon description.
 * responderDialogos starts a thread that fills in and confirms each modal dialog as it appears.
 * Because the scene is built only once, each test sees the pose, windows and parts left by the
 * tests before it.
 */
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

    /**
     * Synchronized so that concurrent first calls still build only one scene from Simulador.x3d.
     */
    public static synchronized CenaX3D get() {
        if (cena == null) {
            cena = new CenaX3D("Simulador.x3d");
        }
        return cena;
    }

    /** Answers every modal dialog that opens: types the text, if it asks for one, and presses its first button. */
    public static void responderDialogos(final String texto) {
        // Polls every 100 ms for showing dialogs, fills all their text components with texto, and
        // clicks the first button found. It returns only when interrupted, so each call adds a
        // poller that keeps running after the calling test ends.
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
        // A daemon thread, so the pollers do not keep the JVM alive once the tests finish.
        t.setDaemon(true);
        t.start();
    }

    /** Clicks, as a user would, the menu item or the button with this text, or icon, in a window that is showing. */
    public static void clicar(String texto) {
        // Windows are tried in Window.getWindows order. Within each window the menu bar is
        // searched before the content pane, and the first match is clicked and ends the search.
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && w instanceof javax.swing.RootPaneContainer) {
                javax.swing.JRootPane raiz = ((javax.swing.RootPaneContainer) w).getRootPane();
                if (raiz.getJMenuBar() != null && clicarItem(raiz.getJMenuBar().getSubElements(), texto)) {
                    return;
                }
                if (clicarBotao(raiz.getContentPane(), texto)) {
                    return;
                }
            }
        }
        // Reaching this point means no showing window offered a match, which fails the calling
        // test.
        throw new AssertionError("Nothing to click named " + texto);
    }

    private static boolean clicarItem(javax.swing.MenuElement[] itens, String texto) {
        for (javax.swing.MenuElement m : itens) {
            // JMenu headers are skipped as click targets, but their items are still searched
            // through getSubElements.
            if (m instanceof javax.swing.JMenuItem && !(m instanceof javax.swing.JMenu) && ((AbstractButton) m).getText().equals(texto)
                    && ((AbstractButton) m).isVisible()) {
                ((AbstractButton) m).doClick();
                return true;
            }
            if (clicarItem(m.getSubElements(), texto)) {
                return true;
            }
        }
        return false;
    }

    private static boolean clicarBotao(Container c, String texto) {
        for (java.awt.Component filho : c.getComponents()) {
            javax.swing.Icon icone = filho instanceof AbstractButton ? ((AbstractButton) filho).getIcon() : null;
            // A button that shows only an icon is matched by its ImageIcon description, such as
            // Figuras/play.gif.
            if (filho instanceof AbstractButton && (texto.equals(((AbstractButton) filho).getText())
                    || icone instanceof javax.swing.ImageIcon && texto.equals(((javax.swing.ImageIcon) icone).getDescription()))) {
                ((AbstractButton) filho).doClick();
                return true;
            }
            if (filho instanceof Container && clicarBotao((Container) filho, texto)) {
                return true;
            }
        }
        return false;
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

    /**
     * Presses the first AbstractButton found in depth-first component order.
     */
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
