package juliac.generated;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/**
 * Component controller: gives the interfaces that the factory put in the initialization context.
 * A name of a collection interface ("/collection/x") gives its own interface object, cloned from
 * the collection's, for each name x... asked for.
 */
public class ComponentImpl implements Component, Controller {

  private Type type;

  private Map<String, Object> interfaces;

  @SuppressWarnings("unchecked")
  public void initFcController(InitializationContext ic) {
    this.type = ic.type;
    this.interfaces = ic.interfaces;
  }

  public Type getFcType() {
    return type;
  }

  /** The external interfaces, without the ones whose name starts with "/". */
  public Object[] getFcInterfaces() {
    List<Object> list = new ArrayList<Object>();
    for (Map.Entry<String, Object> e : interfaces.entrySet()) {
      if (!e.getKey().startsWith("/") && e.getValue() != null) {
        list.add(e.getValue());
      }
    }
    return list.toArray();
  }

  public Object getFcInterface(String interfaceName) throws NoSuchInterfaceException {
    Object itf = interfaces.get(interfaceName);
    if (itf == null && !interfaceName.startsWith("/")) {
      for (InterfaceType it : ((ComponentType) type).getFcInterfaceTypes()) {
        if (it.isFcCollectionItf() && interfaceName.startsWith(it.getFcItfName())) {
          ComponentInterface collection = (ComponentInterface) interfaces.get("/collection/" + it.getFcItfName());
          ComponentInterface named = (ComponentInterface) collection.clone();
          named.setFcItfName(interfaceName);
          interfaces.put(interfaceName, named);
          return named;
        }
      }
    }
    if (itf == null) {
      throw new NoSuchInterfaceException(interfaceName);
    }
    return itf;
  }
}
