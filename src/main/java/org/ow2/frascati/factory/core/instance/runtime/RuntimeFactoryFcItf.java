/*
 * Puts a component interface object in front of a RuntimeFactory target. Each call first checks
 * that a target is set, then forwards with its arguments, result and exceptions unchanged. The
 * target is what setFcItfImpl stored, and getFcItfImpl reads it back. While it is null, every
 * method throws NullPointerException with the same message.
 */
package org.ow2.frascati.factory.core.instance.runtime;

import java.net.URI;
import java.net.URL;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object for RuntimeFactory; calls are forwarded to the object held in impl, which may be set
 * after construction.
 */
public class RuntimeFactoryFcItf extends BasicComponentInterface
  implements RuntimeFactory
{

  public RuntimeFactoryFcItf () {}

  public RuntimeFactoryFcItf (
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    super(owner, name, type, isInternal, impl);
  }

  /**
   * Returns the forwarding target, or null when none has been set.
   */
  @Override
  public Object getFcItfImpl ()
  {
    return this.impl;
  }

  /**
   * The cast makes a target that does not implement RuntimeFactory fail here with
   * ClassCastException, not at the first forwarded call. A null passes the cast and clears the
   * target.
   */
  @Override
  public void setFcItfImpl (final Object impl)
  {
    this.impl = (RuntimeFactory)impl;
  }

  /**
   * Target of every forwarding method below. It is null until setFcItfImpl sets it.
   */
  private RuntimeFactory impl;

  public ClassLoader getClassLoader ()
  {
    // The explicit check gives a message about unbound or client interfaces instead of a bare
    // NullPointerException from the call. Each method below opens with the same check.
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.getClassLoader();
  }

  public void setClassLoader (final ClassLoader cl)
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    this.impl.setClassLoader(cl);
  }

  public ClassLoader getFactoryClassLoader ()
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.getFactoryClassLoader();
  }

  public URI getCompositeResource (final String name)
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.getCompositeResource(name);
  }

  public void loadLibraries (final URL[] urls)
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    this.impl.loadLibraries(urls);
  }

  /**
   * Arguments pass through in the same order, so the three booleans keep their meaning for the
   * target.
   */
  public InterfaceType createFcItfType (final String name, final String signature, final boolean isClient, final boolean isOptional, final boolean isCollection)
    throws InstantiationException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.createFcItfType(name, signature, isClient, isOptional, isCollection);
  }

  public ComponentType createFcType (final InterfaceType[] interfaceTypes)
    throws InstantiationException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.createFcType(interfaceTypes);
  }

  /**
   * An InstantiationException thrown by the target reaches the caller unchanged. Only the
   * missing-target case is reported as NullPointerException.
   */
  public org.objectweb.fractal.api.Component newFcInstance (final Type type, final Object controllerDesc, final Object contentDesc)
    throws InstantiationException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.newFcInstance(type, controllerDesc, contentDesc);
  }
}
