/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls, and the setters that build them.
 */
package org.eclipse.stp.sca.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.stp.sca.Component;
import org.eclipse.stp.sca.Composite;
import org.eclipse.stp.sca.Reference;
import org.eclipse.stp.sca.Service;

public class CompositeImpl extends MinimalEObjectImpl.Container implements Composite {
  protected String name;
  protected final EList<Component> component = new ContainmentEList<Component>(this);
  protected final EList<Service> service = new ContainmentEList<Service>(this);
  protected final EList<Reference> reference = new ContainmentEList<Reference>(this);

  public CompositeImpl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ScaPackage.COMPOSITE;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public EList<Component> getComponent() {
    return component;
  }

  public EList<Service> getService() {
    return service;
  }

  public EList<Reference> getReference() {
    return reference;
  }
}
