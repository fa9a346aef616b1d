/*
 * Stand-in for the binding factory: finds the plugin named by the "plugin.id" option.
 */
package org.objectweb.fractal.bf;

import java.util.Map;

public interface PluginResolver {
  BindingFactoryPlugin resolve(Map<String, String> options) throws BindingFactoryException;
}
