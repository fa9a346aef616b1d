/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls, and the setters that build them.
 */
package org.eclipse.stp.sca.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.stp.sca.PropertyValue;

public class PropertyValueImpl extends MinimalEObjectImpl.Container implements PropertyValue {
  protected String name;
  protected String value;

  public PropertyValueImpl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ScaPackage.PROPERTY_VALUE;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
