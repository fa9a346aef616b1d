/*
 * Builds one Fractal component around a ScaComponentImpl content object and describes that
 * component's type. getFcInstanceType lists only the seven business interfaces, while
 * newFcInstance assembles the whole component. That assembly creates the content, fills an
 * InitializationContext with controllers and interface objects, wraps each control interface
 * around the first matching controller (or the content), and puts an interceptor in front of the
 * content. The steps must run in this order: every controller and interface has to be in the
 * context before the final loop calls initFcController on each Controller, since that call
 * receives the completed context.
 */
package org.ow2.frascati.factory.core.instance.component;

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
import org.ow2.frascati.factory.core.instance.binding.ScaBindingProcessFcItf;
import org.ow2.frascati.factory.core.instance.implementation.ScaImplementationFcItf;
import org.ow2.frascati.factory.core.instance.intent.ScaIntentFcItf;
import org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceFcItf;
import org.ow2.frascati.factory.core.instance.property.ScaPropertyFcItf;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactoryFcItf;

/**
 * Stateless implementation of the Juliac runtime Factory with no fields, so one instance can serve
 * any number of calls and each newFcInstance call yields an independent component.
 */
public class ScaComponentImplFCprimitiveFC9ce1ade8 implements Factory    {

  public ScaComponentImplFCprimitiveFC9ce1ade8() {
  }

  /**
   * BasicInterfaceType's arguments are name, signature, then the client, optional and collection
   * flags. So "components" is the only server interface. "runtime", "implementation" and
   * "component-interface" are mandatory single client interfaces, and "property", "binding" and
   * "intent" are optional single client interfaces.
   */
  public Type getFcInstanceType() {
    try {
    return new BasicComponentType(
      new InterfaceType[] {
        new BasicInterfaceType("components", "org.ow2.frascati.factory.core.instance.component.ScaComponent", false , false , false ),
        new BasicInterfaceType("runtime", "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", true , false , false ),
        new BasicInterfaceType("implementation", "org.ow2.frascati.factory.core.instance.implementation.ScaImplementation", true , false , false ),
        new BasicInterfaceType("component-interface", "org.ow2.frascati.factory.core.instance.interfaces.ScaInterface", true , false , false ),
        new BasicInterfaceType("property", "org.ow2.frascati.factory.core.instance.property.ScaProperty", true , true , false ),
        new BasicInterfaceType("binding", "org.ow2.frascati.factory.core.instance.binding.ScaBindingProcess", true , true , false ),
        new BasicInterfaceType("intent", "org.ow2.frascati.factory.core.instance.intent.ScaIntent", true , true , false )
      });
    } catch (org.objectweb.fractal.api.factory.InstantiationException exc) {
      // The method declares no checked exception, so Fractal's InstantiationException is rethrown
      // wrapped in the Juliac runtime exception.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(exc);
    }
  }
  
  /**
   * Must stay in step with the "/controllerDesc" value that newFcInstance stores in the
   * initialization context.
   */
  public Object getFcControllerDesc() {
    return "primitive";
  }
  
  /**
   * Names the class that newFcContent instantiates, for callers that inspect the factory without
   * building an instance.
   */
  public Object getFcContentDesc() {
    return "org.ow2.frascati.factory.core.instance.component.ScaComponentImpl";
  }
  
  /**
   * Returns a fresh content object on every call, so no two components share content.
   */
  public Object newFcContent() {
    return new ScaComponentImpl();
  }
  
  /**
   * Pairs a new ScaComponentImpl with a new set of controllers; callers wanting their own content
   * use the overload instead.
   */
  public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException   {
    return newFcInstance(newFcContent());
  }
  
