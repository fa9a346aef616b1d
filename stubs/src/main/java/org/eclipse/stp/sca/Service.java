/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls.
 */
package org.eclipse.stp.sca;

/** A composite service: promotes a component service, "component/service" or "component". */
public interface Service extends BaseService {
  String getPromote();
}
