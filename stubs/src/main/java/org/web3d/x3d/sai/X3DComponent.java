/*
 * Stand-in for the X3D browser's SAI (Scene Access Interface): the browser, a renderer, is not
 * served by any registry here. Only the members that the simulator calls are present.
 */
package org.web3d.x3d.sai;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** The panel that would show the 3D view (blank here: nothing is rendered) and its browser. */
public class X3DComponent {
    private final JPanel panel = new JPanel();
    private final ExternalBrowser browser = new ExternalBrowser();

    public JComponent getImplementation() {
        return panel;
    }

    public ExternalBrowser getBrowser() {
        return browser;
    }
}
