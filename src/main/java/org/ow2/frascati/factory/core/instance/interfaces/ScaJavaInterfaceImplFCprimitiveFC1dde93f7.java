/*
 * Builds Fractal primitive components around a ScaJavaInterfaceImpl, with a server
 * 'component-interface' of type ScaInterface and a client 'runtime' of type RuntimeFactory.
 * newFcInstance checks the content and registers five controllers in one shared
 * InitializationContext. It wraps each control interface around the first controller of the
 * matching kind, or else the content, and records the full component type. A lifecycle interceptor
 * then sits between 'component-interface' and the content, 'runtime' starts unbound, and finally
 * every controller is initialized from the shared context.
 */
package org.ow2.frascati.factory.core.instance.interfaces;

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
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactoryFcItf;

/**
 * Builds "primitive" components whose content is a ScaJavaInterfaceImpl, with a server "component-interface"
 * interface and a single, mandatory client "runtime".
 */
public class ScaJavaInterfaceImplFCprimitiveFC1dde93f7 implements Factory {

/**
 * Two slots: index 0 holds the server interface and index 1 the client, marked by the third
 * argument true. Both are mandatory and single.
 */
public Type getFcInstanceType() {
InterfaceType[] its = new InterfaceType[2];
try {
its[0] = new org.objectweb.fractal.julia.type.BasicInterfaceType("component-interface", "org.ow2.frascati.factory.core.instance.interfaces.ScaInterface", false, false, false);
its[1] = new org.objectweb.fractal.julia.type.BasicInterfaceType("runtime", "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", true, false, false);
return new org.objectweb.fractal.julia.type.BasicComponentType(its);
} catch (InstantiationException e) {
// The checked InstantiationException cannot leave this method, so it is rethrown unchecked.
throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
}
}

public Object getFcControllerDesc() {
return "primitive";
}

public Object getFcContentDesc() {
return "org.ow2.frascati.factory.core.instance.interfaces.ScaJavaInterfaceImpl";
}

public Object newFcContent() {
return new ScaJavaInterfaceImpl();
}

/**
 * Every call creates its own ScaJavaInterfaceImpl, so instances never share a "runtime" binding.
 */
public Component newFcInstance() throws InstantiationException {
return newFcInstance(newFcContent());
}

/**
 * Both checks pass a null content, because they only reject a non-null object of the wrong type.
 * With null content, any control interface that no controller provides fails its lookup, and the
 * interceptor delegates to null.
 */
public Component newFcInstance(Object content) throws InstantiationException {
if (content != null && !(content instanceof ScaInterface)) {
throw new InstantiationException("org.ow2.frascati.factory.core.instance.interfaces.ScaJavaInterfaceImpl should implement org.ow2.frascati.factory.core.instance.interfaces.ScaInterface");
}
// Lets the content stand in for the binding controller when no controller implements
// BindingController.
if (content != null && !(content instanceof BindingController)) {
throw new InstantiationException("org.ow2.frascati.factory.core.instance.interfaces.ScaJavaInterfaceImpl should implement org.objectweb.fractal.api.control.BindingController");
}
// The context is shared by all controllers and filled step by step before initFcController is
// called on them at the end.
InitializationContext _jac_ic = new InitializationContext();
_jac_ic.controllers = new ArrayList();
_jac_ic.interfaces = new HashMap();
_jac_ic.internalInterfaces = new HashMap();
// Content and controller descriptor share the map with the interfaces, under keys starting with
// '/'.
_jac_ic.interfaces.put("/content", content);
_jac_ic.interfaces.put("/controllerDesc", "primitive");

_jac_ic.content = content;
// _jac_nci holds each new controller in turn, so one kind of check serves all five.
// _jac_component_temp ends up as the last one that implements Component, or null if none does.
Object _jac_nci = null;
Component _jac_component_temp = null;
_jac_ic.controllers.add(_jac_nci = new ComponentImpl());
if (_jac_nci instanceof Component) {
_jac_component_temp = (Component) _jac_nci;
}
_jac_ic.controllers.add(_jac_nci = new ContainerBindingControllerImpl());
if (_jac_nci instanceof Component) {
_jac_component_temp = (Component) _jac_nci;
}
_jac_ic.controllers.add(_jac_nci = new SuperControllerImpl());
if (_jac_nci instanceof Component) {
_jac_component_temp = (Component) _jac_nci;
}
_jac_ic.controllers.add(_jac_nci = new LifeCycleControllerImpl());
if (_jac_nci instanceof Component) {
_jac_component_temp = (Component) _jac_nci;
}
_jac_ic.controllers.add(_jac_nci = new NameControllerImpl());
if (_jac_nci instanceof Component) {
_jac_component_temp = (Component) _jac_nci;
}

Object _jac_nci_item = null;
// The 'component' interface wraps that last Component-implementing controller as both owner and
// implementation. _jac_component then names the wrapper, which owns every later interface and is
// the returned value.
Component _jac_component_itf = new ComponentFcItf(_jac_component_temp, "component", 
new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), 
false, _jac_component_temp);
Component _jac_component = _jac_component_itf;
_jac_ic.interfaces.put("component", _jac_component_itf);
// The first controller in list order that implements BindingController wins. Setting _jac_nci_item
// back to null after each miss makes it null after the loop only when nothing matched.
for (int i = 0; i < _jac_ic.controllers.size(); i++) {
_jac_nci_item = (_jac_ic.controllers.get(i));
if (_jac_nci_item instanceof BindingController) {
break;
}
_jac_nci_item = null;
}
// The content is the fallback; if it does not implement the interface either, creation stops with
// InstantiationException.
if (_jac_nci_item == null) {
if (!(content instanceof BindingController)) {
throw new InstantiationException("No such controller implementing org.objectweb.fractal.api.control.BindingController");
}
_jac_nci_item = content;
}
BindingControllerFcItf _jac_binding_controller_itf = new BindingControllerFcItf(_jac_component, "binding-controller", 
new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), 
false, _jac_nci_item);
_jac_ic.interfaces.put("binding-controller", _jac_binding_controller_itf);
// Same search and fallback for SuperControllerNotifier; the lifecycle and name controllers below
// follow the same rule.
for (int i = 0; i < _jac_ic.controllers.size(); i++) {
_jac_nci_item = (_jac_ic.controllers.get(i));
if (_jac_nci_item instanceof SuperControllerNotifier) {
break;
}
_jac_nci_item = null;
}
if (_jac_nci_item == null) {
if (!(content instanceof SuperControllerNotifier)) {
throw new InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.content.SuperControllerNotifier");
}
_jac_nci_item = content;
}
SuperControllerNotifierFcItf _jac_super_controller_itf = new SuperControllerNotifierFcItf(_jac_component, "super-controller", 
new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), 
false, _jac_nci_item);
_jac_ic.interfaces.put("super-controller", _jac_super_controller_itf);
for (int i = 0; i < _jac_ic.controllers.size(); i++) {
_jac_nci_item = (_jac_ic.controllers.get(i));
if (_jac_nci_item instanceof LifeCycleCoordinator) {
break;
}
_jac_nci_item = null;
}
if (_jac_nci_item == null) {
if (!(content instanceof LifeCycleCoordinator)) {
throw new InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator");
}
_jac_nci_item = content;
}
LifeCycleCoordinatorFcItf _jac_lifecycle_controller_itf = new LifeCycleCoordinatorFcItf(_jac_component, "lifecycle-controller", 
new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), 
false, _jac_nci_item);
_jac_ic.interfaces.put("lifecycle-controller", _jac_lifecycle_controller_itf);
for (int i = 0; i < _jac_ic.controllers.size(); i++) {
_jac_nci_item = (_jac_ic.controllers.get(i));
if (_jac_nci_item instanceof NameController) {
break;
}
_jac_nci_item = null;
}
if (_jac_nci_item == null) {
if (!(content instanceof NameController)) {
throw new InstantiationException("No such controller implementing org.objectweb.fractal.api.control.NameController");
}
_jac_nci_item = content;
}
NameControllerFcItf _jac_name_controller_itf = new NameControllerFcItf(_jac_component, "name-controller", 
new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), 
false, _jac_nci_item);
_jac_ic.interfaces.put("name-controller", _jac_name_controller_itf);
// full component type: control interfaces followed by the business interfaces
_jac_ic.type = new BasicComponentType(new InterfaceType[]{
new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
new BasicInterfaceType("component-interface", "org.ow2.frascati.factory.core.instance.interfaces.ScaInterface", false, false, false),
new BasicInterfaceType("runtime", "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", true, false, false)});
// itf this_interceptor
ScaInterfaceInterceptorLC1a2eb783 interceptor = new ScaInterfaceInterceptorLC1a2eb783();
// Added to the controllers list so that the final loop initializes the interceptor too if it is a
// Controller. It forwards 'component-interface' calls to the content.
_jac_ic.controllers.add(interceptor);
((Interceptor) interceptor).setFcItfDelegate(content);
// <--- itf this_interceptor
// itf implementation
ScaInterfaceFcItf implementation_itf = new ScaInterfaceFcItf(_jac_component, "component-interface", 
new BasicInterfaceType("component-interface", "org.ow2.frascati.factory.core.instance.interfaces.ScaInterface", false, false, false), false, (org.ow2.frascati.factory.core.instance.interfaces.ScaInterface)interceptor);
// The external and internal 'component-interface' objects share one interceptor. The internal one
// flips the type's client flag to true and sets the internal flag.
_jac_ic.interfaces.put("component-interface", implementation_itf);
ScaInterfaceFcItf implementation_itf_internal = new ScaInterfaceFcItf(_jac_component, "component-interface", 
new BasicInterfaceType("component-interface", "org.ow2.frascati.factory.core.instance.interfaces.ScaInterface", true, false, false), true, (org.ow2.frascati.factory.core.instance.interfaces.ScaInterface)interceptor);
_jac_ic.internalInterfaces.put("component-interface", implementation_itf_internal);
// <--- itf implementation
// itf runtime
RuntimeFactoryFcItf runtime_itf = new RuntimeFactoryFcItf(_jac_component, "runtime", 
new BasicInterfaceType("runtime", "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", true, false, false), false, null);
// Both 'runtime' objects start with a null delegate, to be filled when the client interface is
// bound. The internal one carries a server type, with client flag false.
_jac_ic.interfaces.put("runtime", runtime_itf);
RuntimeFactoryFcItf runtime_itf_internal = new RuntimeFactoryFcItf(_jac_component, "runtime", 
new BasicInterfaceType("runtime", "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", false, false, false), true, null);
_jac_ic.internalInterfaces.put("runtime", runtime_itf_internal);
// <--- itf runtime
for (int i = 0; i < _jac_ic.controllers.size(); i++) {
// Runs after the type and all interfaces are in the context, so each controller's initFcController
// sees them complete; the interceptor, added last, is reached last.
_jac_nci_item = (_jac_ic.controllers.get(i));
if (_jac_nci_item instanceof Controller) {
((Controller) _jac_nci_item).initFcController(_jac_ic);
}
}
// Returns the 'component' wrapper rather than the raw controller.
return _jac_component;
}
}