  /**
   * A null content skips the two type checks below. Because null matches no instanceof test, each
   * controller lookup below can then only succeed through a controller, and the interceptor gets a
   * null delegate.
   */
  public Component newFcInstance(Object $$content) throws org.objectweb.fractal.api.factory.InstantiationException {
    if ($$content != null) {
      // Both checks run before any controller is created, so a content of the wrong type fails
      // fast with nothing partly built.
      if (!(($$content instanceof ScaComponent))) {
        throw new org.objectweb.fractal.api.factory.InstantiationException("org.ow2.frascati.factory.core.instance.component.ScaComponentImpl should implement org.ow2.frascati.factory.core.instance.component.ScaComponent");
      }
      if (!(($$content instanceof BindingController))) {
        throw new org.objectweb.fractal.api.factory.InstantiationException("org.ow2.frascati.factory.core.instance.component.ScaComponentImpl should implement org.objectweb.fractal.api.control.BindingController");
      }
    }
    
    // The controllers list, the external interface map and the internal interface map are all
    // handed to every controller in the last loop, so they must be filled before that loop.
    InitializationContext $$initContext = new InitializationContext();
    $$initContext.controllers = new ArrayList<Object>();
    $$initContext.interfaces = new HashMap<String, Object>();
    $$initContext.internalInterfaces = new HashMap<String, Object>();
    
    // The content and the controller descriptor sit in the same map as the interface objects,
    // under keys starting with "/".
    $$initContext.interfaces.put("/content", $$content);
    $$initContext.interfaces.put("/controllerDesc", "primitive");
    $$initContext.content = $$content;
    
    ComponentFcItf $$component = null;
    Object $$controller = null;
    Component $$firstComponent = null;
    
    // The five controllers are appended in a fixed order, and that order decides which one each
    // lookup loop below picks. Each Component check overwrites $$firstComponent, so it ends as the
    // last of the five that implements Component. For example, if only ComponentImpl did, it would
    // be that one.
    $$controller = new ComponentImpl();
    $$initContext.controllers.add($$controller);
    if ($$controller instanceof Component) {
      $$firstComponent = (Component) $$controller;
    }
    
    $$controller = new ContainerBindingControllerImpl();
    $$initContext.controllers.add($$controller);
    if ($$controller instanceof Component) {
      $$firstComponent = (Component) $$controller;
    }
    
    $$controller = new SuperControllerImpl();
    $$initContext.controllers.add($$controller);
    if ($$controller instanceof Component) {
      $$firstComponent = (Component) $$controller;
    }
    
    $$controller = new LifeCycleControllerImpl();
    $$initContext.controllers.add($$controller);
    if ($$controller instanceof Component) {
      $$firstComponent = (Component) $$controller;
    }
    
    $$controller = new NameControllerImpl();
    $$initContext.controllers.add($$controller);
    if ($$controller instanceof Component) {
      $$firstComponent = (Component) $$controller;
    }
    
    $$controller = null;
    
    // The "component" interface is backed by $$firstComponent, which is passed both as owner and
    // as implementation. The result, cast to Component, is the owner given to every later
    // interface and is what this method returns.
    $$component = new ComponentFcItf($$firstComponent, "component", new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false , false , false ), false , $$firstComponent);
    Component $$result = (Component) $$component;
    $$initContext.interfaces.put("component", $$component);
    
