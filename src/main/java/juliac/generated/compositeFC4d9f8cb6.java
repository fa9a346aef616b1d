/*
 * Assembles a Fractal composite component from Julia runtime classes. getFcInstanceType describes
 * four functional interfaces. newFcInstance creates six controller objects and wraps each
 * controller role, and each functional interface, in an interface object stored by name in one
 * shared InitializationContext. It then hands that context to every controller. The no-argument
 * newFcInstance passes the null from newFcContent, so every controller role must be found among
 * the six controller objects. The context must be fully filled, including ic.type, before the
 * final initFcController loop, because that is when the controllers receive it.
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
import org.ow2.frascati.factory.core.instance.assembly.ScaAssemblyFcItf;
import org.ow2.frascati.factory.core.instance.runtime.RuntimeFactoryFcItf;
import org.ow2.frascati.factory.core.parser.Sca2EcoreFcItf;

/**
 * Holds no fields, so every newFcInstance call builds a separate component with its own
 * controllers and context.
 */
public class compositeFC4d9f8cb6 implements Factory {
    public Type getFcInstanceType () {
      try {
        // Only "load" has isClient false and is a server interface; "model", "assembly" and
        // "runtime" are client interfaces, each mandatory and singleton because the last two flags
        // are false.
        return new BasicComponentType(new InterfaceType[] { new BasicInterfaceType("load","org.ow2.frascati.factory.core.dispatcher.Manager",false,false,false), new BasicInterfaceType("model","org.ow2.frascati.factory.core.parser.Sca2Ecore",true,false,false), new BasicInterfaceType("assembly","org.ow2.frascati.factory.core.instance.assembly.ScaAssembly",true,false,false), new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",true,false,false) });
      } catch (InstantiationException e) {
        // getFcInstanceType declares no checked exception, so the checked InstantiationException
        // is rethrown wrapped in the juliac runtime exception.
        throw new RuntimeException(e);
      }
    }

    public Object getFcControllerDesc () {
      // The same descriptor string is stored under "/controllerDesc" in the initialization
      // context.
      return "composite";
    }

    public Object getFcContentDesc () {
      return null;
    }

    public Object newFcContent () {
      return null;
    }

    public Component newFcInstance () throws InstantiationException {
      // newFcContent returns null, so this builds a composite with no content object.
      return newFcInstance(newFcContent());
    }

    public Component newFcInstance (Object content) throws InstantiationException {
      InitializationContext ic = new InitializationContext();

      ic.controllers = new ArrayList();
      ic.interfaces = new HashMap();
      ic.internalInterfaces = new HashMap();
      // HashMap accepts null values, so "/content" is present even when content is null.
      ic.interfaces.put("/content",content);
      ic.interfaces.put("/controllerDesc","composite");

      ic.content = content;

      BasicComponentType type = null;
      Object result = null;
      Object arg;
      Object attr;
      Object attrctrl;
      Component componentItf = null;
      Object ce;
      // After these six blocks, componentItf is the last controller object that implements
      // Component; it stays null if none does.
      ce = new ComponentImpl();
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
      // The Component wrapper does not exist yet, so componentItf serves as both owner and target
      // here; every later wrapper uses thisComponent as its owner.
      Component thisComponent = new ComponentFcItf(componentItf,"component",new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),false,componentItf);

      ic.interfaces.put("component",thisComponent);

      // Picks the first controller, in list order, that implements BindingController.
      for (int ctl = 0; ctl < ic.controllers.size(); ctl++) {
        result = ic.controllers.get(ctl);
        // Clearing non-matches means result is null after the loop when no controller matches.
        if (! (result instanceof BindingController)) result = null;
        if (result != null) break;
      }

      // The fallback to content cannot succeed from the no-argument newFcInstance: null instanceof
      // BindingController is false, so this throws.
      if (result == null) {
        if (! (content instanceof BindingController)) throw new InstantiationException("No such controller implementing org.objectweb.fractal.api.control.BindingController");
        result = content;
      }

      // attrctrl is reused for each controller wrapper; only the map entry keeps each one.
      attrctrl = new BindingControllerFcItf(thisComponent,"binding-controller",new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),false,result);
      ic.interfaces.put("binding-controller",attrctrl);

      // Same first-match lookup as above, for the ContentController role.
      for (int ctl = 0; ctl < ic.controllers.size(); ctl++) {
        result = ic.controllers.get(ctl);
        if (! (result instanceof ContentController)) result = null;
        if (result != null) break;
      }

      if (result == null) {
        if (! (content instanceof ContentController)) throw new InstantiationException("No such controller implementing org.objectweb.fractal.api.control.ContentController");
        result = content;
      }

      attrctrl = new ContentControllerFcItf(thisComponent,"content-controller",new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false),false,result);
      ic.interfaces.put("content-controller",attrctrl);

