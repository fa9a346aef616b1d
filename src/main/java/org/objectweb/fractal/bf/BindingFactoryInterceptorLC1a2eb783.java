/*
 * Sits in front of a BindingFactory and makes each of its four operations a counted call: enterFc
 * raises the lifecycle controller's invocation count, the delegate runs, and leaveFc lowers it in
 * a finally block, so a stopFc waiting for zero is woken even when the operation throws.
 */
package org.objectweb.fractal.bf;

import juliac.generated.LifeCycleInterceptor;
import java.util.Map;
import org.objectweb.fractal.api.Component;

/**
 * Lifecycle interceptor of BindingFactory: forwards each call to the delegate, counted in and out on the
 * component's lifecycle controller.
 */
public class BindingFactoryInterceptorLC1a2eb783 extends LifeCycleInterceptor
  implements BindingFactory
{
  private BindingFactory impl;

  public Object getFcItfDelegate ()
  {
    return this.impl;
  }

  public void setFcItfDelegate (final Object delegate)
  {
    // If no delegate is set, each call throws NullPointerException after the count was raised, and
    // the finally block still lowers it.
    this.impl = (BindingFactory)delegate;
  }

  public void bind (final Component client, final String clientItf, final Map<String, String> options)
    throws BindingFactoryException
  {
    enterFc();
    try {
      this.impl.bind(client, clientItf, options);
    } finally {
      leaveFc();
    }
  }

  public void unbind (final Component client, final String clientItf)
    throws BindingFactoryException
  {
    enterFc();
    try {
      this.impl.unbind(client, clientItf);
    } finally {
      leaveFc();
    }
  }

  public void export (final Component client, final String itfName, final Map<String, String> options)
    throws BindingFactoryException
  {
    enterFc();
    try {
      this.impl.export(client, itfName, options);
    } finally {
      leaveFc();
    }
  }

  public void unexport (final Component client, final String clientItf, final Map<String, String> options)
    throws BindingFactoryException
  {
    enterFc();
    try {
      this.impl.unexport(client, clientItf, options);
    } finally {
      leaveFc();
    }
  }
}
