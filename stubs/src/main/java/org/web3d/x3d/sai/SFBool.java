/*
 * Stand-in for the X3D browser's SAI (Scene Access Interface): the browser, a renderer, is not
 * served by any registry here. Only the members that the simulator calls are present.
 */
package org.web3d.x3d.sai;

public class SFBool extends X3DField {
    SFBool(boolean value) {
        super(value);
    }

    public boolean getValue() {
        return (Boolean) value;
    }

    public void setValue(boolean newValue) {
        set(newValue);
    }
}
