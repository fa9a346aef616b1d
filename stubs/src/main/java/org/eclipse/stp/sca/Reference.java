/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls.
 */
package org.eclipse.stp.sca;

/** A composite reference: promotes component references, each "component/reference". */
public interface Reference extends BaseReference {
  String getPromote();
}
