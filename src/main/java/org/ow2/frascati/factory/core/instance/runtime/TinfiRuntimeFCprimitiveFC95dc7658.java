/*
 * Builds a Fractal primitive component whose content implements RuntimeFactory, exposing one
 * server business interface named "runtime". newFcInstance(Object) validates the content and
 * registers five controllers in an InitializationContext. It wraps each control interface around
 * the first controller of the needed type, falling back to the content. An interceptor forwarding
 * to the content then backs the external and internal "runtime" interfaces. Finally every
 * Controller is initialized from that context, and the "component" interface object is returned.
 */
package org.ow2.frascati.factory.core.instance.runtime;

import java.util.ArrayList;
import java.util.HashMap;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.ComponentFcItf;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.BindingControllerFcItf;
import org.objectweb.fractal.api.control.NameControllerFcItf;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

/** 
 * Generated factory for component org.ow2.frascati.factory.core.instance.runtime.TinfiRuntime.
 */
public class TinfiRuntimeFCprimitiveFC95dc7658 implements org.objectweb.fractal.juliac.runtime.Factory {

  /**
   * Only the "runtime" business interface appears here; the full type with control interfaces is
   * built in newFcInstance. InstantiationException is wrapped unchecked because the method
   * declares no checked exception.
   */
  public Type getFcInstanceType() {
    try {
final InterfaceType[] bits = new InterfaceType[1];
bits[0] = new org.objectweb.fractal.julia.type.BasicInterfaceType("runtime", "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", false, false, false);
return new org.objectweb.fractal.julia.type.BasicComponentType(bits);
    } catch (InstantiationException e) {
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  public Object getFcControllerDesc() {
    return "primitive";
  }

  public Object getFcContentDesc() {
    return "org.ow2.frascati.factory.core.instance.runtime.TinfiRuntime";
  }

  public Object newFcContent() {
    // Constructing TinfiRuntime runs the Loader and TinfiRuntime constructors. Those set the
    // thread context class loader and the julia.config system property, and build an assembly
    // factory, so each call has those side effects.
    return new org.ow2.frascati.factory.core.instance.runtime.TinfiRuntime();
  }

  public Component newFcInstance() throws InstantiationException {
    return newFcInstance(newFcContent());
  }

  public Component newFcInstance(Object $$content) throws InstantiationException {
    // A null argument is let through. Any other object must implement RuntimeFactory, or creation
    // stops before any controller exists.
    if (($$content != null) && (!($$content instanceof org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory))) {
      throw new InstantiationException("org.ow2.frascati.factory.core.instance.runtime.TinfiRuntime should implement org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory");
    }
    InitializationContext $ic = new InitializationContext();
    $ic.controllers = new ArrayList<Object>();
    $ic.interfaces = new HashMap<String, Object>();
    $ic.internalInterfaces = new HashMap<String, Object>();
$ic.interfaces.put("/content", $$content);
$ic.interfaces.put("/controllerDesc", "primitive");
$ic.content = $$content;
    Component $$res = null, $$i;
    Object $$scp = null;
    Object $$component=null;
    Object $$interceptor=null;
// These five controllers are added in a fixed order that the first-match loops rely on. $$res
// keeps the last one that is a Component, or null if none is.
$ic.controllers.add($$scp = new juliac.generated.ComponentImpl());
if ($$scp instanceof Component) $$res = (Component)$$scp;
$ic.controllers.add($$scp = new juliac.generated.ContainerBindingControllerImpl());
if ($$scp instanceof Component) $$res = (Component)$$scp;
$ic.controllers.add($$scp = new juliac.generated.SuperControllerImpl());
if ($$scp instanceof Component) $$res = (Component)$$scp;
$ic.controllers.add($$scp = new juliac.generated.LifeCycleControllerImpl());
if ($$scp instanceof Component) $$res = (Component)$$scp;
$ic.controllers.add($$scp = new juliac.generated.NameControllerImpl());
if ($$scp instanceof Component) $$res = (Component)$$scp;

    // Begin component container initialization
    $$component = new ComponentFcItf(
   	  $$res, 
   	  "component",
  	  new org.objectweb.fractal.julia.type.BasicInterfaceType(
    	"component",
    	"org.objectweb.fractal.api.Component", 
    	false,
    	false,
    	false),  
   	  false,
		  $$res
    );
    $ic.interfaces.put("component", $$component);
    
// Every interface object below is created with $$i as its owner, and $$i is the returned
// component.
$$i = (Component) $$component;
 

    // Begin initializing interface <binding-controller>
	for (int $$ctr=0 ;$$ctr<$ic.controllers.size();$$ctr++) {
	  // Each miss sets $$scp back to null, so after a full pass without a match the test below
	  // sees null rather than the last list element.
	  $$scp = $ic.controllers.get($$ctr);
	  if ( $$scp instanceof org.objectweb.fractal.api.control.BindingController) break;
	  else $$scp = null;
	}
    if ($$scp == null) {
	    // A null content fails this instanceof test too, so the missing controller is reported as
	    // an InstantiationException.
	    if ($$content instanceof org.objectweb.fractal.api.control.BindingController) $$scp = $$content;
        else throw new InstantiationException("No such controller implementing org.objectweb.fractal.api.control.BindingController");
    }
    $$component = new BindingControllerFcItf(
   	  $$i, 
   	  "binding-controller",
  	  new org.objectweb.fractal.julia.type.BasicInterfaceType(
    	"binding-controller",
    	"org.objectweb.fractal.api.control.BindingController", 
    	false,
    	false,
    	false),  
   	  false,
		  $$scp
    );
    $ic.interfaces.put("binding-controller", $$component);
    
    // Begin initializing interface <super-controller>
	for (int $$ctr=0 ;$$ctr<$ic.controllers.size();$$ctr++) {
	  $$scp = $ic.controllers.get($$ctr);
	  // Same lookup pattern, for SuperControllerNotifier.
	  if ( $$scp instanceof org.objectweb.fractal.julia.control.content.SuperControllerNotifier) break;
	  else $$scp = null;
	}
    if ($$scp == null) {
	    if ($$content instanceof org.objectweb.fractal.julia.control.content.SuperControllerNotifier) $$scp = $$content;
        else throw new InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.content.SuperControllerNotifier");
    }
    $$component = new org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(
   	  $$i, 
   	  "super-controller",
  	  new org.objectweb.fractal.julia.type.BasicInterfaceType(
    	"super-controller",
    	"org.objectweb.fractal.julia.control.content.SuperControllerNotifier", 
    	false,
    	false,
    	false),  
   	  false,
		  $$scp
    );
    $ic.interfaces.put("super-controller", $$component);
    
    // Begin initializing interface <lifecycle-controller>
	for (int $$ctr=0 ;$$ctr<$ic.controllers.size();$$ctr++) {
	  $$scp = $ic.controllers.get($$ctr);
	  // Same lookup pattern, for LifeCycleCoordinator.
	  if ( $$scp instanceof org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator) break;
	  else $$scp = null;
	}
    if ($$scp == null) {
	    if ($$content instanceof org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator) $$scp = $$content;
        else throw new InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator");
    }
    $$component = new org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(
   	  $$i, 
   	  "lifecycle-controller",
  	  new org.objectweb.fractal.julia.type.BasicInterfaceType(
    	"lifecycle-controller",
    	"org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", 
    	false,
    	false,
    	false),  
   	  false,
		  $$scp
    );
    $ic.interfaces.put("lifecycle-controller", $$component);
    
    // Begin initializing interface <name-controller>
	for (int $$ctr=0 ;$$ctr<$ic.controllers.size();$$ctr++) {
	  $$scp = $ic.controllers.get($$ctr);
	  // Same lookup pattern, for NameController. Because the interceptor is added only later,
	  // these lookups never return it.
	  if ( $$scp instanceof org.objectweb.fractal.api.control.NameController) break;
	  else $$scp = null;
	}
    if ($$scp == null) {
	    if ($$content instanceof org.objectweb.fractal.api.control.NameController) $$scp = $$content;
        else throw new InstantiationException("No such controller implementing org.objectweb.fractal.api.control.NameController");
    }
    $$component = new NameControllerFcItf(
   	  $$i, 
   	  "name-controller",
  	  new org.objectweb.fractal.julia.type.BasicInterfaceType(
    	"name-controller",
    	"org.objectweb.fractal.api.control.NameController", 
    	false,
    	false,
    	false),  
   	  false,
		  $$scp
    );
    $ic.interfaces.put("name-controller", $$component);
    
    // End initializing interface <name-controller>

    // Component type: control interfaces followed by the business interface
    final InterfaceType[] bits = new InterfaceType[6];
    // Index order matches the control interfaces created above, followed by the business interface
    // at index 5.
    bits[0] = new org.objectweb.fractal.julia.type.BasicInterfaceType("component","org.objectweb.fractal.api.Component", false, false, false);
    bits[1] = new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController", false, false, false);
    bits[2] = new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false);
    bits[3] = new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false);
    bits[4] = new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController", false, false, false);
    bits[5] = new org.objectweb.fractal.julia.type.BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", false, false, false);
    // The type is assigned before the final initialization pass, so controllers have it when
    // initFcController runs.
    $ic.type = new org.objectweb.fractal.julia.type.BasicComponentType(bits);
// Added after the lookups, the interceptor is reached only by the final initialization loop. Its
// delegate, set just below, is the content object.
org.ow2.frascati.factory.core.instance.runtime.RuntimeFactoryInterceptorLC1a2eb783 $$io = new org.ow2.frascati.factory.core.instance.runtime.RuntimeFactoryInterceptorLC1a2eb783();
$ic.controllers.add($$io);
((Interceptor) $$io).setFcItfDelegate($$content);
// Calls on the external "runtime" interface go to the interceptor, which forwards them to its
// delegate.
$$component = new org.ow2.frascati.factory.core.instance.runtime.RuntimeFactoryFcItf(
   	  $$i, 
   	  "runtime",
  	  new org.objectweb.fractal.julia.type.BasicInterfaceType(
    	"runtime",
    	"org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", 
    	false,
    	false,
    	false),  
   	  false,
		  $$io
    );
$ic.interfaces.put("runtime", $$component);
      // The internal copy has true for both the type's client flag and the interface's internal
      // flag. It is stored in a separate map, so the external "runtime" entry stays intact.
      $$component = new org.ow2.frascati.factory.core.instance.runtime.RuntimeFactoryFcItf(
   	  $$i, 
   	  "runtime",
  	  new org.objectweb.fractal.julia.type.BasicInterfaceType(
    	"runtime",
    	"org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", 
    	true,
    	false,
    	false),  
   	  true,
		  $$io
    );
      $ic.internalInterfaces.put("runtime", $$component);
// End component container initialization
for (int $$ctr=0 ;$$ctr<$ic.controllers.size();$$ctr++) {
	  $$scp = $ic.controllers.get($$ctr);
	  // This pass comes after all interfaces and the type are in the context. Each Controller is
	  // initialized in list order, and any InstantiationException propagates to the caller.
	  if ( $$scp instanceof org.objectweb.fractal.julia.Controller) ((org.objectweb.fractal.julia.Controller)$$scp).initFcController($ic);
}

    // Finalization of component initialization
    return $$i;
  }
}
