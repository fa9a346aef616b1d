/*
 * Builds primitive Fractal components whose content is a ScaInterfaceSwitch. getFcInstanceType
 * reports the functional type: a mandatory single server interface "component-interface" and a
 * mandatory client collection "plugins". newFcInstance() makes fresh content with newFcContent and
 * passes it to newFcInstance(Object), which does the real work. That method fills one
 * InitializationContext with controllers, interface objects and the full component type. Only
 * after everything is registered does it call initFcController on each controller, and it returns
 * the "component" interface as the component.
 */
package org.ow2.frascati.factory.core.instance.interfaces;

import java.util.ArrayList;
import java.util.HashMap;

public class ScaInterfaceSwitchFCprimitiveFC817db32
implements org.objectweb.fractal.juliac.runtime.Factory 
{
  public java.lang.Object getFcControllerDesc () {
    return "primitive";
  }

  public java.lang.Object getFcContentDesc () {
    return "org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceSwitch";
  }

  public org.objectweb.fractal.api.Type getFcInstanceType () {
    try {
      // The BasicInterfaceType arguments are name, signature, isClient, isOptional and
      // isCollection. So "component-interface" is a mandatory single server interface and
      // "plugins" is a mandatory client collection. The checked InstantiationException is wrapped
      // in an unchecked runtime exception because this method declares none.
      return new org.objectweb.fractal.julia.type.BasicComponentType(
        new org.objectweb.fractal.api.type.InterfaceType [] {
          new org.objectweb.fractal.julia.type.BasicInterfaceType(
            "component-interface", "org.ow2.frascati.factory.core.instance.interfaces.ScaInterface", false, false, false),
          new org.objectweb.fractal.julia.type.BasicInterfaceType(
            "plugins", "org.ow2.frascati.factory.core.instance.interfaces.ScaInterface", true, false, true),
        });
    } 
    catch (org.objectweb.fractal.api.factory.InstantiationException e) {
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  public java.lang.Object newFcContent () {
    return new org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceSwitch();
  }

  public org.objectweb.fractal.api.Component newFcInstance () 
    throws org.objectweb.fractal.api.factory.InstantiationException 
  {
    // Every call creates a new content object, so components built this way never share content.
    return newFcInstance(newFcContent());
  }

  public org.objectweb.fractal.api.Component newFcInstance (java.lang.Object content) 
    throws org.objectweb.fractal.api.factory.InstantiationException 
  {
    // A null content passes both checks. A non-null content must implement both ScaInterface and
    // BindingController, or instantiation fails before any controller is created.
    if (content != null && !(content instanceof ScaInterface)) {
      throw new org.objectweb.fractal.api.factory.InstantiationException(
        "org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceSwitch should implement org.ow2.frascati.factory.core.instance.interfaces.ScaInterface");
    }
    if (content != null && !(content instanceof org.objectweb.fractal.api.control.BindingController)) {
      throw new org.objectweb.fractal.api.factory.InstantiationException(
        "org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceSwitch should implement org.objectweb.fractal.api.control.BindingController");
    }
    
    // The context carries the controller list, the external and internal interface maps keyed by
    // interface name, and the content. The "/content" and "/controllerDesc" entries store the
    // content and the controller descriptor alongside the real interfaces.
    org.objectweb.fractal.julia.InitializationContext ic = 
      new org.objectweb.fractal.julia.InitializationContext();
    ic.controllers = new ArrayList();
    ic.interfaces = new HashMap();
    ic.internalInterfaces = new HashMap();
    ic.interfaces.put("/content", content);
    ic.interfaces.put("/controllerDesc", "primitive");
    ic.content = content;
    // Each of the five controllers below is tested in turn. Afterwards this variable holds the
    // last-added controller that implements Component, or null if none does.
    org.objectweb.fractal.api.Component _this_weaveableC = null;
    
    juliac.generated.ComponentImpl componentImpl; 
      ic.controllers.add(componentImpl = new juliac.generated.ComponentImpl());
    
    if (componentImpl instanceof org.objectweb.fractal.api.Component)
      _this_weaveableC = (org.objectweb.fractal.api.Component)componentImpl;
    
    juliac.generated.ContainerBindingControllerImpl bindingControllerImpl; 
      ic.controllers.add(bindingControllerImpl = new juliac.generated.ContainerBindingControllerImpl());
    
    if (bindingControllerImpl instanceof org.objectweb.fractal.api.Component)
      _this_weaveableC = (org.objectweb.fractal.api.Component)bindingControllerImpl;
    
    juliac.generated.SuperControllerImpl superControllerImpl; 
      ic.controllers.add(superControllerImpl = new juliac.generated.SuperControllerImpl());
    
    if (superControllerImpl instanceof org.objectweb.fractal.api.Component)
      _this_weaveableC = (org.objectweb.fractal.api.Component)superControllerImpl;
    
    juliac.generated.LifeCycleControllerImpl lifeCycleControllerImpl; 
      ic.controllers.add(lifeCycleControllerImpl = new juliac.generated.LifeCycleControllerImpl());
    
    if (lifeCycleControllerImpl instanceof org.objectweb.fractal.api.Component)
      _this_weaveableC = (org.objectweb.fractal.api.Component)lifeCycleControllerImpl;
    
    java.lang.Object nameControllerImpl; 
      ic.controllers.add(nameControllerImpl = new juliac.generated.NameControllerImpl());
    
    if (nameControllerImpl instanceof org.objectweb.fractal.api.Component)
      _this_weaveableC = (org.objectweb.fractal.api.Component)nameControllerImpl;
    
    org.objectweb.fractal.api.Component _this_weaveableO = null;
    
    // The "component" interface uses _this_weaveableC both as its owner and as its implementation.
    // It becomes _this_weaveableO, which owns every interface object created later and is what
    // this method returns.
    org.objectweb.fractal.api.ComponentFcItf _this_component = 
      new org.objectweb.fractal.api.ComponentFcItf(
        _this_weaveableC, 
        "component", 
        new org.objectweb.fractal.julia.type.BasicInterfaceType(
          "component", "org.objectweb.fractal.api.Component", false, false, false), false, _this_weaveableC);
    _this_weaveableO = (org.objectweb.fractal.api.Component)_this_component;
    
    ic.interfaces.put("component", _this_component);
    // controller backing each control interface, falling back to the content
    java.lang.Object controller = null;
    
    for (int i = 0; i < ic.controllers.size(); ++i) {
      controller = ic.controllers.get(i);
      if (controller instanceof org.objectweb.fractal.api.control.BindingController) {
        break;
      }
      controller = null;
    }
    if (controller == null) {
      if (!(content instanceof org.objectweb.fractal.api.control.BindingController))
        throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.api.control.BindingController");
      controller = content;
    }
    
    org.objectweb.fractal.api.control.BindingControllerFcItf _this_bindingController = 
      new org.objectweb.fractal.api.control.BindingControllerFcItf(
        _this_weaveableO, 
        "binding-controller", 
        new org.objectweb.fractal.julia.type.BasicInterfaceType(
          "binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), false, controller);
    ic.interfaces.put("binding-controller", _this_bindingController);
    
    // Same first-match lookup as for the binding controller, this time for
    // SuperControllerNotifier, with the content as the only fallback.
    for (int i = 0; i < ic.controllers.size(); ++i) {
      controller = ic.controllers.get(i);
      if (controller instanceof org.objectweb.fractal.julia.control.content.SuperControllerNotifier) {
        break;
      }
      controller = null;
    }
    if (controller == null) {
      if (!(content instanceof org.objectweb.fractal.julia.control.content.SuperControllerNotifier))
        throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.content.SuperControllerNotifier");
      controller = content;
    }
    
    org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf _this_superController = 
      new org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(
        _this_weaveableO, 
        "super-controller", 
        new org.objectweb.fractal.julia.type.BasicInterfaceType(
          "super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), false, controller);
    ic.interfaces.put("super-controller", _this_superController);
    
    // Same first-match lookup for LifeCycleCoordinator; without a match in the list or in the
    // content, instantiation stops here.
    for (int i = 0; i < ic.controllers.size(); ++i) {
      controller = ic.controllers.get(i);
      if (controller instanceof org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator) {
        break;
      }
      controller = null;
    }
    if (controller == null) {
      if (!(content instanceof org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator))
        throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator");
      controller = content;
    }
    
    org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf _this_lifeCycleController = 
      new org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(
        _this_weaveableO, 
        "lifecycle-controller", 
        new org.objectweb.fractal.julia.type.BasicInterfaceType(
          "lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), false, controller);
    ic.interfaces.put("lifecycle-controller", _this_lifeCycleController);
    
    // Same first-match lookup for NameController, which backs the "name-controller" interface.
    for (int i = 0; i < ic.controllers.size(); ++i) {
      controller = ic.controllers.get(i);
      if (controller instanceof org.objectweb.fractal.api.control.NameController) {
        break;
      }
      controller = null;
    }
    if (controller == null) {
      if (!(content instanceof org.objectweb.fractal.api.control.NameController))
        throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.api.control.NameController");
      controller = content;
    }
    
    org.objectweb.fractal.api.control.NameControllerFcItf _this_nameController = 
      new org.objectweb.fractal.api.control.NameControllerFcItf(
        _this_weaveableO, 
        "name-controller", 
        new org.objectweb.fractal.julia.type.BasicInterfaceType(
          "name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), false, controller);
    ic.interfaces.put("name-controller", _this_nameController);
    // The full component type lists the five control interfaces first, followed by the two
    // functional interfaces with the same flags as getFcInstanceType.
    ic.type = new org.objectweb.fractal.julia.type.BasicComponentType(
                new org.objectweb.fractal.api.type.InterfaceType [] {    
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                      "component", "org.objectweb.fractal.api.Component", false, false, false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                      "binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                      "super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                      "lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                      "name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),  
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                      "component-interface", "org.ow2.frascati.factory.core.instance.interfaces.ScaInterface", false, false, false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                      "plugins", "org.ow2.frascati.factory.core.instance.interfaces.ScaInterface", true, false, true),
                  });
    // The interceptor is added to the controller list only after all four lookups, so it can never
    // be chosen to back a control interface. Calls through "component-interface" go to the
    // interceptor, which forwards them to the content set as its delegate; a null content leaves
    // that delegate null.
    org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceInterceptorLC1a2eb783 interceptor; 
      ic.controllers.add(interceptor = new org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceInterceptorLC1a2eb783());
        ((org.objectweb.fractal.julia.Interceptor)interceptor).setFcItfDelegate(content);   
    
    org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceFcItf _this_component_interface = 
      new org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceFcItf(
        _this_weaveableO, 
        "component-interface", 
        new org.objectweb.fractal.julia.type.BasicInterfaceType(
          "component-interface", "org.ow2.frascati.factory.core.instance.interfaces.ScaInterface", false, false, false), false, interceptor);
    ic.interfaces.put("component-interface", _this_component_interface);
    // The internal view of "component-interface" has its type flagged as client and the interface
    // object flagged internal. It goes into internalInterfaces and shares the same interceptor as
    // the external view.
    org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceFcItf _this_component_interfaceI = 
      new org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceFcItf(
        _this_weaveableO, 
        "component-interface", 
        new org.objectweb.fractal.julia.type.BasicInterfaceType(
          "component-interface", "org.ow2.frascati.factory.core.instance.interfaces.ScaInterface", true, false, false), true, interceptor);
    ic.internalInterfaces.put("component-interface", _this_component_interfaceI);
    // Both "plugins" interfaces are registered under the "/collection/plugins" key rather than the
    // plain name. Neither has an implementation object yet. The internal one flips isClient to
    // false, mirroring how the external client collection appears from inside the component.
    org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceFcItf _this_plugins = 
      new org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceFcItf(
        _this_weaveableO, 
        "/collection/plugins", 
        new org.objectweb.fractal.julia.type.BasicInterfaceType(
          "plugins", "org.ow2.frascati.factory.core.instance.interfaces.ScaInterface", true, false, true), false, null);
    ic.interfaces.put("/collection/plugins", _this_plugins);
    org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceFcItf _this_pluginsI = 
      new org.ow2.frascati.factory.core.instance.interfaces.ScaInterfaceFcItf(
        _this_weaveableO, 
        "/collection/plugins", 
        new org.objectweb.fractal.julia.type.BasicInterfaceType(
          "plugins", "org.ow2.frascati.factory.core.instance.interfaces.ScaInterface", false, false, true), true, null);
    ic.internalInterfaces.put("/collection/plugins", _this_pluginsI);

    // Initialisation runs last so that each controller sees the complete context, including the
    // type and both interface maps. It covers every entry in the list, the interceptor included if
    // it implements Controller.
    for (int i = 0; i < ic.controllers.size(); ++i) {
      controller = ic.controllers.get(i);
      if (controller instanceof org.objectweb.fractal.julia.Controller)
        ((org.objectweb.fractal.julia.Controller)controller).initFcController(ic);
    }

    return _this_weaveableO;
  }
}
