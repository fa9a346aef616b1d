/*
 * Stand-in for the SCA component runtime that hands on to Julia: the controller behind
 * "/sca-intent-controller" in the "scaPrimitive" membrane (see tinfi-bundled.cfg).
 */
package org.ow2.frascati.tinfi.control.intent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;

/**
 * Each functional interface of the component gets, as its implementation, a proxy that is a
 * Julia Interceptor and runs the intent handlers before its delegate: for a server interface the
 * delegate is the lifecycle interceptor Julia put there, for a client interface it is what Julia's
 * binding controller sets when the interface is bound (the content is then bound to the proxy).
 */
public class SCAIntentControllerImpl implements SCAIntentController, Controller {
  private Component component;

  public void initFcController(InitializationContext ic) throws InstantiationException {
    component = (Component) ic.getInterface("component");
    // The functional interfaces are wrapped from the start, so that bindings and shortcuts made
    // later go through the proxy. ic.type also lists the control interfaces, whose implementations
    // are not Julia interceptors; the interfaces of a collection are not in ic.interfaces by name.
    for (InterfaceType type : ((ComponentType) ic.type).getFcInterfaceTypes()) {
      ComponentInterface itf = (ComponentInterface) ic.interfaces.get(type.getFcItfName());
      if (itf != null && (type.isFcClientItf() || itf.getFcItfImpl() instanceof Interceptor)) {
        try {
          chainOf(itf);
        } catch (ClassNotFoundException e) {
          throw new ChainedInstantiationException(e, component, "Cannot load " + type.getFcItfSignature());
        }
      }
    }
  }

  public void addFcIntentHandler(IntentHandler handler, String itfName) throws NoSuchInterfaceException {
    ComponentInterface itf = (ComponentInterface) component.getFcInterface(itfName);
    try {
      chainOf(itf).handlers.add(handler);
    } catch (ClassNotFoundException e) {
      throw new NoSuchInterfaceException(itfName);
    }
  }

  /** The handler chain of the interface, set up on first use. */
  private static Chain chainOf(ComponentInterface itf) throws ClassNotFoundException {
    Object impl = itf.getFcItfImpl();
    if (impl != null && Proxy.isProxyClass(impl.getClass()) && Proxy.getInvocationHandler(impl) instanceof Chain) {
      return (Chain) Proxy.getInvocationHandler(impl);
    }
    Chain chain = new Chain(impl, new ArrayList<IntentHandler>());
    ClassLoader cl = itf.getClass().getClassLoader();
    Class<?> signature = Class.forName(((InterfaceType) itf.getFcItfType()).getFcItfSignature(), false, cl);
    itf.setFcItfImpl(Proxy.newProxyInstance(cl, new Class<?>[] { signature, Interceptor.class }, chain));
    // Julia's bindings and shortcuts now see the interface as intercepted.
    itf.updateFcState();
    return chain;
  }

  /** The handlers of one interface and the object that receives the calls after them. */
  private static class Chain implements InvocationHandler {
    private Object delegate;
    private final List<IntentHandler> handlers;

    Chain(Object delegate, List<IntentHandler> handlers) {
      this.delegate = delegate;
      this.handlers = handlers;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      Class<?> declaring = method.getDeclaringClass();
      if (declaring == Object.class) {
        return method.getName().equals("equals") ? proxy == args[0] : method.invoke(this, args);
      }
      if (declaring == Interceptor.class || declaring == Controller.class) {
        if (method.getName().equals("getFcItfDelegate")) {
          return delegate;
        }
        if (method.getName().equals("setFcItfDelegate")) {
          delegate = args[0];
        } else if (method.getName().equals("clone")) {
          return Proxy.newProxyInstance(proxy.getClass().getClassLoader(), proxy.getClass().getInterfaces(),
              new Chain(delegate, new ArrayList<IntentHandler>(handlers)));
        }
        return null;
      }
      return new JoinPoint(method, args == null ? new Object[0] : args, 0).proceed();
    }

    private class JoinPoint implements IntentJoinPoint {
      private final Method method;
      private final Object[] args;
      private final int next;

      JoinPoint(Method method, Object[] args, int next) {
        this.method = method;
        this.args = args;
        this.next = next;
      }

      public Object proceed() throws Throwable {
        if (next < handlers.size()) {
          return handlers.get(next).invoke(new JoinPoint(method, args, next + 1));
        }
        try {
          return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }

      public Method getMethod() {
        return method;
      }

      public Object[] getArguments() {
        return args;
      }
    }
  }
}
