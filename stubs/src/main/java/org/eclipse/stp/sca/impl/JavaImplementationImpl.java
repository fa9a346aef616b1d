/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls, and the setters that build them.
 */
package org.eclipse.stp.sca.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.stp.sca.JavaImplementation;

public class JavaImplementationImpl extends ImplementationImpl implements JavaImplementation {
  protected String class_;

  public JavaImplementationImpl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ScaPackage.JAVA_IMPLEMENTATION;
  }

  public String getClass_() {
    return class_;
  }

  public void setClass_(String class_) {
    this.class_ = class_;
  }
}
