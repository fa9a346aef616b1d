/*
 * Checked exception carrying a message and an optional cause, both passed unchanged to Exception.
 */
package org.ow2.frascati.factory.core.instance;

public class NotSupportedException extends Exception {
    private static final long serialVersionUID = 1L;

    public NotSupportedException(String message) {
        super(message);
    }

    public NotSupportedException(String message, Throwable cause) {
        super(message, cause);
    }
}
