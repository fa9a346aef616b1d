/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls, and the setters that build them.
 */
package org.eclipse.stp.sca.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.stp.sca.ComponentService;

public class ComponentServiceImpl extends BaseServiceImpl implements ComponentService {
  public ComponentServiceImpl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ScaPackage.COMPONENT_SERVICE;
  }
}
