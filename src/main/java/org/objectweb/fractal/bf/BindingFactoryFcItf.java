/*
 * Wraps a BindingFactory target behind a component interface; the binding-factory interfaces built
 * by the component factory in this package are of this type. Each of bind, unbind, export and
 * unexport first checks that a target is held. It then forwards its arguments unchanged to the
 * same method of that target, so the target's BindingFactoryException reaches the caller as it is.
 * The target is read and replaced through getFcItfImpl and setFcItfImpl.
 */
package org.objectweb.fractal.bf;

import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

public class BindingFactoryFcItf extends BasicComponentInterface
  implements BindingFactory
{

  // ---------------------------------------------------------------------------
  // Constructor --- implementation part
  // ---------------------------------------------------------------------------

  public BindingFactoryFcItf () {}

  public BindingFactoryFcItf (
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
   * The cast makes an argument that is not a BindingFactory fail here with ClassCastException.
   * Null passes and leaves every method below throwing NullPointerException.
   */
  @Override
  public void setFcItfImpl (final Object impl)
  {
    this.impl = (BindingFactory)impl;
  }

  
  // ---------------------------------------------------------------------------
  // Internal part
  // ---------------------------------------------------------------------------
  
  private BindingFactory impl;
  
  
  /**
   * The client component, its interface name and the options map go to the target as given, so a
   * null map reaches the target unchanged.
   */
  public void bind (
    final Component client,
    final String clientItf,
    final Map<String,String> options)
    throws
      BindingFactoryException
  {
    if(impl==null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");

    impl.bind(client,clientItf,options);
  }
  
  /**
   * Takes no options map, unlike bind, export and unexport.
   */
  public void unbind (
    final Component client,
    final String clientItf)
    throws
      BindingFactoryException
  {
    if(impl==null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");

    impl.unbind(client,clientItf);
  }
    
  public void export (final Component client, final String itfName,
      final Map<String, String> options) throws BindingFactoryException
  {
    if (impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");

    impl.export(client, itfName, options);
  }

  /**
   * Takes an options map like export, and forwards it with the other two arguments after the same
   * null-target check.
   */
  public void unexport (final Component client, final String clientItf,
      final Map<String, String> options) throws BindingFactoryException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");

    this.impl.unexport(client, clientItf, options);
  }

}
