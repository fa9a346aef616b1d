/*
 * Exposes ScaInterface as a Julia component interface object. Both create and getInterfaceID check
 * the impl field first and then pass the call on unchanged, returning its result or exception as
 * is. Within this class, only setFcItfImpl writes the field.
 */
package org.ow2.frascati.factory.core.instance.interfaces;

import org.eclipse.stp.sca.Interface;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object for ScaInterface; calls are forwarded to the object held in impl, which may be set
 * after construction.
 */
public class ScaInterfaceFcItf extends BasicComponentInterface
  implements ScaInterface
{

  public ScaInterfaceFcItf () {}

  public ScaInterfaceFcItf (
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
    // A non-null object that is not a ScaInterface fails here with ClassCastException. Null is
    // accepted, and later calls then fail at the guard.
    this.impl = (ScaInterface)impl;
  }

  private ScaInterface impl;

  public InterfaceType create (final Interface interf)
    throws InterfaceException
  {
    // Stops any call made while no impl has been set.
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.create(interf);
  }

  public int getInterfaceID ()
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.getInterfaceID();
  }
}
