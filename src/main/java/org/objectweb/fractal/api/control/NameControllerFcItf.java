/*
 * Represents a NameController interface: getFcName and setFcName forward to a NameController held
 * in a field of this class, which the overridden getFcItfImpl and setFcItfImpl read and write.
 */
package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object for NameController; calls are forwarded to the object held in impl, which may be set
 * after construction.
 */
public class NameControllerFcItf extends BasicComponentInterface
  implements NameController
{

  /**
   * Leaves impl null until setFcItfImpl is called.
   */
  public NameControllerFcItf () {}

  public NameControllerFcItf (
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
    // An object that is not a NameController fails here with ClassCastException; null leaves the
    // object unset.
    this.impl = (NameController)impl;
  }

  private NameController impl;

  public String getFcName ()
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.getFcName();
  }

  public void setFcName (final String name)
  {
    // Setting a name also needs a controller first; the name is stored by the controller, not
    // here.
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    this.impl.setFcName(name);
  }
}
