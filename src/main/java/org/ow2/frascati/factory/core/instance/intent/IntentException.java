/*
 * Checked exception thrown when intents cannot be attached; the two-argument form keeps the
 * underlying cause.
 */
package org.ow2.frascati.factory.core.instance.intent;

public class IntentException extends Exception {
    private static final long serialVersionUID = 1L;

    public IntentException(String message) {
        super(message);
    }

    public IntentException(String message, Throwable cause) {
        super(message, cause);
    }
}
