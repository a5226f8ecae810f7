/*
 * Stand-in for the X3D browser's SAI (Scene Access Interface): the browser, a renderer, is not
 * served by any registry here. Only the members that the simulator calls are present.
 */
package org.web3d.x3d.sai;

import java.util.Map;

/** A Script node's Java class: handed the script's fields, then initialised. */
public interface X3DScriptImplementation {
    void setFields(X3DNode script, Map<String, X3DField> fields);

    void initialize();
}
