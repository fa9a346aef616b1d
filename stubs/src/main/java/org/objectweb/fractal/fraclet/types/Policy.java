/*
 * Stand-in for the component annotation types: how a lifecycle method is run.
 */
package org.objectweb.fractal.fraclet.types;

public enum Policy {
  SYNCHRONOUS, ASYNCHRONOUS
}
