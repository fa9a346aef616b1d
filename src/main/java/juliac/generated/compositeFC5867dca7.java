/*
 * Builds a new composite component with no content object of its own: six controller objects, six
 * control interface references and the functional interfaces "intent" and "loader". The
 * no-argument newFcInstance takes content from newFcContent, which is null, and passes it to the
 * one-argument form. That form fills one InitializationContext step by step: the controller list,
 * a reference for each control interface pointing at the first object that implements it, the full
 * component type, and external and internal references for each functional interface. Only then
 * does it hand the finished context to each controller for initialization and return the component
 * reference.
 */
package juliac.generated;

import java.util.ArrayList;
import java.util.HashMap;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.ComponentFcItf;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.BindingControllerFcItf;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.ContentControllerFcItf;
import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.api.control.NameControllerFcItf;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.objectweb.fractal.juliac.runtime.RuntimeException;
import org.ow2.frascati.factory.core.dispatcher.ManagerFcItf;
import org.ow2.frascati.factory.core.instance.intent.ScaIntentFcItf;

/**
 * Factory for a composite that offers the server interface "intent" and requires the client
 * interface "loader". It creates no content object.
 */
public class compositeFC5867dca7 implements Factory {
    /**
     * Declares only the two functional interfaces; the control interfaces appear only in the full
     * type that newFcInstance builds for the context. Each call returns a new type object.
     */
    public Type getFcInstanceType () {
      try {
        // The flags after the signature are client, optional and collection, so "loader" is the
        // only client interface.
        return new BasicComponentType(new InterfaceType[] { new BasicInterfaceType("intent","org.ow2.frascati.factory.core.instance.intent.ScaIntent",false,false,false), new BasicInterfaceType("loader","org.ow2.frascati.factory.core.dispatcher.Manager",true,false,false) });
      } catch (InstantiationException e) {
        // Wrapped because getFcInstanceType declares no checked exception.
        throw new RuntimeException(e);
      }
    }

    /**
     * The same descriptor is stored under "/controllerDesc" in newFcInstance, so the two values
     * must stay equal.
     */
    public Object getFcControllerDesc () {
      return "composite";
    }

    /**
     * Null matches newFcContent, which creates no content object to describe.
     */
    public Object getFcContentDesc () {
      return null;
    }

    /**
     * Because this returns null, every controller interface looked up in newFcInstance must be
     * implemented by one of the six controller objects, or instantiation fails.
     */
    public Object newFcContent () {
      return null;
    }

    /**
     * This goes through newFcContent(), so content is always null on this path.
     */
    public Component newFcInstance () throws InstantiationException {
      return newFcInstance(newFcContent());
    }

    /**
     * Throws InstantiationException when a required controller interface is implemented neither by
     * a controller nor by the content.
     */
    public Component newFcInstance (Object content) throws InstantiationException {
      // This context is the only state shared between the steps below; the controllers receive it
      // once it is complete.
      InitializationContext ic = new InitializationContext();

      ic.controllers = new ArrayList();
      ic.interfaces = new HashMap();
      ic.internalInterfaces = new HashMap();
      // The slash-prefixed keys sit in the same map as the interface names, and content may be
      // stored here as a null value.
      ic.interfaces.put("/content",content);
      ic.interfaces.put("/controllerDesc","composite");

      // The content is kept both here and under "/content", so controllers can reach it either
      // way.
      ic.content = content;

      // Stays null until every control interface reference has been built.
      BasicComponentType type = null;
      Object result = null;
      Object arg;
      Object attr;
      Object attrctrl;
      // If none of the six controllers implements Component, this stays null and becomes both
      // owner and target of the component reference.
      Component componentItf = null;
      Object ce;
      // In the searches below the first controller implementing each interface wins. componentItf
      // keeps the last controller implementing Component.
      ce = new ComponentImpl();
      // List order sets both the search order for each controller interface and the order of
      // initFcController calls.
      ic.controllers.add(ce);
      if (ce instanceof Component) componentItf = (Component)ce;
      ce = new CompositeBindingControllerImpl();
      ic.controllers.add(ce);
      if (ce instanceof Component) componentItf = (Component)ce;
      ce = new ContentControllerImpl();
      ic.controllers.add(ce);
      if (ce instanceof Component) componentItf = (Component)ce;
      ce = new SuperControllerImpl();
      ic.controllers.add(ce);
      if (ce instanceof Component) componentItf = (Component)ce;
      ce = new CompositeLifeCycleControllerImpl();
      ic.controllers.add(ce);
      if (ce instanceof Component) componentItf = (Component)ce;
      ce = new NameControllerImpl();
      ic.controllers.add(ce);
      if (ce instanceof Component) componentItf = (Component)ce;
      // The false flag marks this as an external reference. Every reference built later uses
      // thisComponent as its owner.
      Component thisComponent = new ComponentFcItf(componentItf,"component",new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),false,componentItf);

      // Stored before the searches, so it is already in the map when controllers are initialized.
      ic.interfaces.put("component",thisComponent);

      for (int ctl = 0; ctl < ic.controllers.size(); ctl++) {
        result = ic.controllers.get(ctl);
        // Non-matching entries reset result, so after a pass with no match it is null and the
        // content is tried instead.
        if (! (result instanceof BindingController)) result = null;
        if (result != null) break;
      }

      if (result == null) {
        // Null content fails instanceof, so this throws unless a controller matched.
        if (! (content instanceof BindingController)) throw new InstantiationException("No such controller implementing org.objectweb.fractal.api.control.BindingController");
        result = content;
      }

