/*
 * Stand-in for the X3D browser's SAI (Scene Access Interface): the browser, a renderer, is not
 * served by any registry here. Only the members that the simulator calls are present.
 */
package org.web3d.x3d.sai;

import java.util.Map;

public class BrowserFactory {
    /** The requested parameters only concern rendering, so they are not used. */
    public static X3DComponent createX3DComponent(Map params) {
        return new X3DComponent();
    }
}
