/*
 * Stand-in for the X3D browser's SAI (Scene Access Interface): the browser, a renderer, is not
 * served by any registry here. Only the members that the simulator calls are present.
 */
package org.web3d.x3d.sai;

/** Holds x, y, z. */
public class SFVec3f extends X3DField {
    SFVec3f(float[] value) {
        super(value);
    }

    public void getValue(float[] out) {
        copyTo(out);
    }

    public void setValue(float[] newValue) {
        set(newValue);
    }
}
