/*
 * Exposes a SuperControllerNotifier as a component interface object. Each of the three notifier
 * methods first checks that a target is held, then forwards the call and its argument unchanged.
 * The target can be passed to the five-argument constructor, which hands it to the base class, or
 * it can be set later through setFcItfImpl.
 */
package org.objectweb.fractal.julia.control.content;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object for SuperControllerNotifier; calls are forwarded to the object held in impl, which may be set
 * after construction.
 */
public class SuperControllerNotifierFcItf extends BasicComponentInterface
  implements SuperControllerNotifier
{

  public SuperControllerNotifierFcItf () {}

  public SuperControllerNotifierFcItf (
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
    // The cast makes a target of any other type fail here with a ClassCastException rather than at
    // its first call. Null passes the cast and leaves every method throwing.
    this.impl = (SuperControllerNotifier)impl;
  }

  /**
   * The field is private to this class and typed as the notifier, so the forwarding methods need
   * no cast.
   */
  private SuperControllerNotifier impl;

  public Component[] getFcSuperComponents ()
  {
    // A null target means nothing has been set. The explicit NullPointerException carries a
    // message saying so, instead of the bare one the call below would raise.
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.getFcSuperComponents();
  }

  public void addedToFc (final Component parent)
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    this.impl.addedToFc(parent);
  }

  public void removedFromFc (final Component parent)
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    this.impl.removedFromFc(parent);
  }
}
