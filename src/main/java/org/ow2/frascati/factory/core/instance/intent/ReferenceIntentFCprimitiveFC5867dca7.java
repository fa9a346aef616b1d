/*
 * Builds a Fractal primitive component around a ReferenceIntent content object through the juliac
 * Factory contract. The getFc* methods report the external type (a server "intent" interface and a
 * client "loader" interface), the "primitive" controller descriptor and the content class.
 * newFcInstance checks the content, fills one InitializationContext with five controllers, and
 * builds each control interface around the first controller in that list that implements it. It
 * then puts an interceptor between "intent" and the content, creates "loader" with no target, and
 * only after every interface and the full type are in the context calls initFcController on each
 * Controller. It returns the "component" interface as the handle to the new component.
 */
package org.ow2.frascati.factory.core.instance.intent;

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
import org.ow2.frascati.factory.core.dispatcher.ManagerFcItf;

/**
 * Stateless: each call to newFcInstance builds a fresh context, fresh controllers and fresh
 * interface objects, so instances share nothing through this factory.
 */
public class ReferenceIntentFCprimitiveFC5867dca7 implements Factory {

  /**
   * Per the Fractal BasicInterfaceType constructor, the booleans are client, optional and
   * collection, so "intent" is a mandatory single server interface and "loader" a mandatory single
   * client interface.
   */
  public Type getFcInstanceType() {
    try {
      return new BasicComponentType(
        new InterfaceType[] {
          new BasicInterfaceType("intent", "org.ow2.frascati.factory.core.instance.intent.ScaIntent", false, false, false),
          new BasicInterfaceType("loader", "org.ow2.frascati.factory.core.dispatcher.Manager", true, false, false)
        });
    } catch (InstantiationException e) {
      // The checked InstantiationException from BasicComponentType cannot escape this method's
      // signature, so it is wrapped in an unchecked juliac runtime exception.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }

  public Object getFcControllerDesc() {
    // Matches the "/controllerDesc" value stored in the context inside newFcInstance.
    return "primitive";
  }

  public Object getFcContentDesc() {
    return "org.ow2.frascati.factory.core.instance.intent.ReferenceIntent";
  }

  public Object newFcContent() {
    // A new content object per call, which the no-argument newFcInstance passes on, so components
    // made that way never share content.
    return new org.ow2.frascati.factory.core.instance.intent.ReferenceIntent();
  }

  public Component newFcInstance() throws InstantiationException {
    return newFcInstance(newFcContent());
  }

  /**
   * A null content passes both type checks below. It can still fail later if no controller
   * provides a control interface, and otherwise the interceptor gets a null delegate.
   */
  public Component newFcInstance(final Object contentInstance) throws InstantiationException {
    // Create instance
    if ((contentInstance != null) && !(contentInstance instanceof org.ow2.frascati.factory.core.instance.intent.ScaIntent)) {
      throw new InstantiationException(
        "org.ow2.frascati.factory.core.instance.intent.ReferenceIntent should implement org.ow2.frascati.factory.core.instance.intent.ScaIntent");
    }
    // The content must also implement BindingController; a wrong class fails here with a message
    // naming the missing interface.
    if ((contentInstance != null) && !(contentInstance instanceof BindingController)) {
      throw new InstantiationException(
        "org.ow2.frascati.factory.core.instance.intent.ReferenceIntent should implement org.objectweb.fractal.api.control.BindingController");
    }
    
    // Create context
    InitializationContext initializationContext = new InitializationContext();
    // The controllers list is ordered: the interface searches below and the final init loop both
    // walk it in insertion order.
    initializationContext.controllers = new ArrayList();
    initializationContext.interfaces = new HashMap();
    initializationContext.internalInterfaces = new HashMap();
    // The content and the controller descriptor share the interfaces map with the real interfaces,
    // under keys that none of the interfaces built here use.
    initializationContext.interfaces.put("/content", contentInstance);
    initializationContext.interfaces.put("/controllerDesc", "primitive");
    initializationContext.content = contentInstance;
    
    // Create and initialize controllers
    Component compItf = null;
    Object controller = null;
    ComponentImpl componentitfem;
    ComponentFcItf componentem;
    ContainerBindingControllerImpl containerbindingcontrolleritfem;
    SuperControllerImpl supercontrolleritfem;
    LifeCycleControllerImpl lifecyclecontrolleritfem;
    NameControllerImpl namecontrolleritfem;
    ScaIntentInterceptorLC1a2eb783 scaintentinterceptorlc1a2eb783is;
    ScaIntentFcItf intentem;
    Object loaderdelegate;
    ManagerFcItf loaderem;

    // Create component controller
    initializationContext.controllers.add(componentitfem = new ComponentImpl());
    // If more than one controller implements Component, the last one created wins, because each
    // later check overwrites compItf; if none does, compItf stays null and the "component"
    // interface is built with a null owner and target.
    if (componentitfem instanceof Component) compItf = (Component) componentitfem;

    // Create binding controller
    initializationContext.controllers.add(containerbindingcontrolleritfem = new ContainerBindingControllerImpl());
    if (containerbindingcontrolleritfem instanceof Component) compItf = (Component) containerbindingcontrolleritfem;

    // Create super controller
    initializationContext.controllers.add(supercontrolleritfem = new SuperControllerImpl());
    if (supercontrolleritfem instanceof Component) compItf = (Component) supercontrolleritfem;

    // Create lifecycle controller
    initializationContext.controllers.add(lifecyclecontrolleritfem = new LifeCycleControllerImpl());
    if (lifecyclecontrolleritfem instanceof Component) compItf = (Component) lifecyclecontrolleritfem;

    // Create name controller
    initializationContext.controllers.add(namecontrolleritfem = new NameControllerImpl());
    if (namecontrolleritfem instanceof Component) compItf = (Component) namecontrolleritfem;
    
    // Create interface 'component'
    controller = null;
    // The "component" interface both belongs to and delegates to the implementation chosen above.
    componentem = new ComponentFcItf(compItf, "component",
      new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
      false,
      (Object) compItf);
    // From here compItf is the external "component" interface object, not the implementation;
    // every later interface uses it as owner, and it is the returned value.
    compItf = (Component) componentem;
    initializationContext.interfaces.put("component", componentem);

    // Create interface 'binding-controller'
    controller = null;
    // Takes the first controller in list order that implements BindingController; for example, if
    // two controllers matched, the earlier-created one is used. Only when none matches does the
    // content itself serve, and if the content does not match either, creation fails.
    for(int i=0; i < initializationContext.controllers.size(); i++) {
      controller = initializationContext.controllers.get(i);
      if (controller instanceof BindingController) break;
      controller = null;
    }
    if (controller == null) {
      if (contentInstance instanceof BindingController) {
        controller = contentInstance;
      } else {
        throw new InstantiationException("No such controller implementing org.objectweb.fractal.api.control.BindingController");
      }
    }
    // Bound to whatever the search found, so calls on "binding-controller" go either to a membrane
    // controller or to the content.
    BindingControllerFcItf bindingcontrolleritfem = new BindingControllerFcItf(compItf, "binding-controller",
      new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
      false,
      controller);
    initializationContext.interfaces.put("binding-controller", bindingcontrolleritfem);

    // Create interface 'super-controller'
    controller = null;
    // Same first-match search for SuperControllerNotifier; the interceptor is only added to the
    // list later, so it can never be picked here or in the next two searches.
    for(int i=0; i < initializationContext.controllers.size(); i++) {
      controller = initializationContext.controllers.get(i);
      if (controller instanceof SuperControllerNotifier) break;
      controller = null;
    }
    if (controller == null) {
      if (contentInstance instanceof SuperControllerNotifier) {
        controller = contentInstance;
      } else {
        throw new InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.content.SuperControllerNotifier");
      }
    }
    SuperControllerNotifierFcItf supercontrollernotifieritfem = new SuperControllerNotifierFcItf(compItf, "super-controller",
      new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
      false,
      controller);
    initializationContext.interfaces.put("super-controller", supercontrollernotifieritfem);

    // Create interface 'lifecycle-controller'
    controller = null;
    // First-match search for LifeCycleCoordinator, falling back to the content, else
    // InstantiationException.
    for(int i=0; i < initializationContext.controllers.size(); i++) {
      controller = initializationContext.controllers.get(i);
      if (controller instanceof LifeCycleCoordinator) break;
      controller = null;
    }
    if (controller == null) {
      if (contentInstance instanceof LifeCycleCoordinator) {
        controller = contentInstance;
      } else {
        throw new InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator");
      }
    }
    LifeCycleCoordinatorFcItf lifecyclecontroller = new LifeCycleCoordinatorFcItf(compItf, "lifecycle-controller",
      new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
      false,
      controller);
    initializationContext.interfaces.put("lifecycle-controller", lifecyclecontroller);

    // Create interface 'name-controller'
    controller = null;
    // First-match search for NameController, with the same content fallback and failure.
    for(int i=0; i < initializationContext.controllers.size(); i++) {
      controller = initializationContext.controllers.get(i);
      if (controller instanceof NameController) break;
      controller = null;
    }
    if (controller == null) {
      if (contentInstance instanceof NameController) {
        controller = contentInstance;
      } else {
        throw new InstantiationException("No such controller implementing org.objectweb.fractal.api.control.NameController");
      }
    }
    NameControllerFcItf namecontrolleritfem2 = new NameControllerFcItf(compItf, "name-controller",
      new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
      false,
      controller);
    initializationContext.interfaces.put("name-controller", namecontrolleritfem2);

    // Create component type
    initializationContext.type = new BasicComponentType(
      new InterfaceType[] {
          new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
          new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
          new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
          new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
          new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
          new BasicInterfaceType("intent", "org.ow2.frascati.factory.core.instance.intent.ScaIntent", false, false, false),
          new BasicInterfaceType("loader", "org.ow2.frascati.factory.core.dispatcher.Manager", true, false, false)
      });

    // Create membrane
    // Interceptor 'intent'
    scaintentinterceptorlc1a2eb783is = new ScaIntentInterceptorLC1a2eb783();
    // Adding the interceptor to the controllers list lets the final loop initialise it as well,
    // provided it implements Controller.
    initializationContext.controllers.add(scaintentinterceptorlc1a2eb783is);
    ((Interceptor) scaintentinterceptorlc1a2eb783is).setFcItfDelegate(contentInstance);
    // Server interface 'intent'
    controller = null;
    // Callers of the external "intent" interface reach the interceptor, which then forwards to the
    // content set as its delegate just above.
    intentem = new ScaIntentFcItf(compItf, "intent",
      new BasicInterfaceType("intent", "org.ow2.frascati.factory.core.instance.intent.ScaIntent", false, false, false),
      false,
      (Object) scaintentinterceptorlc1a2eb783is);
    // The internal "intent" twin has the client flag and the internal flag set, yet shares the
    // same interceptor, so both views end up at the same content.
    initializationContext.interfaces.put("intent", intentem);
    // Internal interface 'intent'
    intentem = new ScaIntentFcItf(compItf, "intent",
      new BasicInterfaceType("intent", "org.ow2.frascati.factory.core.instance.intent.ScaIntent", true, false, false),
      true,
      (Object) scaintentinterceptorlc1a2eb783is);
    initializationContext.internalInterfaces.put("intent", intentem);
    // Client interface 'loader'
    controller = null;
    // A null target: "loader" leads nowhere until it is bound, which is left to the binding
    // controller after creation.
    loaderdelegate = null;
    loaderem = new ManagerFcItf(compItf, "loader",
      new BasicInterfaceType("loader", "org.ow2.frascati.factory.core.dispatcher.Manager", true, false, false),
      false,
      loaderdelegate);
    // The external view is typed as client and the internal view below as server, the reversed
    // flag being how the inside of the membrane sees the same interface.
    initializationContext.interfaces.put("loader", loaderem);
    // Internal interface 'loader'
    loaderem = new ManagerFcItf(compItf, "loader",
      new BasicInterfaceType("loader", "org.ow2.frascati.factory.core.dispatcher.Manager", false, false, false),
      true,
      loaderdelegate);
    initializationContext.internalInterfaces.put("loader", loaderem);

    // Initialize Fractal controllers
    for (int i = 0; i < initializationContext.controllers.size(); i++) {
      Object membraneController = initializationContext.controllers.get(i);
      if (membraneController instanceof Controller) ((Controller) membraneController).initFcController (initializationContext);
    }

    // Returns the "component" interface built above, or null if no controller implemented
    // Component.
    return compItf;
  }
}
