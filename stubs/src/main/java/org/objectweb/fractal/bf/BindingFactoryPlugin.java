/*
 * Stand-in for the binding factory: a plugin doing the exports and bindings of one protocol.
 */
package org.objectweb.fractal.bf;

import java.util.Map;

import org.objectweb.fractal.api.Component;

public interface BindingFactoryPlugin {
  /** The value of the "plugin.id" option that selects this plugin. */
  String getPluginId();

  void export(Component component, String itfName, Map<String, String> options)
      throws BindingFactoryException;

  void bind(Component component, String clientItf, Map<String, String> options)
      throws BindingFactoryException;

  void unexport(Component component, String itfName, Map<String, String> options)
      throws BindingFactoryException;
}
