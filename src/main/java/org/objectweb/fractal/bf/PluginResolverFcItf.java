package org.objectweb.fractal.bf;

import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object for PluginResolver. resolve checks impl first, then passes the options on
 * unchanged, and any BindingFactoryException from the implementation propagates as is.
 */
public class PluginResolverFcItf extends BasicComponentInterface
  implements PluginResolver
{

  // ---------------------------------------------------------------------------
  // Constructor --- implementation part
  // ---------------------------------------------------------------------------

  public PluginResolverFcItf () {}

  public PluginResolverFcItf (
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

  @Override
  public void setFcItfImpl (final Object impl)
  {
    // An object that is not a PluginResolver fails here with ClassCastException.
    this.impl = (PluginResolver)impl;
  }


  // ---------------------------------------------------------------------------
  // Internal part
  // ---------------------------------------------------------------------------

  private PluginResolver impl;


  public BindingFactoryPlugin resolve (final Map<String,String> options)
    throws
      BindingFactoryException
  {
    if(impl==null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");

    return impl.resolve(options);
  }

}
