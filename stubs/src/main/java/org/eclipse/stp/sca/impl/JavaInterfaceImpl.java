/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls, and the setters that build them.
 */
package org.eclipse.stp.sca.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.stp.sca.JavaInterface;

public class JavaInterfaceImpl extends InterfaceImpl implements JavaInterface {
  protected String interface_;

  public JavaInterfaceImpl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ScaPackage.JAVA_INTERFACE;
  }

  public String getInterface() {
    return interface_;
  }

  public void setInterface(String interfaceName) {
    interface_ = interfaceName;
  }
}
