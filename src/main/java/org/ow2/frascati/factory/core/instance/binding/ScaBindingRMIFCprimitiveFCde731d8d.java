/*
 * Builds Fractal components whose content is a ScaBindingRMI object: the factory reports the
 * external type, the "primitive" controller description and the content class, and creates new
 * content. newFcInstance checks the content, creates five controller objects and collects them in
 * an InitializationContext. For each control interface it wraps the first controller implementing
 * it, or else the content, in a named interface object. It then adds a binding-protocol
 * interceptor and a binding-factory client interface, and calls initFcController on each
 * controller only after everything is registered, so each one sees the full set of interfaces.
 */
package org.ow2.frascati.factory.core.instance.binding;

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
import org.objectweb.fractal.bf.BindingFactoryFcItf;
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

public class ScaBindingRMIFCprimitiveFCde731d8d implements Factory {
  
  /**
   * Lists only the functional interfaces: the server interface "binding-protocol" and the client
   * interface "binding-factory", marked as client by the first boolean. The control interfaces
   * appear only in the fuller type built inside newFcInstance.
   */
  public Type getFcInstanceType() {
    try {
      return new BasicComponentType
        ( new InterfaceType [] {
          new BasicInterfaceType
            ( "binding-protocol",
              "org.ow2.frascati.factory.core.instance.binding.ScaBindingProtocol",
              false, false, false),
          new BasicInterfaceType
            ( "binding-factory",
              "org.objectweb.fractal.bf.BindingFactory",
              true, false, false)
        });
    } catch (org.objectweb.fractal.api.factory.InstantiationException _e) {
      // getFcInstanceType declares no checked exception, so an InstantiationException from the
      // type constructors is rethrown wrapped in an unchecked exception.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(_e);
    }
  }

  public Object getFcControllerDesc() {
    return "primitive";
  }

  public Object getFcContentDesc() {
    return "org.ow2.frascati.factory.core.instance.binding.ScaBindingRMI";
  }

  public Object newFcContent() {
    return new ScaBindingRMI();
  }

  /**
   * Creates fresh content and delegates to the overload, so both paths run the same checks and
   * assembly.
   */
  public Component newFcInstance()
    throws org.objectweb.fractal.api.factory.InstantiationException {
    Object _content = newFcContent();
    return newFcInstance(_content);
  }

