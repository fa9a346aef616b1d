/*
 * Points both the external and the internal interface object of a client interface name at the
 * same server, and keeps its own record of each binding for listFc and lookupFc.
 */
package juliac.generated;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/**
 * Binding controller of a composite: binding an interface links its external interface object and
 * its internal twin to the same server interface, so that calls on either reach it.
 */
public class CompositeBindingControllerImpl implements BindingController, Controller {

  private Map<String, Object> interfaces;

  private Map<String, Object> internalInterfaces;

  /**
   * Only names bound through this controller are listed; interface objects set elsewhere leave it
   * unchanged.
   */
  private final Map<String, Object> bindings = new HashMap<String, Object>();

  @SuppressWarnings("unchecked")
  public void initFcController(InitializationContext ic) {
    this.interfaces = ic.interfaces;
    this.internalInterfaces = ic.internalInterfaces;
  }

  public String[] listFc() {
    return bindings.keySet().toArray(new String[bindings.size()]);
  }

  public Object lookupFc(String clientItfName) throws NoSuchInterfaceException {
    // Called only to check the name: an unknown or "/"-prefixed name throws even when unbound,
    // while a known unbound name gives null.
    itf(interfaces, clientItfName);
    return bindings.get(clientItfName);
  }

  public void bindFc(String clientItfName, Object serverItf) throws NoSuchInterfaceException {
    itf(interfaces, clientItfName).setFcItfImpl(serverItf);
    itf(internalInterfaces, clientItfName).setFcItfImpl(serverItf);
    bindings.put(clientItfName, serverItf);
  }

  public void unbindFc(String clientItfName) throws NoSuchInterfaceException {
    // Reuses bindFc with null to clear both interface objects, then removes the null entry that
    // call just put.
    bindFc(clientItfName, null);
    bindings.remove(clientItfName);
  }

  private static ComponentInterface itf(Map<String, Object> map, String name) throws NoSuchInterfaceException {
    // Names starting with "/", such as the collection templates ComponentImpl keeps, are refused;
    // a missing entry or a value that is not a ComponentInterface throws as well.
    Object itf = name.startsWith("/") ? null : map.get(name);
    if (!(itf instanceof ComponentInterface)) {
      throw new NoSuchInterfaceException(name);
    }
    return (ComponentInterface) itf;
  }
}
