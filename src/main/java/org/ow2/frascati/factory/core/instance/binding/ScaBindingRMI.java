/*
 * Serves as the RMI protocol plugin: it reports a fixed classifier ID, and for bind and export it
 * turns the RMIBinding into an options map. It then hands that map to the binding factory along
 * with the component and the reference or service name. It also implements BindingController for
 * its single client interface, and bind and export both depend on that value. Binding-factory
 * failures come back as NotSupportedException with the cause kept.
 */
package org.ow2.frascati.factory.core.instance.binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.stp.sca.BaseReference;
import org.eclipse.stp.sca.BaseService;
import org.eclipse.stp.sca.Binding;
import org.eclipse.stp.sca.RMIBinding;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.bf.BindingFactory;
import org.objectweb.fractal.bf.BindingFactoryException;
import org.objectweb.fractal.fraclet.annotations.Component;
import org.objectweb.fractal.fraclet.annotations.Requires;
import org.ow2.frascati.factory.core.instance.NotSupportedException;

/**
 * Exports services and binds references over RMI through the binding factory bound to
 * "binding-factory". The options name the "rmi" plugin and carry the host, port and service name
 * of the RMI binding.
 */
@Component
public class ScaBindingRMI
    implements BindingController,
               ScaBindingProtocol
{

  /**
   * Returns an empty array while "binding-factory" is unbound.
   */
  public String[] listFc()
  {
    List<String> itfs = new ArrayList<String>();
    // Fills the list through the protected listFc, so a subclass overriding it can add names to
    // what is reported.
    listFc(itfs);
    return itfs.toArray(new String[itfs.size()]);
  }

  // -------------------------------------------------------------------------
  // Implementation of org.objectweb.fractal.api.control.BindingController
  // -------------------------------------------------------------------------

  @Requires(name = "binding-factory")
  BindingFactory bindingFactory;

  protected void listFc(List<String> itfs) {
    if (bindingFactory != null) {
      itfs.add("binding-factory");
    }
  }

  /**
   * {@inheritDoc}
   */
  public Object lookupFc(final String itfName) throws NoSuchInterfaceException
  {
    // A null itfName fails here with NullPointerException, before the NoSuchInterfaceException
    // branch is reached.
    if (itfName.equals("binding-factory")) {
      // Returns null rather than throwing while the interface is unbound.
      return this.bindingFactory;
    }
    throw new NoSuchInterfaceException("Client interface '" + itfName + "' is undefined.");
  }

  /**
   * {@inheritDoc}
   */
  public void bindFc(final String itfName, final Object itfValue)
      throws NoSuchInterfaceException
  {
    if (itfName.equals("binding-factory")) {
      // The cast rejects any other type with ClassCastException; binding null is accepted and
      // leaves the same state as unbindFc.
      this.bindingFactory = (BindingFactory) itfValue;
    } else {
      throw new NoSuchInterfaceException("Client interface '" + itfName + "' is undefined.");
    }
  }

  /**
   * {@inheritDoc}
   */
  public void unbindFc(final String itfName) throws NoSuchInterfaceException
  {
    if (itfName.equals("binding-factory")) {
      this.bindingFactory = null;
    } else {
      throw new NoSuchInterfaceException("Client interface '" + itfName + "' is undefined.");
    }
  }

  // -------------------------------------------------------------------------
  // Implementation of ScaBindingProtocol
  // -------------------------------------------------------------------------

  /**
   * {@inheritDoc}
   */
  public int getBindingID()
  {
    // Classifier ID of RMIBinding in the SCA model.
    return 23;
  }

  /**
   * {@inheritDoc}
   */
  public void bind(BaseReference reference, Binding binding,
      org.objectweb.fractal.api.Component component) throws NotSupportedException
  {
    try {
      // The cast requires an RMIBinding; otherwise ClassCastException escapes, since only
      // BindingFactoryException is caught. With bindingFactory unbound, the call fails with
      // NullPointerException.
      bindingFactory.bind(component, reference.getName(), options((RMIBinding) binding));
    } catch (BindingFactoryException e) {
      throw new NotSupportedException("Error while binding reference " + reference.getName()
          + " over RMI", e);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void export(BaseService service, Binding binding,
      org.objectweb.fractal.api.Component component) throws NotSupportedException
  {
    try {
      // Same preconditions as bind: an RMIBinding and a bound factory; the service's name is what
      // is handed to the factory alongside the component.
      bindingFactory.export(component, service.getName(), options((RMIBinding) binding));
    } catch (BindingFactoryException e) {
      throw new NotSupportedException("Error while exporting service " + service.getName()
          + " over RMI", e);
    }
  }

  private Map<String, String> options(RMIBinding binding)
  {
    // A fresh map on every call, so no options are shared between bindings.
    Map<String, String> options = new HashMap<String, String>();
    options.put("plugin.id", "rmi");
    options.put("host", binding.getHost());
    // Host, port and service name are copied as returned; null values go in as they are, since
    // HashMap accepts them.
    options.put("port", binding.getPort());
    options.put("serviceName", binding.getServiceName());
    return options;
  }
}
