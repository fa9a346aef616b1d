/*
 * Forwards each Manager call to the object held in impl, while the owner, name, type and internal
 * flag go to the BasicComponentInterface superclass. A null impl makes both Manager methods throw
 * NullPointerException instead of forwarding.
 */
package org.ow2.frascati.factory.core.dispatcher;

import java.net.URL;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

public class ManagerFcItf extends BasicComponentInterface implements Manager {

  public ManagerFcItf() {
  }

  public ManagerFcItf(Component owner, String itfName, Type itfType, boolean isInternal, Object impl) {
    super(owner, itfName, itfType, isInternal, impl);
  }

  // Methods
  public Object getFcItfImpl() {
    return impl;
  }

  public void setFcItfImpl(Object impl) {
    // The cast means an object that does not implement Manager fails here with ClassCastException,
    // and impl keeps its old value.
    this.impl = (Manager) impl;
  }

  public Object loadComposite(String compositeName) {
    if (impl == null) {
      throw new NullPointerException(
          "Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    } else {
      return impl.loadComposite(compositeName);
    }
  }

  public ClassLoader loadJars(URL[] arrayURL) {
    if (impl == null) {
      throw new NullPointerException(
          "Trying to invoke a method on a client interface, or on a server interface whose complementary interface is not bound.");
    } else {
      return impl.loadJars(arrayURL);
    }
  }

  private Manager impl;
}
