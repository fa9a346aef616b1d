/*
 * Typed server-side interface object for ScaIntent: getEObjectID and setIntent both forward
 * through the impl field, which the constructor passes to Julia's base class and setFcItfImpl can
 * replace.
 */
package org.ow2.frascati.factory.core.instance.intent;

import org.eclipse.emf.ecore.EObject;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object for ScaIntent; calls are forwarded to the object held in impl, which may be set
 * after construction.
 */
public class ScaIntentFcItf extends BasicComponentInterface
  implements ScaIntent
{

  public ScaIntentFcItf () {}

  public ScaIntentFcItf (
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
    // A value that is not a ScaIntent fails this cast, while null is stored and unbinds the
    // interface.
    this.impl = (ScaIntent)impl;
  }

  private ScaIntent impl;

  public int getEObjectID ()
  {
    // Both methods check impl first, so an unbound interface fails with this explanatory
    // NullPointerException.
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.getEObjectID();
  }

  public void setIntent (final Object membrane, final EObject element)
    throws IntentException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    // Any IntentException from the bound plugin passes through unchanged.
    this.impl.setIntent(membrane, element);
  }
}
