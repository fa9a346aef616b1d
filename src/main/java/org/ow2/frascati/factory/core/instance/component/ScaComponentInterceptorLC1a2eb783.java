package org.ow2.frascati.factory.core.instance.component;

import juliac.generated.LifeCycleInterceptor;

/**
 * Lifecycle interceptor of ScaComponent: forwards each call to the delegate, counted in and out on the
 * component's lifecycle controller.
 */
public class ScaComponentInterceptorLC1a2eb783 extends LifeCycleInterceptor
  implements ScaComponent
{
  private ScaComponent impl;

  public Object getFcItfDelegate ()
  {
    return this.impl;
  }

  public void setFcItfDelegate (final Object delegate)
  {
    this.impl = (ScaComponent)delegate;
  }

  public org.objectweb.fractal.api.Component create (final org.eclipse.stp.sca.Component component)
    throws Exception
  {
    enterFc();
    try {
      return this.impl.create(component);
    } finally {
      leaveFc();
    }
  }
}
