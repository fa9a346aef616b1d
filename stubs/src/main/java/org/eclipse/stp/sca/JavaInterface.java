/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls.
 */
package org.eclipse.stp.sca;

public interface JavaInterface extends Interface {
  String getInterface();
}
