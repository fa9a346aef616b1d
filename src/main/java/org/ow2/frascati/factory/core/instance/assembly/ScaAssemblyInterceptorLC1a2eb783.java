package org.ow2.frascati.factory.core.instance.assembly;

import juliac.generated.LifeCycleInterceptor;
import org.eclipse.stp.sca.Composite;

/**
 * Lifecycle interceptor of ScaAssembly: forwards each call to the delegate, counted in and out on the
 * component's lifecycle controller.
 */
public class ScaAssemblyInterceptorLC1a2eb783 extends LifeCycleInterceptor
  implements ScaAssembly
{
  private ScaAssembly impl;

  public Object getFcItfDelegate ()
  {
    return this.impl;
  }

  public void setFcItfDelegate (final Object delegate)
  {
    this.impl = (ScaAssembly)delegate;
  }

  public org.objectweb.fractal.api.Component create (final Composite composite)
    throws Exception
  {
    enterFc();
    try {
      return this.impl.create(composite);
    } finally {
      leaveFc();
    }
  }
}
