/*
 * Assembles a primitive component around a ScaAssemblyImpl content. newFcInstance fills one
 * InitializationContext in a fixed order: the content and the controller description under "/"
 * keys, then five controller objects, one interface object per control interface, the full
 * component type, and a lifecycle interceptor in front of "assembly". Every interface object is
 * owned by the "component" interface object, which is also what the caller gets back. Every
 * Controller in the context is initialized last, once the maps and the type are complete, so
 * ComponentImpl and the interceptor read the finished state.
 */
package org.ow2.frascati.factory.core.instance.assembly;

import org.ow2.frascati.factory.core.instance.assembly.ScaAssemblyFcItf;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;

/**
 * Builds a primitive component whose content is a ScaAssemblyImpl. It serves "assembly" and has the client
 */
public class ScaAssemblyImplFCprimitiveFC6160340c implements Factory {

  /**
   * Gives only the business part of the type: "assembly" as a server interface, and "components"
   * and "runtime" with the client flag set. The control interfaces appear only in the type built
   * by newFcInstance.
   */
  public Type getFcInstanceType() {
    {
      try {
        return new BasicComponentType(
          new InterfaceType[] {
            new BasicInterfaceType("assembly", "org.ow2.frascati.factory.core.instance.assembly.ScaAssembly", false, false, false),
            new BasicInterfaceType("components", "org.ow2.frascati.factory.core.instance.component.ScaComponent", true, false, false),
            new BasicInterfaceType("runtime", "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", true, false, false)
          });
      } catch (org.objectweb.fractal.api.factory.InstantiationException e) {
        // The checked InstantiationException is rethrown unchecked, since this method declares no
        // exception.
        throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
      }
    }
  }

  /**
   * Matches the "/controllerDesc" entry that newFcInstance stores.
   */
  public Object getFcControllerDesc() {
    return "primitive";
  }

  public Object getFcContentDesc() {
    return "org.ow2.frascati.factory.core.instance.assembly.ScaAssemblyImpl";
  }

  public Object newFcContent() {
    return new org.ow2.frascati.factory.core.instance.assembly.ScaAssemblyImpl();
  }

