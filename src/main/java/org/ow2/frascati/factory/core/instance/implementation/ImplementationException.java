/*
 * Checked exception thrown when a component cannot be built from an implementation model; it can
 * carry the cause.
 */
package org.ow2.frascati.factory.core.instance.implementation;

public class ImplementationException extends Exception {
    private static final long serialVersionUID = 1L;

    public ImplementationException(String message) {
        super(message);
    }

    public ImplementationException(String message, Throwable cause) {
        super(message, cause);
    }
}
