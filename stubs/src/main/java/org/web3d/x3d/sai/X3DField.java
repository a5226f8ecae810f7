/*
 * Stand-in for the X3D browser's SAI (Scene Access Interface): the browser, a renderer, is not
 * served by any registry here. Only the members that the simulator calls are present.
 */
package org.web3d.x3d.sai;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A node's field: its value, its listeners and the routes that copy it to other fields. */
public abstract class X3DField {
    private final List<X3DFieldEventListener> listeners = new ArrayList<X3DFieldEventListener>();
    final List<X3DField> routes = new ArrayList<X3DField>();
    Object value;

    X3DField(Object value) {
        this.value = value;
    }

    public void addX3DEventListener(X3DFieldEventListener listener) {
        listeners.add(listener);
    }

    /** Stores the value, tells the listeners and follows the routes at once, on the caller's thread. */
    void set(Object newValue) {
        value = newValue instanceof float[] ? ((float[]) newValue).clone() : newValue;
        X3DFieldEvent evt = new X3DFieldEvent(this);
        for (X3DFieldEventListener listener : new ArrayList<X3DFieldEventListener>(listeners)) {
            listener.readableFieldChanged(evt);
        }
        for (X3DField destination : new ArrayList<X3DField>(routes)) {
            destination.set(value);
        }
    }

    void copyTo(float[] out) {
        float[] v = (float[]) value;
        System.arraycopy(v, 0, out, 0, Math.min(v.length, out.length));
    }

    /** A field declared in the file, e.g. type SFVec3f with value "0 1 0"; null for other types. */
    static X3DField create(String type, String text) {
        String[] parts = text.trim().isEmpty() ? new String[0] : text.trim().split("[\\s,]+");
        float[] numbers = new float[parts.length];
        for (int i = 0; i < parts.length && !type.equals("SFBool"); i++) {
            numbers[i] = Float.parseFloat(parts[i]);
        }
        if (type.equals("SFFloat")) return new SFFloat(numbers.length > 0 ? numbers[0] : 0f);
        if (type.equals("SFTime")) return new SFTime(numbers.length > 0 ? numbers[0] : 0d);
        if (type.equals("SFBool")) return new SFBool(parts.length > 0 && parts[0].equalsIgnoreCase("true"));
        if (type.equals("SFVec3f") || type.equals("SFColor")) {
            numbers = Arrays.copyOf(numbers, 3);
            return type.equals("SFVec3f") ? new SFVec3f(numbers) : new SFColor(numbers);
        }
        if (type.equals("SFRotation")) return new SFRotation(numbers.length == 4 ? numbers : new float[]{0, 0, 1, 0});
        if (type.equals("MFNode")) return new MFNode();
        return null;
    }
}
