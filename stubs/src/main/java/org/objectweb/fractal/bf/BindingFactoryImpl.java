/*
 * Stand-in for the binding factory: its content, which hands each export and binding to the plugin
 * that the "plugin-resolver" finds for the options.
 */
package org.objectweb.fractal.bf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.util.Fractal;

public class BindingFactoryImpl implements BindingFactory, BindingController {

  private PluginResolver pluginResolver;

  public String[] listFc() {
    List<String> itfs = new ArrayList<String>();
    if (pluginResolver != null) {
      itfs.add("plugin-resolver");
    }
    return itfs.toArray(new String[itfs.size()]);
  }

  public Object lookupFc(final String itfName) throws NoSuchInterfaceException {
    if (itfName.equals("plugin-resolver")) {
      return this.pluginResolver;
    }
    throw new NoSuchInterfaceException("Client interface '" + itfName + "' is undefined.");
  }

  public void bindFc(final String itfName, final Object itfValue) throws NoSuchInterfaceException {
    if (itfName.equals("plugin-resolver")) {
      this.pluginResolver = (PluginResolver) itfValue;
    } else {
      throw new NoSuchInterfaceException("Client interface '" + itfName + "' is undefined.");
    }
  }

  public void unbindFc(final String itfName) throws NoSuchInterfaceException {
    if (itfName.equals("plugin-resolver")) {
      this.pluginResolver = null;
    } else {
      throw new NoSuchInterfaceException("Client interface '" + itfName + "' is undefined.");
    }
  }

  public void bind(Component client, String clientItf, Map<String, String> options)
      throws BindingFactoryException {
    pluginResolver.resolve(options).bind(client, clientItf, options);
  }

  /**
   * Takes no options, so no plugin is asked: the client interface is unbound through the binding
   * controller of the client.
   */
  public void unbind(Component client, String clientItf) throws BindingFactoryException {
    try {
      Fractal.getBindingController(client).unbindFc(clientItf);
    } catch (Exception e) {
      throw new BindingFactoryException("Cannot unbind " + clientItf, e);
    }
  }

  public void export(Component client, String itfName, Map<String, String> options)
      throws BindingFactoryException {
    pluginResolver.resolve(options).export(client, itfName, options);
  }

  public void unexport(Component client, String clientItf, Map<String, String> options)
      throws BindingFactoryException {
    pluginResolver.resolve(options).unexport(client, clientItf, options);
  }
}
