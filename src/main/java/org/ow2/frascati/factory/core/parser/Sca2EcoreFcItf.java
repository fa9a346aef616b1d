/*
 * Puts a component interface object in front of a Sca2Ecore target. It checks that a target is
 * set, then forwards parse with its URI, result and IOException unchanged. Until setFcItfImpl
 * stores a target, parse throws NullPointerException.
 */
package org.ow2.frascati.factory.core.parser;

import java.io.IOException;
import java.net.URI;
import org.eclipse.stp.sca.Composite;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object for Sca2Ecore; calls are forwarded to the object held in impl, which may be set
 * after construction.
 */
public class Sca2EcoreFcItf extends BasicComponentInterface
  implements Sca2Ecore
{

  public Sca2EcoreFcItf () {}

  public Sca2EcoreFcItf (
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    super(owner, name, type, isInternal, impl);
  }

  @Override
  public Object getFcItfImpl ()
  {
    return this.impl;
  }

  @Override
  public void setFcItfImpl (final Object impl)
  {
    // A target that does not implement Sca2Ecore fails here with ClassCastException. A null clears
    // the target.
    this.impl = (Sca2Ecore)impl;
  }

  private Sca2Ecore impl;

  public Composite parse (final URI compositeURI)
    throws IOException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.parse(compositeURI);
  }
}
