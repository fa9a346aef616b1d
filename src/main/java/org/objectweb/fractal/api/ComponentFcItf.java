/*
 * Stands for a component's Component interface: the three Component methods check a
 * Component-typed impl field and forward to it, while getFcItfImpl and setFcItfImpl are overridden
 * to read and write that same field.
 */
package org.objectweb.fractal.api;

import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object for Component; calls are forwarded to the object held in impl, which may be set
 * after construction.
 */
public class ComponentFcItf extends BasicComponentInterface
  implements Component
{

  public ComponentFcItf () {}

  public ComponentFcItf (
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
    // The cast makes an object that is not a Component fail at set time with ClassCastException
    // instead of at the first forwarded call; null is accepted and returns the object to its unset
    // state.
    this.impl = (Component)impl;
  }

  private Component impl;

  public Object getFcInterface (final String interfaceName)
    throws NoSuchInterfaceException
  {
    // Fails with NullPointerException and a fixed message rather than forwarding to null.
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.getFcInterface(interfaceName);
  }

  public Object[] getFcInterfaces ()
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.getFcInterfaces();
  }

  public Type getFcType ()
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.getFcType();
  }
}
