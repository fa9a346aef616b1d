/*
 * Assembles one primitive component around a ScaBindingSwitch content. newFcInstance checks the
 * content's types and registers five controllers in an InitializationContext. It then creates an
 * interface object for each control role by taking the first controller of the needed type,
 * falling back to the content. Next it adds the full component type, an interceptor between the
 * "binding" interface and the content, and the "bindings" collection interfaces with no target.
 * Finally it initializes every Controller with the filled context. A role that neither a
 * controller nor the content provides ends in InstantiationException.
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

/**
 * Builds "primitive" components whose content is a ScaBindingSwitch, with a server
 * "binding" interface and a client collection "bindings" of the same signature.
 */
public class ScaBindingSwitchFCprimitiveFC24c0f835 implements Factory {

/**
 * Business interfaces only: server "binding" plus client, mandatory, collection
 * "bindings". The five control interfaces appear only in the full type that newFcInstance
 * builds.
 */
public Type getFcInstanceType() {
// The array length counts the business interfaces only; the control interfaces are not listed
// here.
InterfaceType[] its = new InterfaceType[2];
try {
// Server, mandatory and single, so one object serves every caller of "binding".
its[0] = new org.objectweb.fractal.julia.type.BasicInterfaceType("binding", "org.ow2.frascati.factory.core.instance.binding.ScaBindingProcess", false, false, false);
its[1] = new org.objectweb.fractal.julia.type.BasicInterfaceType("bindings", "org.ow2.frascati.factory.core.instance.binding.ScaBindingProtocol", true, false, true);
// Built afresh on each call, so callers never share the returned type object.
return new org.objectweb.fractal.julia.type.BasicComponentType(its);
} catch (InstantiationException e) {
// The checked InstantiationException is rethrown unchecked because this method declares none.
throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
}
}

/**
 * The same "primitive" value newFcInstance stores under "/controllerDesc".
 */
public Object getFcControllerDesc() {
return "primitive";
}

/**
 * Only a class name string; newFcContent is what actually instantiates the class.
 */
public Object getFcContentDesc() {
return "org.ow2.frascati.factory.core.instance.binding.ScaBindingSwitch";
}

/**
 * Each call returns a new ScaBindingSwitch made with its no-argument constructor.
 */
public Object newFcContent() {
return new ScaBindingSwitch();
}

/**
 * Every call creates its own content object, so instances never share one.
 */
public Component newFcInstance() throws InstantiationException {
return newFcInstance(newFcContent());
}

/**
 * content may be null. Both type checks let null through, and null then fails only if a controller
 * lookup below has to fall back to the content.
 */
public Component newFcInstance(Object content) throws InstantiationException {
// Checking ScaBindingProcess here means the cast in the interceptor's setFcItfDelegate further
// down cannot fail with ClassCastException.
if (content != null && !(content instanceof ScaBindingProcess)) {
throw new InstantiationException("org.ow2.frascati.factory.core.instance.binding.ScaBindingSwitch should implement org.ow2.frascati.factory.core.instance.binding.ScaBindingProcess");
}
// A non-null content that is not a BindingController is rejected here, whether or not a registered
// controller would provide that role.
if (content != null && !(content instanceof BindingController)) {
throw new InstantiationException("org.ow2.frascati.factory.core.instance.binding.ScaBindingSwitch should implement org.objectweb.fractal.api.control.BindingController");
}
// The context collects what initFcController receives: controllers, external and internal
// interfaces keyed by name, the content and, later, the full type.
InitializationContext _jac_ic = new InitializationContext();
_jac_ic.controllers = new ArrayList();
_jac_ic.interfaces = new HashMap();
_jac_ic.internalInterfaces = new HashMap();
// The content is stored under "/content" even when it is null.
_jac_ic.interfaces.put("/content", content);
// The same "primitive" value that getFcControllerDesc returns.
_jac_ic.interfaces.put("/controllerDesc", "primitive");

_jac_ic.content = content;
// Holds each newly created controller so it can be tested for Component right after being added.
Object _jac_nci = null;
Component _jac_component_temp = null;
// Registration order is also the order in which initFcController runs at the end.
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

// Reused by every search below, first as the candidate under test and then as the chosen target.
Object _jac_nci_item = null;
// Backed by the last registered controller that implements Component, or by null if none does.
Component _jac_component_itf = new ComponentFcItf(_jac_component_temp, "component", 
new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), 
false, _jac_component_temp);
// All other interface objects are given this "component" interface object as their owner, not a
// controller.
Component _jac_component = _jac_component_itf;
_jac_ic.interfaces.put("component", _jac_component_itf);
// Takes the first controller implementing BindingController. Resetting to null after each miss
// means a failed search ends with null, so the content is tried instead, else instantiation fails.
for (int i = 0; i < _jac_ic.controllers.size(); i++) {
// Searches in registration order, so when several controllers qualify, the earliest registered one
// wins.
_jac_nci_item = (_jac_ic.controllers.get(i));
if (_jac_nci_item instanceof BindingController) {
break;
}
_jac_nci_item = null;
}
if (_jac_nci_item == null) {
if (!(content instanceof BindingController)) {
throw new InstantiationException("No such controller implementing org.objectweb.fractal.api.control.BindingController");
}
_jac_nci_item = content;
}
// The interface object takes the chosen controller or content as its target and _jac_component as
// its owner.
BindingControllerFcItf _jac_binding_controller_itf = new BindingControllerFcItf(_jac_component, "binding-controller", 
new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), 
false, _jac_nci_item);
_jac_ic.interfaces.put("binding-controller", _jac_binding_controller_itf);
// Same first-match search and content fallback, this time for the SuperControllerNotifier behind
// "super-controller".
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
// Same search for LifeCycleCoordinator; the interceptor joins the controllers list only after all
// four searches, so it is never a candidate in them.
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
// Same search for NameController, the last of the four role lookups.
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
// At this point the interfaces map holds "component" and the four control interfaces; the business
// interfaces follow.
_jac_ic.interfaces.put("name-controller", _jac_name_controller_itf);
// full component type: control interfaces followed by the business interfaces
_jac_ic.type = new BasicComponentType(new InterfaceType[]{
new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
new BasicInterfaceType("binding", "org.ow2.frascati.factory.core.instance.binding.ScaBindingProcess", false, false, false),
new BasicInterfaceType("bindings", "org.ow2.frascati.factory.core.instance.binding.ScaBindingProtocol", true, false, true)});
// itf this_interceptor
ScaBindingProcessInterceptorLC1a2eb783 interceptor = new ScaBindingProcessInterceptorLC1a2eb783();
// Added after the five controllers, so it is initialized last. Its calls are forwarded to the
// content.
_jac_ic.controllers.add(interceptor);
((Interceptor) interceptor).setFcItfDelegate(content);
// <--- itf this_interceptor
// itf implementation
ScaBindingProcessFcItf implementation_itf = new ScaBindingProcessFcItf(_jac_component, "binding", 
new BasicInterfaceType("binding", "org.ow2.frascati.factory.core.instance.binding.ScaBindingProcess", false, false, false), false, (org.ow2.frascati.factory.core.instance.binding.ScaBindingProcess)interceptor);
// Outside calls travel through this interface object to the interceptor and from there to the
// content; with null content the interceptor's delegate is null, so such a call throws
// NullPointerException after enterFc.
_jac_ic.interfaces.put("binding", implementation_itf);
// The internal view of the same interface has the client flag flipped to true.
ScaBindingProcessFcItf implementation_itf_internal = new ScaBindingProcessFcItf(_jac_component, "binding", 
new BasicInterfaceType("binding", "org.ow2.frascati.factory.core.instance.binding.ScaBindingProcess", true, false, false), true, (org.ow2.frascati.factory.core.instance.binding.ScaBindingProcess)interceptor);
// The internal view shares the same interceptor, so calls made from inside the component are
// bracketed the same way.
_jac_ic.internalInterfaces.put("binding", implementation_itf_internal);
// <--- itf implementation
// itf implementations
ScaBindingProtocolFcItf implementations_itf = new ScaBindingProtocolFcItf(_jac_component, "/collection/bindings", 
new BasicInterfaceType("bindings", "org.ow2.frascati.factory.core.instance.binding.ScaBindingProtocol", true, false, true), false, null);
// Stored under "/collection/bindings" rather than "bindings", with a null target, so any call
// through it throws NullPointerException from the null check.
_jac_ic.interfaces.put("/collection/bindings", implementations_itf);
// Internal view of the collection: its client flag is false where the external one is true, the
// reverse of the "binding" pair.
ScaBindingProtocolFcItf implementations_itf_internal = new ScaBindingProtocolFcItf(_jac_component, "/collection/bindings", 
new BasicInterfaceType("bindings", "org.ow2.frascati.factory.core.instance.binding.ScaBindingProtocol", false, false, true), true, null);
_jac_ic.internalInterfaces.put("/collection/bindings", implementations_itf_internal);
// <--- itf implementations
for (int i = 0; i < _jac_ic.controllers.size(); i++) {
// Every interface and the type must be in the context before this loop, since each Controller
// receives the context only here; objects that are not Controllers are skipped.
_jac_nci_item = (_jac_ic.controllers.get(i));
if (_jac_nci_item instanceof Controller) {
((Controller) _jac_nci_item).initFcController(_jac_ic);
}
}
// Callers receive the "component" interface, not a controller object.
return _jac_component;
}
}
