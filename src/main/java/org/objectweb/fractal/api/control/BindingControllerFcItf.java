/*
 * Represents a BindingController interface of a component: the four binding methods forward to a
 * BindingController kept in a field of this class, which getFcItfImpl and setFcItfImpl read and
 * write, so setting another controller changes where later calls go.
 */
package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object for BindingController; calls are forwarded to the object held in impl, which may be set
 * after construction.
 */
public class BindingControllerFcItf extends BasicComponentInterface
  implements BindingController
{

  /**
   * Leaves impl null, so the object cannot forward anything until setFcItfImpl supplies a
   * controller.
   */
  public BindingControllerFcItf () {}

  public BindingControllerFcItf (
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
    // The cast rejects an object that is not a BindingController with ClassCastException when it
    // is set, not when first called; null is accepted and returns it to the unset state.
    this.impl = (BindingController)impl;
  }

  private BindingController impl;

  public String[] listFc ()
  {
    // With no controller set this throws before any argument is looked at.
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.listFc();
  }

  public Object lookupFc (final String clientItfName)
    throws NoSuchInterfaceException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.lookupFc(clientItfName);
  }

  public void bindFc (final String clientItfName, final Object serverItf)
    throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    // Exceptions from the controller, such as IllegalBindingException, pass through unchanged;
    // nothing is caught or wrapped.
    this.impl.bindFc(clientItfName, serverItf);
  }

  public void unbindFc (final String clientItfName)
    throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    this.impl.unbindFc(clientItfName);
  }
}
