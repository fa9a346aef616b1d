/*
 * Component-side interface object for ScaBindingProtocol: getBindingID, bind and export each
 * require a target to be present, then forward their arguments to it and return its result.
 */
package org.ow2.frascati.factory.core.instance.binding;

import org.eclipse.stp.sca.BaseReference;
import org.eclipse.stp.sca.BaseService;
import org.eclipse.stp.sca.Binding;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.ow2.frascati.factory.core.instance.NotSupportedException;

/**
 * Interface object for ScaBindingProtocol; calls are forwarded to the object held in impl, which may be set
 * after construction.
 */
public class ScaBindingProtocolFcItf extends BasicComponentInterface
  implements ScaBindingProtocol
{

  /**
   * Leaves impl null. The factory also builds the "/collection/bindings" objects with a null
   * target, so their calls throw NullPointerException until setFcItfImpl gives them one.
   */
  public ScaBindingProtocolFcItf () {}

  public ScaBindingProtocolFcItf (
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
    // Casting makes a wrong-typed target fail at once with ClassCastException rather than on its
    // first call; null is accepted.
    this.impl = (ScaBindingProtocol)impl;
  }

  /**
   * Has no initializer, so a target stored through setFcItfImpl during the super constructor keeps
   * its value.
   */
  private ScaBindingProtocol impl;

  public int getBindingID ()
  {
    // Even getBindingID, which takes no arguments, refuses to answer without a target, so no
    // default identifier is ever returned.
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.getBindingID();
  }

  public void bind (final BaseReference reference, final Binding binding, final org.objectweb.fractal.api.Component component)
    throws NotSupportedException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    this.impl.bind(reference, binding, component);
  }

  public void export (final BaseService service, final Binding binding, final org.objectweb.fractal.api.Component component)
    throws NotSupportedException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    this.impl.export(service, binding, component);
  }
}
