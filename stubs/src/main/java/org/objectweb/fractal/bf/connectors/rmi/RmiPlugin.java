/*
 * Stand-in for the binding factory: its RMI plugin. A server interface is exported as an
 * RmiSkeleton in the RMI registry at the "host" and "port" options under the "serviceName" option;
 * a client interface is bound to a proxy that calls such a skeleton.
 */
package org.objectweb.fractal.bf.connectors.rmi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.ConnectException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.bf.BindingFactoryException;
import org.objectweb.fractal.bf.BindingFactoryPlugin;
import org.objectweb.fractal.util.Fractal;

public class RmiPlugin implements BindingFactoryPlugin {

  /** Exported skeletons by "host:port/serviceName", kept so that they are not collected. */
  private Map<String, RmiSkeleton> skeletons = new HashMap<String, RmiSkeleton>();

  public String getPluginId() {
    return "rmi";
  }

  public void export(Component component, String itfName, Map<String, String> options)
      throws BindingFactoryException {
    try {
      RmiSkeleton skeleton =
          new Skeleton(signature(component, itfName), component.getFcInterface(itfName));
      RmiSkeleton stub = (RmiSkeleton) UnicastRemoteObject.exportObject(skeleton, 0);
      registry(options).rebind(options.get("serviceName"), stub);
      skeletons.put(key(options), skeleton);
    } catch (Exception e) {
      throw new BindingFactoryException("Cannot export " + itfName + " over RMI", e);
    }
  }

  public void bind(Component component, String clientItf, Map<String, String> options)
      throws BindingFactoryException {
    try {
      RmiSkeleton skeleton = (RmiSkeleton) LocateRegistry
          .getRegistry(options.get("host"), Integer.parseInt(options.get("port")))
          .lookup(options.get("serviceName"));
      Class<?> itf = signature(component, clientItf);
      Object proxy = Proxy.newProxyInstance(itf.getClassLoader(), new Class<?>[] { itf },
          new Stub(skeleton));
      Fractal.getBindingController(component).bindFc(clientItf, proxy);
    } catch (Exception e) {
      throw new BindingFactoryException("Cannot bind " + clientItf + " over RMI", e);
    }
  }

  public void unexport(Component component, String itfName, Map<String, String> options)
      throws BindingFactoryException {
    try {
      LocateRegistry.getRegistry(options.get("host"), Integer.parseInt(options.get("port")))
          .unbind(options.get("serviceName"));
      UnicastRemoteObject.unexportObject(skeletons.remove(key(options)), true);
    } catch (Exception e) {
      throw new BindingFactoryException("Cannot unexport " + itfName + " from RMI", e);
    }
  }

  /** The registry at host:port, created on this port when none answers there. */
  private static Registry registry(Map<String, String> options) throws RemoteException {
    int port = Integer.parseInt(options.get("port"));
    Registry registry = LocateRegistry.getRegistry(options.get("host"), port);
    try {
      registry.list();
    } catch (ConnectException e) {
      registry = LocateRegistry.createRegistry(port);
    }
    return registry;
  }

  private static String key(Map<String, String> options) {
    return options.get("host") + ":" + options.get("port") + "/" + options.get("serviceName");
  }

  /** The Java interface of the component's interface itfName, as its type declares it. */
  private static Class<?> signature(Component component, String itfName)
      throws NoSuchInterfaceException, ClassNotFoundException {
    String signature = ((ComponentType) component.getFcType()).getFcInterfaceType(itfName)
        .getFcItfSignature();
    return Class.forName(signature, false, Thread.currentThread().getContextClassLoader());
  }

  private static String[] parameterTypes(Method method) {
    Class<?>[] types = method.getParameterTypes();
    String[] names = new String[types.length];
    for (int i = 0; i < types.length; i++) {
      names[i] = types[i].getName();
    }
    return names;
  }

  /** Server side: calls the exported interface object by reflection. */
  private static class Skeleton implements RmiSkeleton {
    private final Class<?> itf;
    private final Object target;

    Skeleton(Class<?> itf, Object target) {
      this.itf = itf;
      this.target = target;
    }

    public Object invoke(String methodName, String[] parameterTypes, Object[] args)
        throws Throwable {
      for (Method method : itf.getMethods()) {
        if (method.getName().equals(methodName)
            && Arrays.equals(parameterTypes(method), parameterTypes)) {
          try {
            return method.invoke(target, args);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new NoSuchMethodException(itf.getName() + "." + methodName);
    }
  }

  /** Client side: sends every call of the proxy to the skeleton. */
  private static class Stub implements InvocationHandler {
    private final RmiSkeleton skeleton;

    Stub(RmiSkeleton skeleton) {
      this.skeleton = skeleton;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      return skeleton.invoke(method.getName(), parameterTypes(method), args);
    }
  }
}