  public Component newFcInstance(final Object _content)
    throws org.objectweb.fractal.api.factory.InstantiationException {

    // A null content passes both checks. It is then stored as null, and the controller lookups
    // below can no longer fall back to it.
    if ((_content != null) && !(_content instanceof ScaBindingProtocol)) {
      throw new org.objectweb.fractal.api.factory.InstantiationException(
        "org.ow2.frascati.factory.core.instance.binding.ScaBindingRMI should implement org.ow2.frascati.factory.core.instance.binding.ScaBindingProtocol"
      );
    }
    if ((_content != null) && !(_content instanceof BindingController)) {
      throw new org.objectweb.fractal.api.factory.InstantiationException(
        "org.ow2.frascati.factory.core.instance.binding.ScaBindingRMI should implement org.objectweb.fractal.api.control.BindingController"
      );
    }

    InitializationContext _initializationContext = 
      new InitializationContext()
    ;
    _initializationContext.controllers =
      new ArrayList  <Object>()
    ;
    _initializationContext.interfaces =
      new HashMap  <String,Object>()
    ;
    _initializationContext.internalInterfaces =
      new HashMap  <String,Object>()
    ;
    // The content and the controller description are published under these keys so that the
    // controllers can read them when they are initialized.
    _initializationContext.interfaces.put("/content",_content);
    _initializationContext.interfaces.put("/controllerDesc","primitive");
    _initializationContext.content = _content;

    Object _tmp = null;
    Component _component = null;

    // Controllers are appended in this order, and each lookup loop below takes the first match in
    // list order. Reordering these blocks changes which object serves a control interface. After
    // the five blocks, _component holds the last listed controller that implements Component, or
    // null if none does.
    ComponentImpl _tmpComponent = new ComponentImpl();
    _initializationContext.controllers.add(_tmpComponent);
    if (_tmpComponent instanceof Component) {
      _component = (Component)_tmpComponent;
    }

    ContainerBindingControllerImpl _tmpContainerBindingController = new ContainerBindingControllerImpl();
    _initializationContext.controllers.add(_tmpContainerBindingController);
    if (_tmpContainerBindingController instanceof Component) {
      _component = (Component)_tmpContainerBindingController;
    }

    SuperControllerImpl _tmpContentController = new SuperControllerImpl();
    _initializationContext.controllers.add(_tmpContentController);
    if (_tmpContentController instanceof Component) {
      _component = (Component)_tmpContentController;
    }

    LifeCycleControllerImpl _tmpLifeCycleController = new LifeCycleControllerImpl();
    _initializationContext.controllers.add(_tmpLifeCycleController);
    if (_tmpLifeCycleController instanceof Component) {
      _component = (Component)_tmpLifeCycleController;
    }
  
    NameControllerImpl _tmpNameController = new NameControllerImpl();
    _initializationContext.controllers.add(_tmpNameController);
    if (_tmpNameController instanceof Component) {
      _component = (Component)_tmpNameController;
    }
  
    BasicInterfaceType _t;
  
    _t = new BasicInterfaceType
      ( "component", "org.objectweb.fractal.api.Component", false, false,
        false);
    // The component interface uses _component both as its owner and as its implementation.
    // _component is then replaced by this wrapper, so every later interface names the wrapper as
    // its owner, and it is also the value returned.
    Object _i = new ComponentFcItf
      ( _component, "component", _t, false, _component);
    _component = (Component)_i;
    _initializationContext.interfaces.put("component", _i);

    // Find the controller implementing BindingController
    for (int i = 0; i < _initializationContext.controllers.size(); i++) {
      _tmp = _initializationContext.controllers.get(i);
      if (_tmp instanceof BindingController) {
        break;
      }
      _tmp = null;
    }
    if ((_tmp == null)) {
      if (_content instanceof BindingController) {
        _tmp = _content;
      } else {
      throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.api.control.BindingController");
      }
    }

    _t = new BasicInterfaceType
      ( "binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false,
        false);
    // The false argument marks this as an external interface, visible from outside the component.
    _i = new BindingControllerFcItf
      ( _component, "binding-controller", _t, false, _tmp);
    _initializationContext.interfaces.put("binding-controller", _i);

    // Find the controller implementing SuperControllerNotifier
    for (int i = 0; i < _initializationContext.controllers.size(); i++) {
      _tmp = _initializationContext.controllers.get(i);
      if (_tmp instanceof SuperControllerNotifier) {
        break;
      }
      _tmp = null;
    }
    if ((_tmp == null)) {
      if (_content instanceof SuperControllerNotifier) {
        _tmp = _content;
      } else {
      throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.content.SuperControllerNotifier");
      }
    }

    _t = new BasicInterfaceType
      ( "super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false,
        false);
    _i = new SuperControllerNotifierFcItf
      ( _component, "super-controller", _t, false, _tmp);
    _initializationContext.interfaces.put("super-controller", _i);

    // Find the controller implementing LifeCycleCoordinator
    for (int i = 0; i < _initializationContext.controllers.size(); i++) {
      _tmp = _initializationContext.controllers.get(i);
      if (_tmp instanceof LifeCycleCoordinator) {
        break;
      }
      _tmp = null;
    }
    if ((_tmp == null)) {
      if (_content instanceof LifeCycleCoordinator) {
        _tmp = _content;
      } else {
      throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator");
      }
    }

    _t = new BasicInterfaceType
      ( "lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false,
        false);
    _i = new LifeCycleCoordinatorFcItf
      ( _component, "lifecycle-controller", _t, false, _tmp);
    _initializationContext.interfaces.put("lifecycle-controller", _i);

    // Find the controller implementing NameController
    for (int i = 0; i < _initializationContext.controllers.size(); i++) {
      _tmp = _initializationContext.controllers.get(i);
      if (_tmp instanceof NameController) {
        break;
      }
      _tmp = null;
    }
    if ((_tmp == null)) {
      if (_content instanceof NameController) {
        _tmp = _content;
      } else {
      throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.api.control.NameController");
      }
    }

    _t = new BasicInterfaceType
      ( "name-controller", "org.objectweb.fractal.api.control.NameController", false, false,
        false);
    _i = new NameControllerFcItf
      ( _component, "name-controller", _t, false, _tmp);
    _initializationContext.interfaces.put("name-controller", _i);

    // The component type seen by the controllers lists the four control interfaces plus
    // "component" and the two functional interfaces. This differs from getFcInstanceType, which
    // lists only the functional ones.
    _initializationContext.type = new BasicComponentType
      ( new InterfaceType [] {
        new BasicInterfaceType
          ( "component",
            "org.objectweb.fractal.api.Component",
            false, false, false),
        new BasicInterfaceType
          ( "binding-controller",
            "org.objectweb.fractal.api.control.BindingController",
            false, false, false),
        new BasicInterfaceType
          ( "super-controller",
            "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
            false, false, false),
        new BasicInterfaceType
          ( "lifecycle-controller",
            "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
            false, false, false),
        new BasicInterfaceType
          ( "name-controller",
            "org.objectweb.fractal.api.control.NameController",
            false, false, false),
        new BasicInterfaceType
          ( "binding-protocol",
            "org.ow2.frascati.factory.core.instance.binding.ScaBindingProtocol",
            false, false, false),
        new BasicInterfaceType
          ( "binding-factory",
            "org.objectweb.fractal.bf.BindingFactory",
            true, false, false)
      });

    // The interceptor is added to the controller list after all the control-interface lookups, so
    // it can never be chosen as a controller there. It is still reached by the initialization loop
    // at the end if it implements Controller. Its delegate is the content, so calls on
    // binding-protocol pass through it to the ScaBindingRMI object.
    ScaBindingProtocolInterceptorLC1a2eb783 _ScaBindingProtocolInterceptorLC1a2eb783 = new ScaBindingProtocolInterceptorLC1a2eb783();
    _initializationContext.controllers.add(_ScaBindingProtocolInterceptorLC1a2eb783);
    ((Interceptor)_ScaBindingProtocolInterceptorLC1a2eb783)
      .setFcItfDelegate(_content);

    _t = new BasicInterfaceType
      ( "binding-protocol", "org.ow2.frascati.factory.core.instance.binding.ScaBindingProtocol", false, false,
        false);
    _i = new ScaBindingProtocolFcItf
      ( _component, "binding-protocol", _t, false, _ScaBindingProtocolInterceptorLC1a2eb783);
    _initializationContext.interfaces.put("binding-protocol", _i);
  
    // The internal counterpart carries the opposite client flag, true here against false for the
    // external one. Both interface objects share one interceptor as their target.
    _t = new BasicInterfaceType
      ( "binding-protocol", "org.ow2.frascati.factory.core.instance.binding.ScaBindingProtocol", true, false,
        false);
    _i = new ScaBindingProtocolFcItf
      ( _component, "binding-protocol", _t, true, _ScaBindingProtocolInterceptorLC1a2eb783);
    _initializationContext.internalInterfaces.put("binding-protocol", _i);
  
    // Both binding-factory interface objects start with a null target.
    Object _client = null;

    _t = new BasicInterfaceType
      ( "binding-factory", "org.objectweb.fractal.bf.BindingFactory", true, false,
        false);
    _i = new BindingFactoryFcItf
      ( _component, "binding-factory", _t, false, _client);
    _initializationContext.interfaces.put("binding-factory", _i);
  
    _t = new BasicInterfaceType
      ( "binding-factory", "org.objectweb.fractal.bf.BindingFactory", false, false,
        false);
    _i = new BindingFactoryFcItf
      ( _component, "binding-factory", _t, true, _client);
    _initializationContext.internalInterfaces.put("binding-factory", _i);
  
  
    // Initialize controllers
    for (int i = 0; i < _initializationContext.controllers.size(); i++) {
      _tmp = _initializationContext.controllers.get(i);
      if (_tmp instanceof Controller) {
        ((Controller) _tmp).initFcController(_initializationContext);
      }
    }

    // Returns the "component" interface wrapper, not a raw controller object.
    return _component;
  }
}
