package org.ow2.frascati.factory.core.instance.interfaces;

import juliac.generated.LifeCycleInterceptor;
import org.eclipse.stp.sca.Interface;
import org.objectweb.fractal.api.type.InterfaceType;

/**
 * Lifecycle interceptor of ScaInterface: forwards each call to the delegate, counted in and out on the
 * component's lifecycle controller.
 */
public class ScaInterfaceInterceptorLC1a2eb783 extends LifeCycleInterceptor
  implements ScaInterface
{
  private ScaInterface impl;

  public Object getFcItfDelegate ()
  {
    return this.impl;
  }

  public void setFcItfDelegate (final Object delegate)
  {
    this.impl = (ScaInterface)delegate;
  }

  public InterfaceType create (final Interface interf)
    throws InterfaceException
  {
    enterFc();
    try {
      return this.impl.create(interf);
    } finally {
      leaveFc();
    }
  }

  public int getInterfaceID ()
  {
    enterFc();
    try {
      return this.impl.getInterfaceID();
    } finally {
      leaveFc();
    }
  }
}
