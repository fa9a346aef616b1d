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
import org.eclipse.stp.sca.BaseReference;
import org.eclipse.stp.sca.Binding;
import org.eclipse.stp.sca.Interface;
import org.eclipse.stp.sca.Multiplicity;

public class BaseReferenceImpl extends MinimalEObjectImpl.Container implements BaseReference {
  protected String name;
  protected Interface interface_;
  protected Multiplicity multiplicity;
  protected final EList<Binding> binding = new ContainmentEList<Binding>(this);
  protected final EList<QName> requires = new BasicEList<QName>();
  protected final EList<String> target = new BasicEList<String>();

  public BaseReferenceImpl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ScaPackage.BASE_REFERENCE;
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

  /** The interface's eContainer() becomes this reference. */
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

  /** null when the document gives none. */
  public Multiplicity getMultiplicity() {
    return multiplicity;
  }

  public void setMultiplicity(Multiplicity multiplicity) {
    this.multiplicity = multiplicity;
  }

  public EList<String> getTarget() {
    return target;
  }
}
