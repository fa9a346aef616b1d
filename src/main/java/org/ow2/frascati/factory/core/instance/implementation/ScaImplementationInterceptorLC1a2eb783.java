/*
 * Wraps each ScaImplementation call in the same bracket: enterFc, then the delegate call, then
 * leaveFc in a finally block, for both create and getImplementationID.
 */
package org.ow2.frascati.factory.core.instance.implementation;

import juliac.generated.LifeCycleInterceptor;
import org.eclipse.stp.sca.Implementation;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.type.ComponentType;

/**
 * Lifecycle interceptor of ScaImplementation: forwards each call to the delegate, counted in and out on the
 * component's lifecycle controller.
 */
public class ScaImplementationInterceptorLC1a2eb783 extends LifeCycleInterceptor
  implements ScaImplementation
{
  private ScaImplementation impl;

  public Object getFcItfDelegate ()
  {
    return this.impl;
  }

  public void setFcItfDelegate (final Object delegate)
  {
    this.impl = (ScaImplementation)delegate;
  }

  public org.objectweb.fractal.api.Component create (final Implementation implementation, final ComponentType instancetype)
    throws ImplementationException
  {
    // enterFc stays outside the try, so leaveFc runs only once entry has succeeded.
    enterFc();
    try {
      return this.impl.create(implementation, instancetype);
    } finally {
      // In finally, so a thrown ImplementationException or runtime error still leaves the
      // component.
      leaveFc();
    }
  }

  public int getImplementationID ()
  {
    enterFc();
    try {
      return this.impl.getImplementationID();
    } finally {
      leaveFc();
    }
  }
}
