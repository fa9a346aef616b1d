/*
 * Represents a BindingFactoryPlugin interface of a component: getPluginId, export, bind and
 * unexport forward to a BindingFactoryPlugin kept in a field of this class, and getFcItfImpl and
 * setFcItfImpl are overridden to read and write that field, so the plugin set last decides where
 * every later call goes.
 */
package org.objectweb.fractal.bf;

import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object for BindingFactoryPlugin. Each operation checks impl first, then passes its
 * arguments on unchanged, and any BindingFactoryException from the implementation propagates as
 * is.
 */
public class BindingFactoryPluginFcItf extends BasicComponentInterface
  implements BindingFactoryPlugin
{

  // ---------------------------------------------------------------------------
  // Constructor --- implementation part
  // ---------------------------------------------------------------------------

  public BindingFactoryPluginFcItf () {}

  public BindingFactoryPluginFcItf (
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    // The five arguments are passed straight to BasicComponentInterface in the same order.
    super(owner, name, type, isInternal, impl);
  }


  // ---------------------------------------------------------------------------
  // Methods --- implementation part
  // ---------------------------------------------------------------------------

  @Override
  public Object getFcItfImpl ()
  {
    // Returns the field written by setFcItfImpl.
    return this.impl;
  }

  @Override
  public void setFcItfImpl (final Object impl)
  {
    // An object that is not a BindingFactoryPlugin fails here with ClassCastException.
    this.impl = (BindingFactoryPlugin)impl;
  }


  // ---------------------------------------------------------------------------
  // Internal part
  // ---------------------------------------------------------------------------

  private BindingFactoryPlugin impl;


  public String getPluginId ()
  {
    // getPluginId is guarded too, though it takes no argument: no plugin set means
    // NullPointerException with the fixed message.
    if(impl==null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");

    return impl.getPluginId();
  }

  public void export (
    final Component component,
    final String itfName,
    final Map<String,String> options)
    throws
      BindingFactoryException
  {
    if(impl==null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");

    // The options map is handed on as the same reference, so the plugin works on the caller's map
    // itself.
    impl.export(component,itfName,options);
  }

  public void bind (
    final Component component,
    final String clientItf,
    final Map<String,String> options)
    throws
      BindingFactoryException
  {
    if(impl==null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");

    // Same check-then-forward order as export; bind takes a client interface name where export
    // takes an interface name.
    impl.bind(component,clientItf,options);
  }

  public void unexport (
    final Component component,
    final String itfName,
    final Map<String,String> options)
    throws
      BindingFactoryException
  {
    if(impl==null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");

    impl.unexport(component,itfName,options);
  }

}
