package org.ow2.frascati.factory.core.instance.intent;

import juliac.generated.LifeCycleInterceptor;
import org.eclipse.emf.ecore.EObject;

/**
 * Lifecycle interceptor of ScaIntent: forwards each call to the delegate, counted in and out on the
 * component's lifecycle controller.
 */
public class ScaIntentInterceptorLC1a2eb783 extends LifeCycleInterceptor
  implements ScaIntent
{
  private ScaIntent impl;

  public Object getFcItfDelegate ()
  {
    return this.impl;
  }

  public void setFcItfDelegate (final Object delegate)
  {
    this.impl = (ScaIntent)delegate;
  }

  public int getEObjectID ()
  {
    enterFc();
    try {
      return this.impl.getEObjectID();
    } finally {
      leaveFc();
    }
  }

  public void setIntent (final Object membrane, final EObject element)
    throws IntentException
  {
    enterFc();
    try {
      this.impl.setIntent(membrane, element);
    } finally {
      leaveFc();
    }
  }
}
