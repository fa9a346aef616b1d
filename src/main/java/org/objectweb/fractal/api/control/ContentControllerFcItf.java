/*
 * Represents a ContentController interface of a component: the five content methods check a
 * ContentController kept in a field of this class and forward to it, and getFcItfImpl and
 * setFcItfImpl are overridden to read and write that field, so the controller set last receives
 * every later call.
 */
package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object for ContentController; calls are forwarded to the object held in impl, which may be set
 * after construction.
 */
public class ContentControllerFcItf extends BasicComponentInterface
  implements ContentController
{

  /**
   * Leaves impl null, so every forwarded call throws until setFcItfImpl supplies a controller.
   */
  public ContentControllerFcItf () {}

  public ContentControllerFcItf (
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
    // The cast rejects an object that is not a ContentController with ClassCastException when it
    // is set; null is accepted and returns it to the unset state.
    this.impl = (ContentController)impl;
  }

  private ContentController impl;

  public Object[] getFcInternalInterfaces ()
  {
    // A missing controller gives NullPointerException with a fixed message before any argument is
    // used.
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.getFcInternalInterfaces();
  }

  public Object getFcInternalInterface (final String interfaceName)
    throws NoSuchInterfaceException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.getFcInternalInterface(interfaceName);
  }

  public Component[] getFcSubComponents ()
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    // The array comes straight from the controller; ContentControllerImpl makes a fresh copy each
    // time.
    return this.impl.getFcSubComponents();
  }

  public void addFcSubComponent (final Component subComponent)
    throws IllegalContentException, IllegalLifeCycleException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    // IllegalContentException and IllegalLifeCycleException from the controller reach the caller
    // unchanged.
    this.impl.addFcSubComponent(subComponent);
  }

  public void removeFcSubComponent (final Component subComponent)
    throws IllegalContentException, IllegalLifeCycleException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    this.impl.removeFcSubComponent(subComponent);
  }
}
