/*
 * Stand-in for the X3D browser's SAI (Scene Access Interface): the browser, a renderer, is not
 * served by any registry here. Only the members that the simulator calls are present.
 */
package org.web3d.x3d.sai;

import java.util.EventObject;

/** Sent to a field's listeners after its value was set; the source is the field. */
public class X3DFieldEvent extends EventObject {
    public X3DFieldEvent(X3DField source) {
        super(source);
    }
}