    // The loop leaves $$controller at the first controller in list order implementing
    // BindingController and breaks; if none matches, each iteration resets it, so it ends null.
    for (int $$i = 0; $$i < $$initContext.controllers.size(); $$i++) {
      $$controller = $$initContext.controllers.get($$i);
      if ($$controller instanceof BindingController) {
        break;
      }
       else {
        $$controller = null;
      }
    }
    // Falls back to the content when no controller matched, and fails instantiation if the content
    // does not implement it either.
    if ($$controller == null) {
      if ($$content instanceof BindingController) {
        $$controller = $$content;
      }
       else {
        throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.api.control.BindingController");
      }
    }
    // Whichever object was found backs the "binding-controller" interface, which is owned by
    // $$result.
    BindingControllerFcItf $$bindingController = new BindingControllerFcItf($$result, "binding-controller", new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false , false , false ), false , $$controller);
    $$initContext.interfaces.put("binding-controller", $$bindingController);
    
    // Same first-match search and content fallback, this time for SuperControllerNotifier, backing
    // "super-controller".
    for (int $$i = 0; $$i < $$initContext.controllers.size(); $$i++) {
      $$controller = $$initContext.controllers.get($$i);
      if ($$controller instanceof SuperControllerNotifier) {
        break;
      }
       else {
        $$controller = null;
      }
    }
    if ($$controller == null) {
      if ($$content instanceof SuperControllerNotifier) {
        $$controller = $$content;
      }
       else {
        throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.content.SuperControllerNotifier");
      }
    }
    SuperControllerNotifierFcItf $$superControllerNotifier = new SuperControllerNotifierFcItf($$result, "super-controller", new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false , false , false ), false , $$controller);
    $$initContext.interfaces.put("super-controller", $$superControllerNotifier);
    
    // Same search for LifeCycleCoordinator, backing "lifecycle-controller".
    for (int $$i = 0; $$i < $$initContext.controllers.size(); $$i++) {
      $$controller = $$initContext.controllers.get($$i);
      if ($$controller instanceof LifeCycleCoordinator) {
        break;
      }
       else {
        $$controller = null;
      }
    }
    if ($$controller == null) {
      if ($$content instanceof LifeCycleCoordinator) {
        $$controller = $$content;
      }
       else {
        throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator");
      }
    }
    LifeCycleCoordinatorFcItf $$lifeCycleCoordinator = new LifeCycleCoordinatorFcItf($$result, "lifecycle-controller", new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false , false , false ), false , $$controller);
    $$initContext.interfaces.put("lifecycle-controller", $$lifeCycleCoordinator);
    
    // Same search for NameController, backing "name-controller"; this is the last lookup and the
    // interceptor is not yet in the list, so no lookup can select it.
    for (int $$i = 0; $$i < $$initContext.controllers.size(); $$i++) {
      $$controller = $$initContext.controllers.get($$i);
      if ($$controller instanceof NameController) {
        break;
      }
       else {
        $$controller = null;
      }
    }
    if ($$controller == null) {
      if ($$content instanceof NameController) {
        $$controller = $$content;
      }
       else {
        throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.api.control.NameController");
      }
    }
    NameControllerFcItf $$nameController = new NameControllerFcItf($$result, "name-controller", new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false , false , false ), false , $$controller);
    $$initContext.interfaces.put("name-controller", $$nameController);
    
    // The full type has twelve interfaces: the five control interfaces followed by the seven
    // business ones from getFcInstanceType.
    $$initContext.type = new BasicComponentType(
      new InterfaceType[] {
        new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false , false , false ),
        new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false , false , false ),
        new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false , false , false ),
        new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false , false , false ),
        new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false , false , false ),
        new BasicInterfaceType("components", "org.ow2.frascati.factory.core.instance.component.ScaComponent", false , false , false ),
        new BasicInterfaceType("runtime", "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", true , false , false ),
        new BasicInterfaceType("implementation", "org.ow2.frascati.factory.core.instance.implementation.ScaImplementation", true , false , false ),
        new BasicInterfaceType("component-interface", "org.ow2.frascati.factory.core.instance.interfaces.ScaInterface", true , false , false ),
        new BasicInterfaceType("property", "org.ow2.frascati.factory.core.instance.property.ScaProperty", true , true , false ),
        new BasicInterfaceType("binding", "org.ow2.frascati.factory.core.instance.binding.ScaBindingProcess", true , true , false ),
        new BasicInterfaceType("intent", "org.ow2.frascati.factory.core.instance.intent.ScaIntent", true , true , false )
      });
    
    // The interceptor joins the controllers list only after all lookups, and it forwards to the
    // content, so calls on "components" reach the content through it. Being in the list, it is
    // also initialized by the final loop if it is a Controller.
    $$controller = new ScaComponentInterceptorLC1a2eb783();
    $$initContext.controllers.add($$controller);
    ((Interceptor) $$controller).setFcItfDelegate($$content);
      
    // The external "components" view is a server interface, while its internal twin has the client
    // flag and the internal-interface flag set. Both target the interceptor.
    Object $$client$components = new ScaComponentFcItf($$result, "components", new BasicInterfaceType("components", "org.ow2.frascati.factory.core.instance.component.ScaComponent", false , false , false ), false , $$controller);
    $$initContext.interfaces.put("components", $$client$components);
    
    Object $$client$components$s$ = new ScaComponentFcItf($$result, "components", new BasicInterfaceType("components", "org.ow2.frascati.factory.core.instance.component.ScaComponent", true , false , false ), true , $$controller);
    $$initContext.internalInterfaces.put("components", $$client$components$s$);
    // Each client interface is built with a null target; it gets an implementation only when
    // bound. $$controller is cleared again after each pair only to keep the same pattern.
    $$controller = null;
    
    $$client$components = new RuntimeFactoryFcItf($$result, "runtime", new BasicInterfaceType("runtime", "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", true , false , false ), false , $$controller);
    $$initContext.interfaces.put("runtime", $$client$components);
    
    // Each internal view of a client interface flips the client flag to false while keeping the
    // optional flag. For example, "property" is (true, true) outside and (false, true) inside.
    $$client$components$s$ = new RuntimeFactoryFcItf($$result, "runtime", new BasicInterfaceType("runtime", "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", false , false , false ), true , $$controller);
    $$initContext.internalInterfaces.put("runtime", $$client$components$s$);
    $$controller = null;
    
    $$client$components = new ScaImplementationFcItf($$result, "implementation", new BasicInterfaceType("implementation", "org.ow2.frascati.factory.core.instance.implementation.ScaImplementation", true , false , false ), false , $$controller);
    $$initContext.interfaces.put("implementation", $$client$components);
    
    $$client$components$s$ = new ScaImplementationFcItf($$result, "implementation", new BasicInterfaceType("implementation", "org.ow2.frascati.factory.core.instance.implementation.ScaImplementation", false , false , false ), true , $$controller);
    $$initContext.internalInterfaces.put("implementation", $$client$components$s$);
    $$controller = null;
    
    $$client$components = new ScaInterfaceFcItf($$result, "component-interface", new BasicInterfaceType("component-interface", "org.ow2.frascati.factory.core.instance.interfaces.ScaInterface", true , false , false ), false , $$controller);
    $$initContext.interfaces.put("component-interface", $$client$components);
    
    $$client$components$s$ = new ScaInterfaceFcItf($$result, "component-interface", new BasicInterfaceType("component-interface", "org.ow2.frascati.factory.core.instance.interfaces.ScaInterface", false , false , false ), true , $$controller);
    $$initContext.internalInterfaces.put("component-interface", $$client$components$s$);
    $$controller = null;
    
    // The three optional client interfaces ("property", "binding", "intent") follow the same
    // external/internal pairing as the mandatory ones above.
    $$client$components = new ScaPropertyFcItf($$result, "property", new BasicInterfaceType("property", "org.ow2.frascati.factory.core.instance.property.ScaProperty", true , true , false ), false , $$controller);
    $$initContext.interfaces.put("property", $$client$components);
    
    $$client$components$s$ = new ScaPropertyFcItf($$result, "property", new BasicInterfaceType("property", "org.ow2.frascati.factory.core.instance.property.ScaProperty", false , true , false ), true , $$controller);
    $$initContext.internalInterfaces.put("property", $$client$components$s$);
    $$controller = null;
    
    $$client$components = new ScaBindingProcessFcItf($$result, "binding", new BasicInterfaceType("binding", "org.ow2.frascati.factory.core.instance.binding.ScaBindingProcess", true , true , false ), false , $$controller);
    $$initContext.interfaces.put("binding", $$client$components);
    
    $$client$components$s$ = new ScaBindingProcessFcItf($$result, "binding", new BasicInterfaceType("binding", "org.ow2.frascati.factory.core.instance.binding.ScaBindingProcess", false , true , false ), true , $$controller);
    $$initContext.internalInterfaces.put("binding", $$client$components$s$);
    $$controller = null;
    
    $$client$components = new ScaIntentFcItf($$result, "intent", new BasicInterfaceType("intent", "org.ow2.frascati.factory.core.instance.intent.ScaIntent", true , true , false ), false , $$controller);
    $$initContext.interfaces.put("intent", $$client$components);
    
    $$client$components$s$ = new ScaIntentFcItf($$result, "intent", new BasicInterfaceType("intent", "org.ow2.frascati.factory.core.instance.intent.ScaIntent", false , true , false ), true , $$controller);
    $$initContext.internalInterfaces.put("intent", $$client$components$s$);
    $$controller = null;
    
    // Initialization runs in list order, ending with the interceptor, and only objects
    // implementing Controller are initialized. An exception thrown here leaves the partly built
    // component unreturned.
    for (int $$i = 0; $$i < $$initContext.controllers.size(); $$i++) {
      $$controller = $$initContext.controllers.get($$i);
      if ($$controller instanceof Controller) {
        ((Controller) $$controller).initFcController($$initContext);
      }
    }
    
    // Callers receive the "component" interface, through which the other interfaces registered
    // above can be reached.
    return $$result;
  }
  

}
