/*
 * Turns a parsed composite description into a running composite component. create first builds one
 * component per described component through the "components" client. It then derives the
 * composite's own type from what its services and references promote, asks the "runtime" client
 * for a composite of that type, and adds the built components to it. Next it binds component
 * references to their targets, exports promoted services and connects promoted references inward.
 * Finally it names the composite and starts it. Both client fields are set through the
 * BindingController methods, which accept only "components" and "runtime".
 */
package org.ow2.frascati.factory.core.instance.assembly;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.stp.sca.BaseReference;
import org.eclipse.stp.sca.Composite;
import org.eclipse.stp.sca.Reference;
import org.eclipse.stp.sca.Service;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.fraclet.annotations.Component;
import org.objectweb.fractal.fraclet.annotations.Requires;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.factory.core.instance.component.ScaComponent;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory;

/**
 * Assembles a composite: creates its components, then the composite typed from what it promotes,
 * adds the components to it, binds each reference to its targets and each promotion, and starts it.
 */
@Component
public class ScaAssemblyImpl implements BindingController, ScaAssembly {

  @Requires(name = "components")
  ScaComponent components;

  @Requires(name = "runtime")
  RuntimeFactory runtime;

  /**
   * Only bound clients are listed, so with neither bound the result is an empty array.
   */
  public String[] listFc() {
    List<String> list = new ArrayList<String>();
    if (components != null) {
      list.add("components");
    }
    if (runtime != null) {
      list.add("runtime");
    }
    return list.toArray(new String[list.size()]);
  }

  public Object lookupFc(String clientItfName) throws NoSuchInterfaceException {
    if (clientItfName.equals("components")) {
      return components;
    } else if (clientItfName.equals("runtime")) {
      return runtime;
    }
    throw new NoSuchInterfaceException("Client interface '" + clientItfName + "' is undefined.");
  }

  public void bindFc(String clientItfName, Object serverItf) throws NoSuchInterfaceException {
    if (clientItfName.equals("components")) {
      components = (ScaComponent) serverItf;
    } else if (clientItfName.equals("runtime")) {
      runtime = (RuntimeFactory) serverItf;
    } else {
      throw new NoSuchInterfaceException("Client interface '" + clientItfName + "' is undefined.");
    }
  }

  /**
   * Unbinding is binding to null, so the same name check applies and an unknown name throws
   * NoSuchInterfaceException.
   */
  public void unbindFc(String clientItfName) throws NoSuchInterfaceException {
    bindFc(clientItfName, null);
  }

  public org.objectweb.fractal.api.Component create(Composite composite) throws Exception {
    // A LinkedHashMap keeps components in description order, and they are added to the composite
    // in that order. A repeated component name replaces the earlier component, which is then never
    // added.
    Map<String, org.objectweb.fractal.api.Component> created =
      new LinkedHashMap<String, org.objectweb.fractal.api.Component>();
    for (org.eclipse.stp.sca.Component component : composite.getComponent()) {
      created.put(component.getName(), components.create(component));
    }

    // the composite's type: the types of what it promotes, under its own names
    List<InterfaceType> types = new ArrayList<InterfaceType>();
    for (Service service : composite.getService()) {
      InterfaceType it = promotedType(created, service.getPromote());
      // A service becomes a server interface with the promoted signature, and it is always
      // mandatory and single whatever the promoted interface's flags are.
      types.add(runtime.createFcItfType(service.getName(), it.getFcItfSignature(), false, false, false));
    }
    for (Reference reference : composite.getReference()) {
      InterfaceType it = promotedType(created, reference.getPromote());
      // A reference becomes a client interface that keeps the promoted interface's optional and
      // collection flags. For example, promoting an optional collection reference gives an
      // optional collection client under the reference's own name.
      types.add(runtime.createFcItfType(reference.getName(), it.getFcItfSignature(), true,
        it.isFcOptionalItf(), it.isFcCollectionItf()));
    }
    // The composite is created with null content; its controller description pairs the runtime's
    // class loader with "composite".
    org.objectweb.fractal.api.Component instance = runtime.newFcInstance(
      runtime.createFcType(types.toArray(new InterfaceType[types.size()])),
      new Object[] {runtime.getClassLoader(), "composite"}, null);
    ContentController content = Fractal.getContentController(instance);
    for (org.objectweb.fractal.api.Component component : created.values()) {
      content.addFcSubComponent(component);
    }

    // wires: one binding per target, named after the reference, or after both for a collection
    for (org.eclipse.stp.sca.Component component : composite.getComponent()) {
      org.objectweb.fractal.api.Component client = created.get(component.getName());
      for (BaseReference reference : component.getReference()) {
        // The flag is read from the client component's type by reference name; a name missing from
        // that type fails here before any binding.
        boolean collection = ((ComponentType) client.getFcType())
          .getFcInterfaceType(reference.getName()).isFcCollectionItf();
        for (String target : reference.getTarget()) {
          // For example, collection reference "log" with targets "a/out" and "b/out" gives
          // bindings named "log-a/out" and "log-b/out". A single reference keeps its plain name
          // for each target.
          String name = collection ? reference.getName() + "-" + target : reference.getName();
          Fractal.getBindingController(client).bindFc(name, serverItf(created, target));
        }
      }
    }
    // promotions
    for (Service service : composite.getService()) {
      // The composite's external server interface is bound to the sub-component interface it
      // promotes, so outside calls reach that sub-component.
      Fractal.getBindingController(instance).bindFc(service.getName(), serverItf(created, service.getPromote()));
    }
    for (Reference reference : composite.getReference()) {
      String[] promoted = designate(created, reference.getPromote());
      // A promoted reference is the reverse direction. The sub-component's client interface is
      // bound to the composite's internal interface of the reference's name, so its calls leave
      // through the composite's external client.
      Fractal.getBindingController(created.get(promoted[0]))
        .bindFc(promoted[1], content.getFcInternalInterface(reference.getName()));
    }

    // The composite is named and started only after every binding is in place.
    Fractal.getNameController(instance).setFcName(composite.getName());
    Fractal.getLifeCycleController(instance).startFc();
    return instance;
  }

  /** The component and interface names of "component/name". */
  private static String[] designate(Map<String, org.objectweb.fractal.api.Component> created, String path)
    throws NoSuchInterfaceException {
    // The path must split into exactly two parts and name a created component. "a/b/c", "a/" and
    // "x/y" with no component x all throw NoSuchInterfaceException. The interface part is not
    // checked here.
    String[] parts = path.split("/");
    if (parts.length != 2 || !created.containsKey(parts[0])) {
      throw new NoSuchInterfaceException("No interface " + path + " in the composite");
    }
    return parts;
  }

  private static Object serverItf(Map<String, org.objectweb.fractal.api.Component> created, String path)
    throws NoSuchInterfaceException {
    String[] parts = designate(created, path);
    return created.get(parts[0]).getFcInterface(parts[1]);
  }

  private static InterfaceType promotedType(Map<String, org.objectweb.fractal.api.Component> created, String path)
    throws NoSuchInterfaceException {
    String[] parts = designate(created, path);
    return ((ComponentType) created.get(parts[0]).getFcType()).getFcInterfaceType(parts[1]);
  }
}
