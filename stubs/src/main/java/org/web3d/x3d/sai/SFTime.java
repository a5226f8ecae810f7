/*
 * Stand-in for the X3D browser's SAI (Scene Access Interface): the browser, a renderer, is not
 * served by any registry here. Only the members that the simulator calls are present.
 */
package org.web3d.x3d.sai;

/** A time in seconds. */
public class SFTime extends X3DField {
    SFTime(double value) {
        super(value);
    }

    public double getValue() {
        return (Double) value;
    }

    public void setValue(double newValue) {
        set(newValue);
    }
}
