package org.ow2.frascati.factory.core.dispatcher;

import juliac.generated.LifeCycleInterceptor;
import java.net.URL;

/**
 * Lifecycle interceptor of Manager: forwards each call to the delegate, counted in and out on the
 * component's lifecycle controller.
 */
public class ManagerInterceptorLC1a2eb783 extends LifeCycleInterceptor
  implements Manager
{
  private Manager impl;

  public Object getFcItfDelegate ()
  {
    return this.impl;
  }

  public void setFcItfDelegate (final Object delegate)
  {
    this.impl = (Manager)delegate;
  }

  public Object loadComposite (final String aCompositeName)
  {
    enterFc();
    try {
      return this.impl.loadComposite(aCompositeName);
    } finally {
      leaveFc();
    }
  }

  public ClassLoader loadJars (final URL[] arrayURL)
  {
    enterFc();
    try {
      return this.impl.loadJars(arrayURL);
    } finally {
      leaveFc();
    }
  }
}
