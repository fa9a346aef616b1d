/*
 * Stand-in for the generated-membrane runtime: the unchecked exception that wraps a failure.
 */
package org.objectweb.fractal.juliac.runtime;

public class RuntimeException extends java.lang.RuntimeException {
  private static final long serialVersionUID = 1L;

  public RuntimeException(Throwable cause) {
    super(cause);
  }
}
