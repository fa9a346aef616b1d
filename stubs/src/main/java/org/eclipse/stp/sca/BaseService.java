/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls.
 */
package org.eclipse.stp.sca;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface BaseService extends EObject {
  String getName();
  Interface getInterface();
  EList<Binding> getBinding();
  EList<QName> getRequires();
}
