/*
 * Turns an SCA component model into a Fractal component. create asks componentInterface for one
 * interface type per service and reference, has runtime assemble them into a component type, and
 * passes that type with the implementation model to implementation, which returns the instance.
 * The instance is then named and, when the matching client is bound, given property values,
 * bindings and intents. The BindingController methods bind and look up the six clients by name,
 * all sharing the CLIENTS table.
 */
package org.ow2.frascati.factory.core.instance.component;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.stp.sca.ComponentReference;
import org.eclipse.stp.sca.ComponentService;
import org.eclipse.stp.sca.PropertyValue;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.fraclet.annotations.Component;
import org.objectweb.fractal.fraclet.annotations.Requires;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.core.instance.binding.ScaBindingProcess;
import org.ow2.frascati.factory.core.instance.implementation.ScaImplementation;
import org.ow2.frascati.factory.core.instance.intent.ScaIntent;
import org.ow2.frascati.factory.core.instance.interfaces.ScaInterface;
import org.ow2.frascati.factory.core.instance.property.ScaProperty;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory;

/**
 * Creates the component of an SCA component: its type from its services and references, its
 * implementation, its name, then its properties, bindings and intents when those are bound.
 */
@Component
public class ScaComponentImpl implements BindingController, ScaComponent {

  /**
   * Order matters: lookup pairs CLIENTS[i] with the i-th entry of its local field array, so both
   * must list the same names in the same order.
   */
  private static final String[] CLIENTS =
    {"runtime", "implementation", "component-interface", "property", "binding", "intent"};

  @Requires(name = "runtime")
  RuntimeFactory runtime;

  @Requires(name = "implementation")
  ScaImplementation implementation;

  @Requires(name = "component-interface")
  ScaInterface componentInterface;

  @Requires(name = "property")
  ScaProperty property;

  @Requires(name = "binding")
  ScaBindingProcess binding;

  @Requires(name = "intent")
  ScaIntent intent;

  /**
   * Only names whose field is currently non-null are returned, so unbound clients are left out.
   */
  public String[] listFc() {
    List<String> list = new ArrayList<String>();
    for (String name : CLIENTS) {
      if (lookup(name) != null) {
        list.add(name);
      }
    }
    return list.toArray(new String[list.size()]);
  }

  public Object lookupFc(String clientItfName) throws NoSuchInterfaceException {
    check(clientItfName);
    return lookup(clientItfName);
  }

  public void bindFc(String clientItfName, Object serverItf) throws NoSuchInterfaceException {
    check(clientItfName);
    if (clientItfName.equals("runtime")) {
      runtime = (RuntimeFactory) serverItf;
    } else if (clientItfName.equals("implementation")) {
      implementation = (ScaImplementation) serverItf;
    } else if (clientItfName.equals("component-interface")) {
      componentInterface = (ScaInterface) serverItf;
    } else if (clientItfName.equals("property")) {
      property = (ScaProperty) serverItf;
    } else if (clientItfName.equals("binding")) {
      binding = (ScaBindingProcess) serverItf;
    } else {
      // Reached only for "intent", since check has already thrown for any name outside CLIENTS.
      intent = (ScaIntent) serverItf;
    }
  }

  public void unbindFc(String clientItfName) throws NoSuchInterfaceException {
    // Unbinding is binding null, so the name is validated the same way and the field is cleared.
    bindFc(clientItfName, null);
  }

  private Object lookup(String name) {
    Object[] itfs = {runtime, implementation, componentInterface, property, binding, intent};
    for (int i = 0; i < CLIENTS.length; i++) {
      if (CLIENTS[i].equals(name)) {
        return itfs[i];
      }
    }
    // Unknown names give null here; the public methods run check first so such names raise
    // NoSuchInterfaceException instead.
    return null;
  }

  private static void check(String name) throws NoSuchInterfaceException {
    for (String client : CLIENTS) {
      if (client.equals(name)) {
        return;
      }
    }
    throw new NoSuchInterfaceException("Client interface '" + name + "' is undefined.");
  }

  public org.objectweb.fractal.api.Component create(org.eclipse.stp.sca.Component component) throws Exception {
    // Services come first, then references, each in model order; for example two services and one
    // reference give three types, with the services at indexes 0 and 1.
    List<InterfaceType> types = new ArrayList<InterfaceType>();
    for (ComponentService service : component.getService()) {
      types.add(componentInterface.create(service.getInterface()));
    }
    for (ComponentReference reference : component.getReference()) {
      types.add(componentInterface.create(reference.getInterface()));
    }
    // runtime, implementation and componentInterface are used without a null check, so create
    // needs all three bound.
    org.objectweb.fractal.api.Component instance = implementation.create(component.getImplementation(),
      runtime.createFcType(types.toArray(new InterfaceType[types.size()])));
    Fractal.getNameController(instance).setFcName(component.getName());
    // property, binding and intent are optional: when one is unbound, its step is skipped.
    if (property != null) {
      for (PropertyValue value : component.getProperty()) {
        property.setProperty(value, instance);
      }
    }
    // Only services and references that declare at least one binding are exported or bound; the
    // others are left as they are.
    if (binding != null) {
      for (ComponentService service : component.getService()) {
        if (!service.getBinding().isEmpty()) {
          binding.export(service, instance);
        }
      }
      for (ComponentReference reference : component.getReference()) {
        if (!reference.getBinding().isEmpty()) {
          binding.bind(reference, instance);
        }
      }
    }
    // Intents are set last and only for elements with a non-empty requires list, each passed to
    // setIntent with the instance.
    if (intent != null) {
      for (ComponentService service : component.getService()) {
        if (!service.getRequires().isEmpty()) {
          intent.setIntent(instance, service);
        }
      }
      for (ComponentReference reference : component.getReference()) {
        if (!reference.getRequires().isEmpty()) {
          intent.setIntent(instance, reference);
        }
      }
    }
    return instance;
  }
}
