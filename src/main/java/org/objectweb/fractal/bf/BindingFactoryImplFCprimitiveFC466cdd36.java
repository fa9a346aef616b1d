/*
 * Builds a primitive component whose content is a BindingFactoryImpl, or an object supplied by the
 * caller. newFcInstance(Object) checks the content and creates five controller objects. For each
 * control interface it takes the first of them that implements it and wraps that object in the
 * component, binding-controller, super-controller, lifecycle-controller and name-controller
 * interfaces. It then adds a server binding-factory interface, which calls through an interceptor
 * that delegates to the content, and a client plugin-resolver interface with no target. All pieces
 * go into one InitializationContext, and each Controller is initialized only once that context is
 * complete.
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

public class BindingFactoryImplFCprimitiveFC466cdd36 implements Factory {
  
  /**
   * Lists only the two functional interfaces: a server binding-factory and a mandatory single
   * client plugin-resolver. The three booleans are isClient, isOptional and isCollection. The
   * controller interfaces appear only in the full type built inside newFcInstance.
   */
  public Type getFcInstanceType () {
    try {
      return new BasicComponentType(
          new InterfaceType[] {
              (InterfaceType) new BasicInterfaceType(
              "binding-factory",
              "org.objectweb.fractal.bf.BindingFactory",
              false,
              false,
              false),
            (InterfaceType) new BasicInterfaceType(
              "plugin-resolver",
              "org.objectweb.fractal.bf.PluginResolver",
              true,
              false,
              false) }
      );
    }
    catch (InstantiationException e) {
      // BasicComponentType reports an invalid type as a checked InstantiationException, which this
      // method cannot declare, so the exception is wrapped and rethrown unchecked.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException (e);
    }
  }
  
  public Object getFcControllerDesc () {
    return "primitive";
  }
  
  public Object getFcContentDesc () {
    return "org.objectweb.fractal.bf.BindingFactoryImpl";
  } 
  
  public Object newFcContent () {
    return new BindingFactoryImpl();
  }
  
  /**
   * Each call creates a new BindingFactoryImpl, so two components made this way never share
   * content.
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
    
    // Both checks let null content through. Null content is then stored as it is, and it makes a
    // lookup below throw only when no controller implements that lookup's interface.
    if (content != null && !(content instanceof BindingFactory)) {
      throw new InstantiationException(
          "org.objectweb.fractal.bf.BindingFactoryImpl " +
          "should implement " +
          "org.objectweb.fractal.bf.BindingFactory");
    }
    if (content != null && !(content instanceof BindingController)) {
      throw new InstantiationException(
          "org.objectweb.fractal.bf.BindingFactoryImpl " +
          "should implement " +
          "org.objectweb.fractal.api.control.BindingController");
    }

    InitializationContext ic = new InitializationContext();

    // The context shares this list and these maps, so each add and put below is visible to the
    // controllers when they are initialized at the end.
    ic.controllers = controllers = new ArrayList();
    ic.interfaces = interfaces = new HashMap();
    ic.internalInterfaces = internalInterfaces = new HashMap();

    // The content and the controller descriptor are stored under slash-prefixed keys in the same
    // map as the named interfaces.
    interfaces.put("/content", content);
    interfaces.put("/controllerDesc", "primitive");
    ic.content = content;

    // Controllers are added in a fixed order, and each lookup below takes the first match in that
    // order. After these five steps ci holds the last of the controllers that implements
    // Component, or null if none of them does.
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

    // The component interface is owned by that controller and targets it. From the next statement
    // on, ci is this interface itself, so it becomes the owner of every interface built later and
    // is the value returned.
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
    // Takes the first controller in list order that implements BindingController. Each miss resets
    // the variable, so after a full pass with no match it is null and no value left by an earlier
    // step carries over.
    for (int i = 0; i < controllers.size(); i++) {
      controller = controllers.get(i);
      if (controller instanceof BindingController) {
        break;
      }
      controller = null;
    }
    // The content serves only when no controller matches. The checks at the top require non-null
    // content to implement BindingController, so this branch throws only for null content.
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
    // The same first-controller-then-content lookup repeats for SuperControllerNotifier,
    // LifeCycleCoordinator and NameController. The content was not checked against these types, so
    // a content without the interface makes a lookup throw whenever no controller has it.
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
    
    // The full type puts the five controller interfaces ahead of the two functional ones from
    // getFcInstanceType. It is kept in the context for the controllers and is not returned.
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
            "binding-factory",
            "org.objectweb.fractal.bf.BindingFactory",
            false,
            false,
            false),
          (InterfaceType) new BasicInterfaceType(
            "plugin-resolver",
            "org.objectweb.fractal.bf.PluginResolver",
            true,
            false,
            false) }
    );

    c_i = null;
    // The interceptor is added to the controllers list so that, if it is a Controller, it is
    // initialized with the others at the end. Its delegate is the content, which lets
    // binding-factory calls pass through it to the content.
    BindingFactoryInterceptorLC1a2eb783 BindingFactoryInterceptorLC1a2eb783;
    BindingFactoryInterceptorLC1a2eb783 = new BindingFactoryInterceptorLC1a2eb783();
    controllers.add(BindingFactoryInterceptorLC1a2eb783);
    ((Interceptor) BindingFactoryInterceptorLC1a2eb783).setFcItfDelegate(content);
    
    BindingFactoryFcItf BindingFactoryFcItf;
    // The functional interface is built twice. The external one goes into interfaces, and the
    // internal one goes into internalInterfaces with isClient inverted and isInternal true. Both
    // share the same interceptor as target.
    BindingFactoryFcItf = new BindingFactoryFcItf(
      ci,
      "binding-factory",
      new BasicInterfaceType(
        "binding-factory",
        "org.objectweb.fractal.bf.BindingFactory",
        false,
        false,
        false),
      false,
      BindingFactoryInterceptorLC1a2eb783);
    interfaces.put("binding-factory", BindingFactoryFcItf);
    BindingFactoryFcItf = new BindingFactoryFcItf(
      ci,
      "binding-factory",
      new BasicInterfaceType(
        "binding-factory",
        "org.objectweb.fractal.bf.BindingFactory",
        true,
        false,
        false),
      true,
      BindingFactoryInterceptorLC1a2eb783);
    internalInterfaces.put("binding-factory", BindingFactoryFcItf);

    c_i = null;
    PluginResolverFcItf PluginResolverFcItf;
    // The client plugin-resolver interface gets c_i, which is null here, as its target, so it
    // starts with no target. Its internal twin has isClient false and also has no target.
    PluginResolverFcItf = new PluginResolverFcItf(
      ci,
      "plugin-resolver",
      new BasicInterfaceType(
        "plugin-resolver",
        "org.objectweb.fractal.bf.PluginResolver",
        true,
        false,
        false),
      false,
      c_i);
    interfaces.put("plugin-resolver", PluginResolverFcItf);
    PluginResolverFcItf = new PluginResolverFcItf(
      ci,
      "plugin-resolver",
      new BasicInterfaceType(
        "plugin-resolver",
        "org.objectweb.fractal.bf.PluginResolver",
        false,
        false,
        false),
      true,
      c_i);
    internalInterfaces.put("plugin-resolver", PluginResolverFcItf);
    
    // Initialization runs last, in list order, so each controller (the interceptor included if it
    // is a Controller) gets a context whose type and both interface maps are already complete.
    for (int i = 0; i < ic.controllers.size(); i++) {
      Object c=ic.controllers.get(i);
      if (c instanceof Controller) {
        ((Controller)c).initFcController(ic);
      }
    }

    return ci;
  }  
}
