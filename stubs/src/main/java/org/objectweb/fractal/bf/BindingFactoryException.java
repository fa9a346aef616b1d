/*
 * Stand-in for the binding factory: the exception its operations throw.
 */
package org.objectweb.fractal.bf;

public class BindingFactoryException extends Exception {
  private static final long serialVersionUID = 1L;

  public BindingFactoryException(String message) {
    super(message);
  }

  public BindingFactoryException(String message, Throwable cause) {
    super(message, cause);
  }
}
