/*
 * Builds a primitive component whose content is a PluginResolverImpl, or an object supplied by the
 * caller. newFcInstance(Object) checks the content and creates five controller objects. For each
 * of the component, binding-controller, super-controller, lifecycle-controller and name-controller
 * interfaces it wraps the first of them that implements the matching type. It adds a server
 * plugin-resolver interface that calls through an interceptor delegating to the content, plus an
 * optional client collection named plugins of BindingFactoryPlugin type, which starts with no
 * target. Every Controller is initialized only after the shared InitializationContext holds the
 * full type and all interfaces.
 */
package org.objectweb.fractal.bf;

import java.util.ArrayList;
import java.util.HashMap;

import juliac.generated.ComponentImpl;
import juliac.generated.ContainerBindingControllerImpl;
import juliac.generated.LifeCycleControllerImpl;
import juliac.generated.NameControllerImpl;
import juliac.generated.SuperControllerImpl;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.ComponentFcItf;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.BindingControllerFcItf;
import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.api.control.NameControllerFcItf;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;

public class PluginResolverImplFCprimitiveFCaed02dab implements Factory {
  
  /**
   * Lists only the functional interfaces: a server plugin-resolver and a client plugins interface.
   * Read as isClient, isOptional and isCollection, the three true values make plugins an optional
   * client collection. The controller interfaces appear only in the type built inside
   * newFcInstance.
   */
  public Type getFcInstanceType () {
    try {
      return new BasicComponentType(
          new InterfaceType[] {
              (InterfaceType) new BasicInterfaceType(
              "plugin-resolver",
              "org.objectweb.fractal.bf.PluginResolver",
              false,
              false,
              false),
            (InterfaceType) new BasicInterfaceType(
              "plugins",
              "org.objectweb.fractal.bf.BindingFactoryPlugin",
              true,
              true,
              true) }
      );
    }
    catch (InstantiationException e) {
      // An invalid type comes back from BasicComponentType as a checked InstantiationException.
      // This method cannot declare it, so it is wrapped unchecked.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException (e);
    }
  }
  
  public Object getFcControllerDesc () {
    return "primitive";
  }
  
  public Object getFcContentDesc () {
    return "org.objectweb.fractal.bf.PluginResolverImpl";
  } 
  
  public Object newFcContent () {
    return new PluginResolverImpl();
  }
  
  /**
   * Each call creates a new PluginResolverImpl as content for the new component.
   */
  public Component newFcInstance ()
    throws InstantiationException
  {
    return newFcInstance(newFcContent());
  }
  