  /**
   * Each call builds a fresh ScaAssemblyImpl, so no two components made this way share content.
   */
  public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
    return newFcInstance(newFcContent());
  }

  /**
   * A null content skips both type checks. Later controller searches then cannot fall back to the
   * content, because instanceof is false for null.
   */
  public Component newFcInstance(final Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
    if (content != null) {
      if (!(content instanceof org.ow2.frascati.factory.core.instance.assembly.ScaAssembly)) {
        throw new org.objectweb.fractal.api.factory.InstantiationException("org.ow2.frascati.factory.core.instance.assembly.ScaAssemblyImpl should implement org.ow2.frascati.factory.core.instance.assembly.ScaAssembly");
      }
    }
    if (content != null) {
      if (!(content instanceof org.objectweb.fractal.api.control.BindingController)) {
        throw new org.objectweb.fractal.api.factory.InstantiationException("org.ow2.frascati.factory.core.instance.assembly.ScaAssemblyImpl should implement org.objectweb.fractal.api.control.BindingController");
      }
    }
    // The three collections start empty. The controllers list and both interface maps are filled
    // by the steps below and handed to the controllers only by the initialization loop at the end.
    org.objectweb.fractal.julia.InitializationContext _$$ic = new org.objectweb.fractal.julia.InitializationContext();
    _$$ic.controllers = new java.util.ArrayList();
    _$$ic.interfaces = new java.util.HashMap();
    _$$ic.internalInterfaces = new java.util.HashMap();
    // Keys starting with "/" are left out by ComponentImpl.getFcInterfaces, so these two entries
    // stay hidden from clients.
    _$$ic.interfaces.put("/content", content);
    _$$ic.interfaces.put("/controllerDesc", "primitive");
    _$$ic.content = content;
    java.lang.Object _$$controller
      = null;
    org.objectweb.fractal.api.Component _$$owner = null;
    // Controllers are added in this order, and each later search takes the first match in it.
    // After these five adds, _$$owner holds the last of them that implements Component, or null if
    // none does.
    _$$ic.controllers.add(_$$controller = new juliac.generated.ComponentImpl());
    if (_$$controller instanceof org.objectweb.fractal.api.Component) {
      _$$owner = (org.objectweb.fractal.api.Component) _$$controller;
    }
    _$$ic.controllers.add(_$$controller = new juliac.generated.ContainerBindingControllerImpl());
    if (_$$controller instanceof org.objectweb.fractal.api.Component) {
      _$$owner = (org.objectweb.fractal.api.Component) _$$controller;
    }
    _$$ic.controllers.add(_$$controller = new juliac.generated.SuperControllerImpl());
    if (_$$controller instanceof org.objectweb.fractal.api.Component) {
      _$$owner = (org.objectweb.fractal.api.Component) _$$controller;
    }
    _$$ic.controllers.add(_$$controller = new juliac.generated.LifeCycleControllerImpl());
    if (_$$controller instanceof org.objectweb.fractal.api.Component) {
      _$$owner = (org.objectweb.fractal.api.Component) _$$controller;
    }
    _$$ic.controllers.add(_$$controller = new juliac.generated.NameControllerImpl());
    if (_$$controller instanceof org.objectweb.fractal.api.Component) {
      _$$owner = (org.objectweb.fractal.api.Component) _$$controller;
    }
    java.lang.Object _$$delegate = null;
    // The "component" interface object wraps the owner controller. From the next line on, it
    // replaces that controller as the owner of every interface object made below.
    _$$ic.interfaces.put("component",  new org.objectweb.fractal.api.ComponentFcItf(_$$owner, "component", new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), false, _$$owner));
    _$$owner = (org.objectweb.fractal.api.Component)  _$$ic.interfaces.get("component");
    {
      // Picks the first controller in list order that implements BindingController. Only when none
      // does is the content used, and if the content does not implement it either, creation fails.
      // The three blocks after this one repeat the same search for their own controller types.
      _$$controller = null;
      for (int i = 0; i < _$$ic.controllers.size(); i++) {
        _$$controller = _$$ic.controllers.get(i);
        if (_$$controller instanceof org.objectweb.fractal.api.control.BindingController) {
          break;
        }
        _$$controller = null;
      }
      if (_$$controller == null) {
        //No matching controller: the content itself must provide it.
        if (content instanceof org.objectweb.fractal.api.control.BindingController) {
          _$$controller = content;
        } else {
          throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.api.control.BindingController");
        }
      }
    }
    // The wrapper forwards to whichever object the search chose, controller or content.
    _$$ic.interfaces.put("binding-controller", new org.objectweb.fractal.api.control.BindingControllerFcItf(_$$owner, "binding-controller", new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), false, _$$controller));
    {
      _$$controller = null;
      for (int i = 0; i < _$$ic.controllers.size(); i++) {
        _$$controller = _$$ic.controllers.get(i);
        if (_$$controller instanceof org.objectweb.fractal.julia.control.content.SuperControllerNotifier) {
          break;
        }
        _$$controller = null;
      }
      if (_$$controller == null) {
        //No matching controller: the content itself must provide it.
        if (content instanceof org.objectweb.fractal.julia.control.content.SuperControllerNotifier) {
          _$$controller = content;
        } else {
          throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.content.SuperControllerNotifier");
        }
      }
    }
    _$$ic.interfaces.put("super-controller", new org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(_$$owner, "super-controller", new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), false, _$$controller));
    {
      _$$controller = null;
      for (int i = 0; i < _$$ic.controllers.size(); i++) {
        _$$controller = _$$ic.controllers.get(i);
        if (_$$controller instanceof org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator) {
          break;
        }
        _$$controller = null;
      }
      if (_$$controller == null) {
        //No matching controller: the content itself must provide it.
        if (content instanceof org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator) {
          _$$controller = content;
        } else {
          throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator");
        }
      }
    }
    _$$ic.interfaces.put("lifecycle-controller", new org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(_$$owner, "lifecycle-controller", new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), false, _$$controller));
    {
      _$$controller = null;
      for (int i = 0; i < _$$ic.controllers.size(); i++) {
        _$$controller = _$$ic.controllers.get(i);
        if (_$$controller instanceof org.objectweb.fractal.api.control.NameController) {
          break;
        }
        _$$controller = null;
      }
      if (_$$controller == null) {
        //No matching controller: the content itself must provide it.
        if (content instanceof org.objectweb.fractal.api.control.NameController) {
          _$$controller = content;
        } else {
          throw new org.objectweb.fractal.api.factory.InstantiationException("No such controller implementing org.objectweb.fractal.api.control.NameController");
        }
      }
    }
    _$$ic.interfaces.put("name-controller", new org.objectweb.fractal.api.control.NameControllerFcItf(_$$owner, "name-controller", new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), false, _$$controller));
    // The full type lists the five control interfaces before the three business ones.
    // ComponentImpl returns this object from getFcType, and its getFcInterface reads the
    // collection flag of each entry. That flag is false for all eight, so no unknown name falls
    // back to a cloned collection interface.
    _$$ic.type = new BasicComponentType(
      new InterfaceType[] {
        new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
        new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
        new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
        new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
        new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
        new BasicInterfaceType("assembly", "org.ow2.frascati.factory.core.instance.assembly.ScaAssembly", false, false, false),
        new BasicInterfaceType("components", "org.ow2.frascati.factory.core.instance.component.ScaComponent", true, false, false),
        new BasicInterfaceType("runtime", "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", true, false, false)
      });
    // The interceptor is added to the controllers list so that the final loop initializes it. Its
    // initFcController then finds the LifeCycleControllerImpl added earlier, which enterFc and
    // leaveFc count each call on.
    _$$controller = new org.ow2.frascati.factory.core.instance.assembly.ScaAssemblyInterceptorLC1a2eb783();
    _$$ic.controllers.add(_$$controller);
    ((org.objectweb.fractal.julia.Interceptor) _$$controller).setFcItfDelegate(content);
    // Calls made from outside through "assembly" go to the interceptor rather than straight to the
    // content.
    _$$ic.interfaces.put("assembly", new ScaAssemblyFcItf(_$$owner, "assembly", new BasicInterfaceType("assembly", "org.ow2.frascati.factory.core.instance.assembly.ScaAssembly", false, false, false), false, _$$controller));
    // The external and internal "assembly" objects share the one interceptor. The internal one has
    // the internal flag set and the opposite client flag.
    _$$ic.internalInterfaces.put("assembly", new ScaAssemblyFcItf(_$$owner, "assembly", new BasicInterfaceType("assembly", "org.ow2.frascati.factory.core.instance.assembly.ScaAssembly", true, false, false), true, _$$controller));
    _$$delegate = null;
    // The client interfaces "components" and "runtime" get no delegate here. Their external
    // objects carry the client flag, and their internal ones do not.
    _$$ic.interfaces.put("components", new org.ow2.frascati.factory.core.instance.component.ScaComponentFcItf(_$$owner, "components", new BasicInterfaceType("components", "org.ow2.frascati.factory.core.instance.component.ScaComponent", true, false, false), false, _$$delegate));
    _$$ic.internalInterfaces.put("components", new org.ow2.frascati.factory.core.instance.component.ScaComponentFcItf(_$$owner, "components", new BasicInterfaceType("components", "org.ow2.frascati.factory.core.instance.component.ScaComponent", false, false, false), true, _$$delegate));
    _$$delegate = null;
    _$$delegate = null;
    _$$ic.interfaces.put("runtime", new org.ow2.frascati.factory.core.instance.runtime.RuntimeFactoryFcItf(_$$owner, "runtime", new BasicInterfaceType("runtime", "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", true, false, false), false, _$$delegate));
    _$$ic.internalInterfaces.put("runtime", new org.ow2.frascati.factory.core.instance.runtime.RuntimeFactoryFcItf(_$$owner, "runtime", new BasicInterfaceType("runtime", "org.ow2.frascati.factory.core.instance.runtime.RuntimeFactory", false, false, false), true, _$$delegate));
    // Initialize controllers
    for (int i = 0; i < _$$ic.controllers.size(); i++) {
      // Only objects implementing Controller are initialized, in list order. ComponentImpl keeps a
      // reference to ic.interfaces itself, so with the eight named entries put above, its
      // getFcInterfaces returns eight objects and leaves out the two "/" entries.
      java.lang.Object _$$ctrl = _$$ic.controllers.get(i);
      if (_$$ctrl instanceof org.objectweb.fractal.julia.Controller) {
        ((org.objectweb.fractal.julia.Controller) _$$ctrl).initFcController(_$$ic);
      }
    }
    // The caller receives the "component" interface object, not the ComponentImpl behind it.
    return _$$owner;
  }
}
