/*
 * Component-side interface object for ScaBindingProcess: each call first checks that a target is
 * present, then passes its arguments unchanged to that target.
 */
package org.ow2.frascati.factory.core.instance.binding;

import org.eclipse.stp.sca.BaseReference;
import org.eclipse.stp.sca.BaseService;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.frascati.factory.core.instance.NotSupportedException;

/**
 * Interface object for ScaBindingProcess; calls are forwarded to the object held in impl, which may be set
 * after construction.
 */
public class ScaBindingProcessFcItf extends BasicComponentInterface
  implements ScaBindingProcess
{

  /**
   * Leaves impl null, so every call throws NullPointerException until setFcItfImpl supplies a
   * target.
   */
  public ScaBindingProcessFcItf () {}

  public ScaBindingProcessFcItf (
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
    // The cast makes a target of the wrong type fail here with ClassCastException; null passes and
    // returns the object to its unbound state.
    this.impl = (ScaBindingProcess)impl;
  }

  /**
   * Declared without an initializer, so a value stored through setFcItfImpl while the super
   * constructor runs is not overwritten afterwards.
   */
  private ScaBindingProcess impl;

  public void bind (final BaseReference reference, final org.objectweb.fractal.api.Component component)
    throws NotSupportedException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    this.impl.bind(reference, component);
  }

  public void export (final BaseService service, final org.objectweb.fractal.api.Component component)
    throws NotSupportedException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    this.impl.export(service, component);
  }
}
