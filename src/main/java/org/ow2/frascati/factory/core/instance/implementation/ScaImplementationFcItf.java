/*
 * Typed server-side interface object for ScaImplementation: Julia's base class receives owner,
 * name, type and internal flag, and both create and getImplementationID forward through the impl
 * field that setFcItfImpl sets.
 */
package org.ow2.frascati.factory.core.instance.implementation;

import org.eclipse.stp.sca.Implementation;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object for ScaImplementation; calls are forwarded to the object held in impl, which may be set
 * after construction.
 */
public class ScaImplementationFcItf extends BasicComponentInterface
  implements ScaImplementation
{

  public ScaImplementationFcItf () {}

  public ScaImplementationFcItf (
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
    // A value that is not a ScaImplementation fails this cast with ClassCastException, while null
    // is stored and leaves the interface unbound.
    this.impl = (ScaImplementation)impl;
  }

  private ScaImplementation impl;

  public org.objectweb.fractal.api.Component create (final Implementation implementation, final ComponentType instancetype)
    throws ImplementationException
  {
    // Each forwarding method checks impl first, so an unbound interface fails with a
    // NullPointerException carrying this message rather than a bare one.
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.create(implementation, instancetype);
  }

  public int getImplementationID ()
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    // The ID comes straight from the bound implementation and is not cached here.
    return this.impl.getImplementationID();
  }
}
