/*
 * Stand-in for the component annotation types: the lifecycle steps.
 */
package org.objectweb.fractal.fraclet.types;

public enum Step {
  CREATE, START, STOP, DESTROY
}
