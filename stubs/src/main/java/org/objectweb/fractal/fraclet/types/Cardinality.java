/*
 * Stand-in for the component annotation types: how many servers a client interface binds.
 */
package org.objectweb.fractal.fraclet.types;

public enum Cardinality {
  SINGLETON, COLLECTION
}
