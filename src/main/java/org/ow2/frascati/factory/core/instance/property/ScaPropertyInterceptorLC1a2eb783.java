package org.ow2.frascati.factory.core.instance.property;

import juliac.generated.LifeCycleInterceptor;
import org.eclipse.stp.sca.PropertyValue;
import org.ow2.frascati.factory.core.instance.NotSupportedException;

/**
 * Lifecycle interceptor of ScaProperty: forwards each call to the delegate, counted in and out on the
 * component's lifecycle controller.
 */
public class ScaPropertyInterceptorLC1a2eb783 extends LifeCycleInterceptor
  implements ScaProperty
{
  private ScaProperty impl;

  public Object getFcItfDelegate ()
  {
    return this.impl;
  }

  public void setFcItfDelegate (final Object delegate)
  {
    this.impl = (ScaProperty)delegate;
  }

  public void setProperty (final PropertyValue property, final org.objectweb.fractal.api.Component component)
    throws NotSupportedException
  {
    enterFc();
    try {
      this.impl.setProperty(property, component);
    } finally {
      leaveFc();
    }
  }
}
