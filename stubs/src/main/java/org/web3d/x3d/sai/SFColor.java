/*
 * Stand-in for the X3D browser's SAI (Scene Access Interface): the browser, a renderer, is not
 * served by any registry here. Only the members that the simulator calls are present.
 */
package org.web3d.x3d.sai;

/** Holds red, green, blue. */
public class SFColor extends X3DField {
    SFColor(float[] value) {
        super(value);
    }

    public void getValue(float[] out) {
        copyTo(out);
    }

    public void setValue(float[] newValue) {
        set(newValue);
    }
}
