/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls.
 */
package org.eclipse.stp.sca;

import org.eclipse.emf.ecore.EObject;

public interface PropertyValue extends EObject {
  String getName();
  String getValue();
}