  public Component newFcInstance (Object content)
    throws InstantiationException
  {
    Component ci = null;
    Controller c_i = null;
    ArrayList controllers;
    HashMap interfaces;
    HashMap internalInterfaces;
    Object controller = null;
    
    // Null content passes both checks. It then fails only in a lookup below where no controller
    // implements the looked-up interface, because the fallback to content is false for null.
    if (content != null && !(content instanceof PluginResolver)) {
      throw new InstantiationException(
          "org.objectweb.fractal.bf.PluginResolverImpl " +
          "should implement " +
          "org.objectweb.fractal.bf.PluginResolver");
    }
    if (content != null && !(content instanceof BindingController)) {
      throw new InstantiationException(
          "org.objectweb.fractal.bf.PluginResolverImpl " +
          "should implement " +
          "org.objectweb.fractal.api.control.BindingController");
    }

    InitializationContext ic = new InitializationContext();

    // The context and these locals refer to the same list and maps, so everything added below is
    // what the controllers see when initialized at the end.
    ic.controllers = controllers = new ArrayList();
    ic.interfaces = interfaces = new HashMap();
    ic.internalInterfaces = internalInterfaces = new HashMap();

    // The content and the descriptor sit under slash-prefixed keys in the same map as the
    // interfaces.
    interfaces.put("/content", content);
    interfaces.put("/controllerDesc", "primitive");
    ic.content = content;

    // The lookups below depend on the order of this list, since each takes its first match. After
    // these steps ci is the last of the five that implements Component, or null if none does.
    c_i = null;
    ComponentImpl ComponentImpl;
    controllers.add(ComponentImpl = new ComponentImpl());
    if (ComponentImpl instanceof Component) {
      ci = (Component) ComponentImpl;
    }

    ContainerBindingControllerImpl ContainerBindingControllerImpl;
    controllers.add(ContainerBindingControllerImpl = new ContainerBindingControllerImpl());
    if (ContainerBindingControllerImpl instanceof Component) {
      ci = (Component) ContainerBindingControllerImpl;
    }

    SuperControllerImpl SuperControllerImpl;
    controllers.add(SuperControllerImpl = new SuperControllerImpl());
    if (SuperControllerImpl instanceof Component) {
      ci = (Component) SuperControllerImpl;
    }

    LifeCycleControllerImpl LifeCycleControllerImpl;
    controllers.add(LifeCycleControllerImpl = new LifeCycleControllerImpl());
    if (LifeCycleControllerImpl instanceof Component) {
      ci = (Component) LifeCycleControllerImpl;
    }

    NameControllerImpl NameControllerImpl;
    controllers.add(NameControllerImpl = new NameControllerImpl());
    if (NameControllerImpl instanceof Component) {
      ci = (Component) NameControllerImpl;
    }

    // The component interface is owned by, and targets, the controller picked above. ci is then
    // replaced by this interface, which owns every later interface and is returned to the caller.
    Component component = ci;
    ComponentFcItf ComponentFcItf;
    ComponentFcItf = new ComponentFcItf(
      component,
      "component",
      new BasicInterfaceType(
        "component",
        "org.objectweb.fractal.api.Component",
        false,
        false,
        false),
      false,
      ci);
    interfaces.put("component", ComponentFcItf);
    ci = (Component) ComponentFcItf;
    // First-match scan: each controller that is not a BindingController resets the variable to
    // null, so a scan without a match leaves null instead of an earlier lookup's result.
    for (int i = 0; i < controllers.size(); i++) {
      controller = controllers.get(i);
      if (controller instanceof BindingController) {
        break;
      }
      controller = null;
    }
    // Non-null content was already checked to implement BindingController, so this fallback throws
    // only when the content is null and no controller matched.
    if (controller == null) {
      if (content instanceof BindingController) {
        controller = content;
      } else {
        throw new InstantiationException(
            "No such controller implementing " +
            "org.objectweb.fractal.api.control.BindingController");
      }
    }
    BindingControllerFcItf BindingControllerFcItf;
    BindingControllerFcItf = new BindingControllerFcItf(
      ci,
      "binding-controller",
      new BasicInterfaceType(
        "binding-controller",
        "org.objectweb.fractal.api.control.BindingController",
        false,
        false,
        false),
      false,
      controller);
    interfaces.put("binding-controller", BindingControllerFcItf);
    // The SuperControllerNotifier, LifeCycleCoordinator and NameController lookups follow the same
    // pattern. The content was never checked against these types, so one that lacks the interface
    // makes the lookup throw when no controller has it either.
    for (int i = 0; i < controllers.size(); i++) {
      controller = controllers.get(i);
      if (controller instanceof SuperControllerNotifier) {
        break;
      }
      controller = null;
    }
    if (controller == null) {
      if (content instanceof SuperControllerNotifier) {
        controller = content;
      } else {
        throw new InstantiationException(
            "No such controller implementing " +
            "org.objectweb.fractal.julia.control.content.SuperControllerNotifier");
      }
    }
    SuperControllerNotifierFcItf SuperControllerNotifierFcItf;
    SuperControllerNotifierFcItf = new SuperControllerNotifierFcItf(
      ci,
      "super-controller",
      new BasicInterfaceType(
        "super-controller",
        "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
        false,
        false,
        false),
      false,
      controller);
    interfaces.put("super-controller", SuperControllerNotifierFcItf);
    for (int i = 0; i < controllers.size(); i++) {
      controller = controllers.get(i);
      if (controller instanceof LifeCycleCoordinator) {
        break;
      }
      controller = null;
    }
    if (controller == null) {
      if (content instanceof LifeCycleCoordinator) {
        controller = content;
      } else {
        throw new InstantiationException(
            "No such controller implementing " +
            "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator");
      }
    }
    LifeCycleCoordinatorFcItf LifeCycleCoordinatorFcItf;
    LifeCycleCoordinatorFcItf = new LifeCycleCoordinatorFcItf(
      ci,
      "lifecycle-controller",
      new BasicInterfaceType(
        "lifecycle-controller",
        "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
        false,
        false,
        false),
      false,
      controller);
    interfaces.put("lifecycle-controller", LifeCycleCoordinatorFcItf);
    for (int i = 0; i < controllers.size(); i++) {
      controller = controllers.get(i);
      if (controller instanceof NameController) {
        break;
      }
      controller = null;
    }
    if (controller == null) {
      if (content instanceof NameController) {
        controller = content;
      } else {
        throw new InstantiationException(
            "No such controller implementing " +
            "org.objectweb.fractal.api.control.NameController");
      }
    }
    NameControllerFcItf NameControllerFcItf;
    NameControllerFcItf = new NameControllerFcItf(
      ci,
      "name-controller",
      new BasicInterfaceType(
        "name-controller",
        "org.objectweb.fractal.api.control.NameController",
        false,
        false,
        false),
      false,
      controller);
    interfaces.put("name-controller", NameControllerFcItf);
    
    // The full type places the five controller interfaces before the two functional ones and keeps
    // the plugins flags (client, optional, collection). It is stored in the context and not
    // returned.
    ic.type = new BasicComponentType(
      new InterfaceType[] {
          (InterfaceType) new BasicInterfaceType(
            "component",
            "org.objectweb.fractal.api.Component",
            false,
            false,
            false),
          (InterfaceType) new BasicInterfaceType(
            "binding-controller",
            "org.objectweb.fractal.api.control.BindingController",
            false,
            false,
            false),
          (InterfaceType) new BasicInterfaceType(
            "super-controller",
            "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
            false,
            false,
            false),
          (InterfaceType) new BasicInterfaceType(
            "lifecycle-controller",
            "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
            false,
            false,
            false),
          (InterfaceType) new BasicInterfaceType(
            "name-controller",
            "org.objectweb.fractal.api.control.NameController",
            false,
            false,
            false),
          (InterfaceType) new BasicInterfaceType(
            "plugin-resolver",
            "org.objectweb.fractal.bf.PluginResolver",
            false,
            false,
            false),
          (InterfaceType) new BasicInterfaceType(
            "plugins",
            "org.objectweb.fractal.bf.BindingFactoryPlugin",
            true,
            true,
            true) }
    );

    c_i = null;
    // The interceptor is added to the controllers list, so it is initialized at the end if it is a
    // Controller. Its delegate is the content, through which plugin-resolver calls reach the
    // content.
    PluginResolverInterceptorLC1a2eb783 PluginResolverInterceptorLC1a2eb783;
    PluginResolverInterceptorLC1a2eb783 = new PluginResolverInterceptorLC1a2eb783();
    controllers.add(PluginResolverInterceptorLC1a2eb783);
    ((Interceptor) PluginResolverInterceptorLC1a2eb783).setFcItfDelegate(content);
    
    PluginResolverFcItf PluginResolverFcItf;
    // The server interface is built twice: externally, and internally in internalInterfaces with
    // isClient true and isInternal true. Both use the same interceptor as target.
    PluginResolverFcItf = new PluginResolverFcItf(
      ci,
      "plugin-resolver",
      new BasicInterfaceType(
        "plugin-resolver",
        "org.objectweb.fractal.bf.PluginResolver",
        false,
        false,
        false),
      false,
      PluginResolverInterceptorLC1a2eb783);
    interfaces.put("plugin-resolver", PluginResolverFcItf);
    PluginResolverFcItf = new PluginResolverFcItf(
      ci,
      "plugin-resolver",
      new BasicInterfaceType(
        "plugin-resolver",
        "org.objectweb.fractal.bf.PluginResolver",
        true,
        false,
        false),
      true,
      PluginResolverInterceptorLC1a2eb783);
    internalInterfaces.put("plugin-resolver", PluginResolverFcItf);

    c_i = null;
    BindingFactoryPluginFcItf PluginCollection;
    // The plugins collection is stored under the key and name /collection/plugins while its type
    // keeps the name plugins. The target is c_i, null here, so the collection starts with no
    // target.
    PluginCollection = new BindingFactoryPluginFcItf(
      ci,
      "/collection/plugins",
      new BasicInterfaceType(
        "plugins",
        "org.objectweb.fractal.bf.BindingFactoryPlugin",
        true,
        true,
        true),
      false,
      c_i);
    interfaces.put("/collection/plugins", PluginCollection);
    // The internal twin flips only isClient to false. The optional and collection flags stay true,
    // and it also starts with no target.
    PluginCollection = new BindingFactoryPluginFcItf(
      ci,
      "/collection/plugins",
      new BasicInterfaceType(
        "plugins",
        "org.objectweb.fractal.bf.BindingFactoryPlugin",
        false,
        true,
        true),
      true,
      c_i);
    internalInterfaces.put("/collection/plugins", PluginCollection);
    
    // Runs last, in list order, so each Controller (the interceptor too, if it is one) is
    // initialized with a context whose type and both maps are already filled.
    for (int i = 0; i < ic.controllers.size(); i++) {
      Object c=ic.controllers.get(i);
      if (c instanceof Controller) {
        ((Controller)c).initFcController(ic);
      }
    }

    return ci;
  }  
}
