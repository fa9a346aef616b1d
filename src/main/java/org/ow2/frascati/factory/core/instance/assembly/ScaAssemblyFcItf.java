/*
 * Exposes a ScaAssembly as a component interface object. create checks that a target is held and
 * throws a NullPointerException with an explanatory message if it is not. Otherwise it forwards
 * the composite and returns the target's component, letting any exception from the target
 * propagate.
 */
package org.ow2.frascati.factory.core.instance.assembly;

import org.eclipse.stp.sca.Composite;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object for ScaAssembly; calls are forwarded to the object held in impl, which may be set
 * after construction.
 */
public class ScaAssemblyFcItf extends BasicComponentInterface
  implements ScaAssembly
{

  public ScaAssemblyFcItf () {}

  public ScaAssemblyFcItf (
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
    // A target that is not a ScaAssembly fails here with a ClassCastException; null is accepted
    // and leaves create throwing.
    this.impl = (ScaAssembly)impl;
  }

  private ScaAssembly impl;

  public org.objectweb.fractal.api.Component create (final Composite composite)
    throws Exception
  {
    // The check is made on every call, because the target may be set after construction or cleared
    // again.
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.create(composite);
  }
}
