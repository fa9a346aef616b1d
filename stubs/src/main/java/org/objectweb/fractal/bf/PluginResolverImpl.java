/*
 * Stand-in for the binding factory: the content of its plugin resolver, which picks among the
 * plugins bound to the "plugins" collection the one whose id is the "plugin.id" option.
 */
package org.objectweb.fractal.bf;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;

public class PluginResolverImpl implements PluginResolver, BindingController {

  /** Collection client interface: each bound name starting with "plugins" is one plugin. */
  private Map<String, BindingFactoryPlugin> plugins = new HashMap<String, BindingFactoryPlugin>();

  public String[] listFc() {
    return plugins.keySet().toArray(new String[plugins.size()]);
  }

  public Object lookupFc(final String itfName) throws NoSuchInterfaceException {
    if (itfName.startsWith("plugins")) {
      return plugins.get(itfName);
    }
    throw new NoSuchInterfaceException("Client interface '" + itfName + "' is undefined.");
  }

  public void bindFc(final String itfName, final Object itfValue) throws NoSuchInterfaceException {
    if (itfName.startsWith("plugins")) {
      plugins.put(itfName, (BindingFactoryPlugin) itfValue);
    } else {
      throw new NoSuchInterfaceException("Client interface '" + itfName + "' is undefined.");
    }
  }

  public void unbindFc(final String itfName) throws NoSuchInterfaceException {
    if (itfName.startsWith("plugins")) {
      plugins.remove(itfName);
    } else {
      throw new NoSuchInterfaceException("Client interface '" + itfName + "' is undefined.");
    }
  }

  public BindingFactoryPlugin resolve(Map<String, String> options) throws BindingFactoryException {
    String id = options.get("plugin.id");
    for (BindingFactoryPlugin plugin : plugins.values()) {
      if (plugin.getPluginId().equals(id)) {
        return plugin;
      }
    }
    throw new BindingFactoryException("No binding factory plugin with id " + id);
  }
}
