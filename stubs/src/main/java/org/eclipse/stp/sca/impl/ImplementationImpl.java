/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls, and the setters that build them.
 */
package org.eclipse.stp.sca.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.stp.sca.Implementation;

public class ImplementationImpl extends MinimalEObjectImpl.Container implements Implementation {
  public ImplementationImpl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ScaPackage.IMPLEMENTATION;
  }
}
