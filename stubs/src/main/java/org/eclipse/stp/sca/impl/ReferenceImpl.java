/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls, and the setters that build them.
 */
package org.eclipse.stp.sca.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.stp.sca.Reference;

public class ReferenceImpl extends BaseReferenceImpl implements Reference {
  protected String promote;

  public ReferenceImpl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ScaPackage.REFERENCE;
  }

  public String getPromote() {
    return promote;
  }

  public void setPromote(String promote) {
    this.promote = promote;
  }
}
