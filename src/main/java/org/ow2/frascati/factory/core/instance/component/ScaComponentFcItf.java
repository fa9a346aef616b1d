/*
 * Server-side interface object for ScaComponent: owner, name, type and internal flag go to the
 * Julia base class, while create goes through the typed impl field, which setFcItfImpl can replace
 * at any time.
 */
package org.ow2.frascati.factory.core.instance.component;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object for ScaComponent; calls are forwarded to the object held in impl, which may be set
 * after construction.
 */
public class ScaComponentFcItf extends BasicComponentInterface
  implements ScaComponent
{

  public ScaComponentFcItf () {}

  public ScaComponentFcItf (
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
    // A value that is not a ScaComponent fails this cast with ClassCastException, while null is
    // stored and leaves the interface unbound.
    this.impl = (ScaComponent)impl;
  }

  private ScaComponent impl;

  public org.objectweb.fractal.api.Component create (final org.eclipse.stp.sca.Component component)
    throws Exception
  {
    // Without a bound impl, create fails with this explanatory NullPointerException rather than a
    // bare one.
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.create(component);
  }
}
