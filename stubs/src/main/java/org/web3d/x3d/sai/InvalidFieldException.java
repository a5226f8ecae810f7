/*
 * Stand-in for the X3D browser's SAI (Scene Access Interface): the browser, a renderer, is not
 * served by any registry here. Only the members that the simulator calls are present.
 */
package org.web3d.x3d.sai;

public class InvalidFieldException extends RuntimeException {
    public InvalidFieldException(String message) {
        super(message);
    }
}
