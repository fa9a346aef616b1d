/*
 * Wraps one ScaBindingProtocol, set through setFcItfDelegate, so that getBindingID, bind and
 * export each run between enterFc and leaveFc. Arguments, results and exceptions of the delegate
 * pass through unchanged.
 */
package org.ow2.frascati.factory.core.instance.binding;

import juliac.generated.LifeCycleInterceptor;
import org.eclipse.stp.sca.BaseReference;
import org.eclipse.stp.sca.BaseService;
import org.eclipse.stp.sca.Binding;
import org.ow2.frascati.factory.core.instance.NotSupportedException;

/**
 * Lifecycle interceptor of ScaBindingProtocol: forwards each call to the delegate, counted in and out on the
 * component's lifecycle controller.
 */
public class ScaBindingProtocolInterceptorLC1a2eb783 extends LifeCycleInterceptor
  implements ScaBindingProtocol
{
  /**
   * Set only through setFcItfDelegate; while it is null, every call throws NullPointerException
   * inside the try, so leaveFc still runs.
   */
  private ScaBindingProtocol impl;

  public Object getFcItfDelegate ()
  {
    return this.impl;
  }

  public void setFcItfDelegate (final Object delegate)
  {
    this.impl = (ScaBindingProtocol)delegate;
  }

  public int getBindingID ()
  {
    enterFc();
    try {
      // The return value is evaluated inside try, before finally runs leaveFc, so the identifier
      // is read while the call is still counted.
      return this.impl.getBindingID();
    } finally {
      leaveFc();
    }
  }

  public void bind (final BaseReference reference, final Binding binding, final org.objectweb.fractal.api.Component component)
    throws NotSupportedException
  {
    enterFc();
    try {
      this.impl.bind(reference, binding, component);
    } finally {
      leaveFc();
    }
  }

  public void export (final BaseService service, final Binding binding, final org.objectweb.fractal.api.Component component)
    throws NotSupportedException
  {
    enterFc();
    try {
      this.impl.export(service, binding, component);
    } finally {
      leaveFc();
    }
  }
}
