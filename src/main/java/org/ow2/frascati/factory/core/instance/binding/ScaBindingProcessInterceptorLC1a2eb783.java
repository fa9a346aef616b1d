/*
 * Wraps one ScaBindingProcess, set through setFcItfDelegate, and runs bind and export between
 * enterFc and leaveFc. The delegate's exceptions pass through unchanged.
 */
package org.ow2.frascati.factory.core.instance.binding;

import juliac.generated.LifeCycleInterceptor;
import org.eclipse.stp.sca.BaseReference;
import org.eclipse.stp.sca.BaseService;
import org.ow2.frascati.factory.core.instance.NotSupportedException;

/**
 * Lifecycle interceptor of ScaBindingProcess: forwards each call to the delegate, counted in and out on the
 * component's lifecycle controller.
 */
public class ScaBindingProcessInterceptorLC1a2eb783 extends LifeCycleInterceptor
  implements ScaBindingProcess
{
  /**
   * Unlike the interface object there is no null check: with no delegate set, a call throws
   * NullPointerException after enterFc.
   */
  private ScaBindingProcess impl;

  public Object getFcItfDelegate ()
  {
    return this.impl;
  }

  public void setFcItfDelegate (final Object delegate)
  {
    this.impl = (ScaBindingProcess)delegate;
  }

  public void bind (final BaseReference reference, final org.objectweb.fractal.api.Component component)
    throws NotSupportedException
  {
    enterFc();
    try {
      this.impl.bind(reference, component);
    } finally {
      // In finally, so leaveFc follows every enterFc even when the delegate throws
      // NotSupportedException or a runtime exception.
      leaveFc();
    }
  }

  public void export (final BaseService service, final org.objectweb.fractal.api.Component component)
    throws NotSupportedException
  {
    enterFc();
    try {
      this.impl.export(service, component);
    } finally {
      leaveFc();
    }
  }
}
