/*
 * Stand-in for the X3D browser's SAI (Scene Access Interface): the browser, a renderer, is not
 * served by any registry here. Only the members that the simulator calls are present.
 */
package org.web3d.x3d.sai;

/** Holds axis x, y, z and the angle in radians. */
public class SFRotation extends X3DField {
    SFRotation(float[] value) {
        super(value);
    }

    public void getValue(float[] out) {
        copyTo(out);
    }

    public void setValue(float[] newValue) {
        set(newValue);
    }
}
