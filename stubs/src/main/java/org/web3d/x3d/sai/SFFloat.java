/*
 * Stand-in for the X3D browser's SAI (Scene Access Interface): the browser, a renderer, is not
 * served by any registry here. Only the members that the simulator calls are present.
 */
package org.web3d.x3d.sai;

public class SFFloat extends X3DField {
    SFFloat(float value) {
        super(value);
    }

    public float getValue() {
        return (Float) value;
    }

    public void setValue(float newValue) {
        set(newValue);
    }
}
