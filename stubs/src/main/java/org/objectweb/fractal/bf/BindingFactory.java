/*
 * Stand-in for the binding factory: the interface through which components are exported and bound
 * over a communication protocol chosen by the options.
 */
package org.objectweb.fractal.bf;

import java.util.Map;

import org.objectweb.fractal.api.Component;

public interface BindingFactory {
  void bind(Component client, String clientItf, Map<String, String> options)
      throws BindingFactoryException;

  void unbind(Component client, String clientItf) throws BindingFactoryException;

  void export(Component client, String itfName, Map<String, String> options)
      throws BindingFactoryException;

  void unexport(Component client, String clientItf, Map<String, String> options)
      throws BindingFactoryException;
}
