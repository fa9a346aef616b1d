/*
 * Wraps a GenericFactory target behind a component interface. newFcInstance passes its three
 * arguments unchanged to the held target and returns that target's result, while getFcItfImpl and
 * setFcItfImpl read and replace the target.
 */
package org.objectweb.fractal.api.factory;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

public class GenericFactoryFcItf extends BasicComponentInterface
  implements GenericFactory
{

  // ---------------------------------------------------------------------------
  // Constructor --- implementation part
  // ---------------------------------------------------------------------------

  public GenericFactoryFcItf () {}

  public GenericFactoryFcItf (
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    super(owner, name, type, isInternal, impl);
  }

  
  // ---------------------------------------------------------------------------
  // Methods --- implementation part
  // ---------------------------------------------------------------------------

  @Override
  public Object getFcItfImpl ()
  {
    return this.impl;
  }
  
  /**
   * The cast makes any argument that is not a GenericFactory fail here with ClassCastException,
   * not at the first call. Null passes the cast and leaves the interface with no target.
   */
  @Override
  public void setFcItfImpl (final Object impl)
  {
    this.impl = (GenericFactory)impl;
  }

  
  // ---------------------------------------------------------------------------
  // Internal part
  // ---------------------------------------------------------------------------
  
  private GenericFactory impl;
  
  
  public Component newFcInstance (
    final Type t,
    final Object cd,
    final Object b)
    throws
      InstantiationException
  {
    // A call made before a target is set, or after it is set to null, fails with this message and
    // never reaches a target.
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");

    return this.impl.newFcInstance(t,cd,b);
  }

}
