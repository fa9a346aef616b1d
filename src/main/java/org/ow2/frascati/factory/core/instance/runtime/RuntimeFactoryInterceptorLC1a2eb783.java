/*
 * Forwards every RuntimeFactory call to a delegate set through setFcItfDelegate. Each call is
 * bracketed by enterFc and leaveFc, inherited from LifeCycleInterceptor. Every leaveFc sits in a
 * finally block, so a call that returns normally, throws InstantiationException or fails with a
 * runtime exception is counted out again.
 */
package org.ow2.frascati.factory.core.instance.runtime;

import juliac.generated.LifeCycleInterceptor;
import java.net.URI;
import java.net.URL;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;

/**
 * Lifecycle interceptor of RuntimeFactory: forwards each call to the delegate, counted in and out on the
 * component's lifecycle controller.
 */
public class RuntimeFactoryInterceptorLC1a2eb783 extends LifeCycleInterceptor
  implements RuntimeFactory
{
  /**
   * Delegate of each forwarding method. There is no null check, so a call made before
   * setFcItfDelegate throws NullPointerException inside the try, and leaveFc still runs.
   */
  private RuntimeFactory impl;

  public Object getFcItfDelegate ()
  {
    return this.impl;
  }

  /**
   * The cast rejects a delegate that does not implement RuntimeFactory with ClassCastException.
   */
  public void setFcItfDelegate (final Object delegate)
  {
    this.impl = (RuntimeFactory)delegate;
  }

  public ClassLoader getClassLoader ()
  {
    // enterFc comes before the try. If it throws, leaveFc is skipped, so no exit is recorded for
    // an entry that never happened. Every method below follows this order.
    enterFc();
    try {
      return this.impl.getClassLoader();
    } finally {
      leaveFc();
    }
  }

  public void setClassLoader (final ClassLoader cl)
  {
    enterFc();
    try {
      this.impl.setClassLoader(cl);
    } finally {
      leaveFc();
    }
  }

  public ClassLoader getFactoryClassLoader ()
  {
    enterFc();
    try {
      return this.impl.getFactoryClassLoader();
    } finally {
      leaveFc();
    }
  }

  public URI getCompositeResource (final String name)
  {
    enterFc();
    try {
      return this.impl.getCompositeResource(name);
    } finally {
      leaveFc();
    }
  }

  public void loadLibraries (final URL[] urls)
  {
    enterFc();
    try {
      this.impl.loadLibraries(urls);
    } finally {
      leaveFc();
    }
  }

  public InterfaceType createFcItfType (final String name, final String signature, final boolean isClient, final boolean isOptional, final boolean isCollection)
    throws InstantiationException
  {
    enterFc();
    try {
      return this.impl.createFcItfType(name, signature, isClient, isOptional, isCollection);
    } finally {
      leaveFc();
    }
  }

  public ComponentType createFcType (final InterfaceType[] interfaceTypes)
    throws InstantiationException
  {
    enterFc();
    try {
      return this.impl.createFcType(interfaceTypes);
    } finally {
      leaveFc();
    }
  }

  /**
   * The finally clause runs before the returned component reaches the caller, so the exit is
   * recorded first.
   */
  public org.objectweb.fractal.api.Component newFcInstance (final Type type, final Object controllerDesc, final Object contentDesc)
    throws InstantiationException
  {
    enterFc();
    try {
      return this.impl.newFcInstance(type, controllerDesc, contentDesc);
    } finally {
      leaveFc();
    }
  }
}
