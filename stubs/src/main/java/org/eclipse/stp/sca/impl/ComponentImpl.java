/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls, and the setters that build them.
 */
package org.eclipse.stp.sca.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.stp.sca.Component;
import org.eclipse.stp.sca.ComponentReference;
import org.eclipse.stp.sca.ComponentService;
import org.eclipse.stp.sca.Implementation;
import org.eclipse.stp.sca.PropertyValue;

public class ComponentImpl extends MinimalEObjectImpl.Container implements Component {
  protected String name;
  protected Implementation implementation;
  protected final EList<ComponentService> service = new ContainmentEList<ComponentService>(this);
  protected final EList<ComponentReference> reference = new ContainmentEList<ComponentReference>(this);
  protected final EList<PropertyValue> property = new ContainmentEList<PropertyValue>(this);

  public ComponentImpl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ScaPackage.COMPONENT;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Implementation getImplementation() {
    return implementation;
  }

  /** The implementation's eContainer() becomes this component. */
  public void setImplementation(Implementation implementation) {
    // Unlike generated EMF code, this setter sends no change notification and leaves a replaced
    // implementation still holding this component as its container.
    this.implementation = implementation;
    if (implementation != null) {
      ((InternalEObject) implementation).eBasicSetContainer(this, -1, null);
    }
  }

  public EList<ComponentService> getService() {
    return service;
  }

  public EList<ComponentReference> getReference() {
    return reference;
  }

  public EList<PropertyValue> getProperty() {
    return property;
  }
}
