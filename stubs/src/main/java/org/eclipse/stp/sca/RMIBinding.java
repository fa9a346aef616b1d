/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls.
 */
package org.eclipse.stp.sca;

public interface RMIBinding extends Binding {
  String getHost();
  String getPort();
  String getServiceName();
}
