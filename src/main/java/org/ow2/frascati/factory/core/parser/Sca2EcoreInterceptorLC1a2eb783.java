package org.ow2.frascati.factory.core.parser;

import juliac.generated.LifeCycleInterceptor;
import java.io.IOException;
import java.net.URI;
import org.eclipse.stp.sca.Composite;

/**
 * Lifecycle interceptor of Sca2Ecore: forwards each call to the delegate, counted in and out on the
 * component's lifecycle controller.
 */
public class Sca2EcoreInterceptorLC1a2eb783 extends LifeCycleInterceptor
  implements Sca2Ecore
{
  private Sca2Ecore impl;

  public Object getFcItfDelegate ()
  {
    return this.impl;
  }

  public void setFcItfDelegate (final Object delegate)
  {
    this.impl = (Sca2Ecore)delegate;
  }

  public Composite parse (final URI compositeURI)
    throws IOException
  {
    enterFc();
    try {
      return this.impl.parse(compositeURI);
    } finally {
      leaveFc();
    }
  }
}