      attrctrl = new BindingControllerFcItf(thisComponent,"binding-controller",new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),false,result);
      ic.interfaces.put("binding-controller",attrctrl);

      // For example, if the entries at index 0 and 1 are not ContentController and the entry at
      // index 2 is, result holds index 2 and the break skips entries 3 to 5.
      for (int ctl = 0; ctl < ic.controllers.size(); ctl++) {
        result = ic.controllers.get(ctl);
        if (! (result instanceof ContentController)) result = null;
        if (result != null) break;
      }

      if (result == null) {
        if (! (content instanceof ContentController)) throw new InstantiationException("No such controller implementing org.objectweb.fractal.api.control.ContentController");
        result = content;
      }

      // The reference delegates to whichever object the search chose, either a controller or the
      // content.
      attrctrl = new ContentControllerFcItf(thisComponent,"content-controller",new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false),false,result);
      ic.interfaces.put("content-controller",attrctrl);

      // The "super-controller" reference is typed with the Julia SuperControllerNotifier
      // interface, so a controller must implement that interface to be chosen.
      for (int ctl = 0; ctl < ic.controllers.size(); ctl++) {
        result = ic.controllers.get(ctl);
        if (! (result instanceof SuperControllerNotifier)) result = null;
        if (result != null) break;
      }

      if (result == null) {
        if (! (content instanceof SuperControllerNotifier)) throw new InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.content.SuperControllerNotifier");
        result = content;
      }

      attrctrl = new SuperControllerNotifierFcItf(thisComponent,"super-controller",new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),false,result);
      ic.interfaces.put("super-controller",attrctrl);

      // The "lifecycle-controller" reference needs a LifeCycleCoordinator, which the search below
      // looks for.
      for (int ctl = 0; ctl < ic.controllers.size(); ctl++) {
        result = ic.controllers.get(ctl);
        if (! (result instanceof LifeCycleCoordinator)) result = null;
        if (result != null) break;
      }

      if (result == null) {
        if (! (content instanceof LifeCycleCoordinator)) throw new InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator");
        result = content;
      }

      attrctrl = new LifeCycleCoordinatorFcItf(thisComponent,"lifecycle-controller",new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),false,result);
      ic.interfaces.put("lifecycle-controller",attrctrl);

      // The last search. When it finds no match and the content is null, instantiation fails after
      // five references are already in the map; the context is dropped and no controller is
      // initialized.
      for (int ctl = 0; ctl < ic.controllers.size(); ctl++) {
        result = ic.controllers.get(ctl);
        if (! (result instanceof NameController)) result = null;
        if (result != null) break;
      }

      if (result == null) {
        if (! (content instanceof NameController)) throw new InstantiationException("No such controller implementing org.objectweb.fractal.api.control.NameController");
        result = content;
      }

      attrctrl = new NameControllerFcItf(thisComponent,"name-controller",new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),false,result);
      ic.interfaces.put("name-controller",attrctrl);
      // The control interfaces come first, then "intent" and "loader" as in getFcInstanceType.
      // Keep both lists in step when adding an interface.
      type =  new BasicComponentType(new InterfaceType[] { new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false), new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false), new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false), new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false), new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false), new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false), new BasicInterfaceType("intent","org.ow2.frascati.factory.core.instance.intent.ScaIntent",false,false,false), new BasicInterfaceType("loader","org.ow2.frascati.factory.core.dispatcher.Manager",true,false,false) });
      // The type must be set here, because the controllers read it only in the initialization loop
      // at the end.
      ic.type = type;
      // "intent" targets the content, which is null when called through newFcInstance().
      arg = content;

      // The internal twin has the opposite client flag. "intent" is a server outside and a client
      // inside, and "loader" is the reverse.
      attr = new ScaIntentFcItf(thisComponent,"intent",new BasicInterfaceType("intent","org.ow2.frascati.factory.core.instance.intent.ScaIntent",false,false,false),false,arg);
      ic.interfaces.put("intent",attr);
      // The true fourth argument marks the reference as internal; it goes only into
      // internalInterfaces.
      result = new ScaIntentFcItf(thisComponent,"intent",new BasicInterfaceType("intent","org.ow2.frascati.factory.core.instance.intent.ScaIntent",true,false,false),true,arg);
      ic.internalInterfaces.put("intent",result);
      // "loader" starts with a null target; only "intent" receives the content.
      arg = null;

      // External "loader" is a client; its target stays null here.
      attr = new ManagerFcItf(thisComponent,"loader",new BasicInterfaceType("loader","org.ow2.frascati.factory.core.dispatcher.Manager",true,false,false),false,arg);
      ic.interfaces.put("loader",attr);
      // Internal twin of "loader", with the client flag cleared and marked internal.
      result = new ManagerFcItf(thisComponent,"loader",new BasicInterfaceType("loader","org.ow2.frascati.factory.core.dispatcher.Manager",false,false,false),true,arg);
      ic.internalInterfaces.put("loader",result);

      // Controllers are initialized only after the type and both interface maps are complete.
      // Objects that are not Controller instances are skipped.
      for (int i = 0; i < ic.controllers.size(); i++) {
        // Controllers are initialized in the order they were added, from ComponentImpl to
        // NameControllerImpl.
        attr = ic.controllers.get(i);
        if (attr instanceof Controller) {
          ((Controller)attr).initFcController(ic);
        }
      }

      // The same object stored under "component" in the interfaces map.
      return thisComponent;
    }
  }
