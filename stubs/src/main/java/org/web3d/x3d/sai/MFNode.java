/*
 * Stand-in for the X3D browser's SAI (Scene Access Interface): the browser, a renderer, is not
 * served by any registry here. Only the members that the simulator calls are present.
 */
package org.web3d.x3d.sai;

import java.util.Arrays;

public class MFNode extends X3DField {
    MFNode() {
        super(new X3DNode[0]);
    }

    /** Sets the value to the first size nodes. */
    public void setValue(int size, X3DNode[] nodes) {
        set(Arrays.copyOf(nodes, size));
    }

    X3DNode[] getNodes() {
        return (X3DNode[]) value;
    }
}
