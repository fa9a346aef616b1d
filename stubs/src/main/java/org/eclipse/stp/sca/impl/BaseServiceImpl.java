/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls, and the setters that build them.
 */
package org.eclipse.stp.sca.impl;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.stp.sca.BaseService;
import org.eclipse.stp.sca.Binding;
import org.eclipse.stp.sca.Interface;

public class BaseServiceImpl extends MinimalEObjectImpl.Container implements BaseService {
  protected String name;
  protected Interface interface_;
  protected final EList<Binding> binding = new ContainmentEList<Binding>(this);
  protected final EList<QName> requires = new BasicEList<QName>();

  public BaseServiceImpl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ScaPackage.BASE_SERVICE;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Interface getInterface() {
    return interface_;
  }

  /** The interface's eContainer() becomes this service. */
  public void setInterface(Interface newInterface) {
    interface_ = newInterface;
    if (newInterface != null) {
      ((InternalEObject) newInterface).eBasicSetContainer(this, -1, null);
    }
  }

  public EList<Binding> getBinding() {
    return binding;
  }

  public EList<QName> getRequires() {
    return requires;
  }
}
