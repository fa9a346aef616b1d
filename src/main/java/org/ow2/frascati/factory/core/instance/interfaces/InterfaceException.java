/*
 * Checked exception signalling that an SCA interface could not be turned into a component
 * interface type.
 */
package org.ow2.frascati.factory.core.instance.interfaces;

public class InterfaceException extends Exception {
    private static final long serialVersionUID = 1L;

    public InterfaceException(String message) {
        super(message);
    }

    public InterfaceException(String message, Throwable cause) {
        super(message, cause);
    }
}
