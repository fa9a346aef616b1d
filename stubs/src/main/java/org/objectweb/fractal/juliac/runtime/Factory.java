/*
 * Stand-in for the generated-membrane runtime: the factory interface that each generated
 * factory class implements.
 */
package org.objectweb.fractal.juliac.runtime;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;

public interface Factory extends org.objectweb.fractal.api.factory.Factory {
  /** Creates a component around this content object. */
  Component newFcInstance(Object content) throws InstantiationException;
}