      // Same lookup for SuperControllerNotifier, a Julia-specific role exposed under the name
      // "super-controller".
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

      // Same lookup for LifeCycleCoordinator, exposed under "lifecycle-controller".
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

      // Same lookup for NameController, the last of the five controller roles.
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
      // The full type lists the six controller interfaces first, then the same four functional
      // interfaces as getFcInstanceType, for ten entries in all.
      type =  new BasicComponentType(new InterfaceType[] { new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false), new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false), new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false), new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false), new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false), new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false), new BasicInterfaceType("load","org.ow2.frascati.factory.core.dispatcher.Manager",false,false,false), new BasicInterfaceType("model","org.ow2.frascati.factory.core.parser.Sca2Ecore",true,false,false), new BasicInterfaceType("assembly","org.ow2.frascati.factory.core.instance.assembly.ScaAssembly",true,false,false), new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",true,false,false) });
      ic.type = type;
      // Only the server interface "load" gets content (null here) as its target; arg is cleared
      // right after.
      arg = content;

      // The external "load" wrapper uses the server type (isClient false) and internal flag false.
      attr = new ManagerFcItf(thisComponent,"load",new BasicInterfaceType("load","org.ow2.frascati.factory.core.dispatcher.Manager",false,false,false),false,arg);
      ic.interfaces.put("load",attr);
      // The internal counterpart reverses the client flag and sets the internal flag, giving the
      // complementary interface seen from inside the composite.
      result = new ManagerFcItf(thisComponent,"load",new BasicInterfaceType("load","org.ow2.frascati.factory.core.dispatcher.Manager",true,false,false),true,arg);
      ic.internalInterfaces.put("load",result);
      // The three client interfaces below are created with a null target.
      arg = null;

      // For a client interface the roles swap: the external wrapper has isClient true and its
      // internal counterpart has isClient false.
      attr = new Sca2EcoreFcItf(thisComponent,"model",new BasicInterfaceType("model","org.ow2.frascati.factory.core.parser.Sca2Ecore",true,false,false),false,arg);
      ic.interfaces.put("model",attr);
      result = new Sca2EcoreFcItf(thisComponent,"model",new BasicInterfaceType("model","org.ow2.frascati.factory.core.parser.Sca2Ecore",false,false,false),true,arg);
      ic.internalInterfaces.put("model",result);
      arg = null;

      attr = new ScaAssemblyFcItf(thisComponent,"assembly",new BasicInterfaceType("assembly","org.ow2.frascati.factory.core.instance.assembly.ScaAssembly",true,false,false),false,arg);
      ic.interfaces.put("assembly",attr);
      result = new ScaAssemblyFcItf(thisComponent,"assembly",new BasicInterfaceType("assembly","org.ow2.frascati.factory.core.instance.assembly.ScaAssembly",false,false,false),true,arg);
      ic.internalInterfaces.put("assembly",result);
      arg = null;

      attr = new RuntimeFactoryFcItf(thisComponent,"runtime",new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",true,false,false),false,arg);
      ic.interfaces.put("runtime",attr);
      result = new RuntimeFactoryFcItf(thisComponent,"runtime",new BasicInterfaceType("runtime","org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory",false,false,false),true,arg);
      ic.internalInterfaces.put("runtime",result);

      // Runs only after every interface and ic.type are in the context; controllers are
      // initialized in list order, and objects that do not implement Controller are skipped.
      for (int i = 0; i < ic.controllers.size(); i++) {
        attr = ic.controllers.get(i);
        if (attr instanceof Controller) {
          ((Controller)attr).initFcController(ic);
        }
      }

      // Returns the Component wrapper, not componentItf itself.
      return thisComponent;
    }
  }
