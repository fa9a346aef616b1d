/*
 * Stand-in for the SCA component runtime that hands on to Julia: the controller interface
 * "/sca-intent-controller", which attaches intent handlers to the interfaces of a component.
 */
package org.ow2.frascati.tinfi.control.intent;

import org.objectweb.fractal.api.NoSuchInterfaceException;

public interface SCAIntentController {
  /**
   * The handler runs around each call through the interface of this name: for a server
   * interface the calls made to it, for a client interface the calls the content makes through
   * it. Handlers run in the order they were added.
   */
  void addFcIntentHandler(IntentHandler handler, String itfName) throws NoSuchInterfaceException;
}
