/*
 * Stand-in for the SCA component runtime that hands on to Julia: access to the services of a
 * component.
 */
package org.ow2.frascati.tinfi;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;

public class TinfiDomain {
  /** Returns the interface of the component with this name, cast to cl. */
  public static <T> T getService(Component c, Class<T> cl, String name) throws NoSuchInterfaceException {
    return cl.cast(c.getFcInterface(name));
  }
}
