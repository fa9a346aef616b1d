/*
 * Exposes ScaProperty as a Julia component interface object. setProperty checks the impl field and
 * passes the property and component on unchanged, so a NotSupportedException from the target
 * reaches the caller as is. Within this class, only setFcItfImpl writes the field.
 */
package org.ow2.frascati.factory.core.instance.property;

import org.eclipse.stp.sca.PropertyValue;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.frascati.factory.core.instance.NotSupportedException;

/**
 * Interface object for ScaProperty; calls are forwarded to the object held in impl, which may be set
 * after construction.
 */
public class ScaPropertyFcItf extends BasicComponentInterface
  implements ScaProperty
{

  public ScaPropertyFcItf () {}

  public ScaPropertyFcItf (
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    super(owner, name, type, isInternal, impl);
  }

  @Override
  public Object getFcItfImpl ()
  {
    return this.impl;
  }

  @Override
  public void setFcItfImpl (final Object impl)
  {
    // A non-ScaProperty object fails here with ClassCastException. Null is accepted and leaves
    // later calls failing at the guard.
    this.impl = (ScaProperty)impl;
  }

  private ScaProperty impl;

  public void setProperty (final PropertyValue property, final org.objectweb.fractal.api.Component component)
    throws NotSupportedException
  {
    // Stops any call made while no impl has been set.
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    this.impl.setProperty(property, component);
  }
}
