package org.objectweb.fractal.bf;

import juliac.generated.LifeCycleInterceptor;
import java.util.Map;

/**
 * Lifecycle interceptor of PluginResolver: forwards each call to the delegate, counted in and out on the
 * component's lifecycle controller.
 */
public class PluginResolverInterceptorLC1a2eb783 extends LifeCycleInterceptor
  implements PluginResolver
{
  private PluginResolver impl;

  public Object getFcItfDelegate ()
  {
    return this.impl;
  }

  public void setFcItfDelegate (final Object delegate)
  {
    this.impl = (PluginResolver)delegate;
  }

  public BindingFactoryPlugin resolve (final Map<String, String> options)
    throws BindingFactoryException
  {
    enterFc();
    try {
      return this.impl.resolve(options);
    } finally {
      leaveFc();
    }
  }
}
