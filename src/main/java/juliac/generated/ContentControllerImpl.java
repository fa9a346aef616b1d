/*
 * Keeps a composite's sub-components and, on each add or remove, tells the sub-component's
 * "super-controller" interface which composite it joined or left, when that interface is a
 * SuperControllerNotifier. All list access goes through this object's lock.
 */
package juliac.generated;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;

/**
 * Content controller of a composite: its sub-components, each told when it is added or removed,
 * and its internal interfaces.
 */
public class ContentControllerImpl implements ContentController, Controller {

  private Component component;

  private Map<String, Object> internalInterfaces;

  /**
   * Duplicates are kept: adding twice lists and notifies twice, and each remove drops one
   * occurrence.
   */
  private final List<Component> subComponents = new ArrayList<Component>();

  @SuppressWarnings("unchecked")
  public void initFcController(InitializationContext ic) {
    // The composite's own Component interface, passed to sub-components as their parent.
    this.component = (Component) ic.interfaces.get("component");
    this.internalInterfaces = ic.internalInterfaces;
  }

  public Object[] getFcInternalInterfaces() {
    return internalInterfaces.values().toArray();
  }

  public Object getFcInternalInterface(String interfaceName) throws NoSuchInterfaceException {
    Object itf = internalInterfaces.get(interfaceName);
    if (itf == null) {
      throw new NoSuchInterfaceException(interfaceName);
    }
    return itf;
  }

  public synchronized Component[] getFcSubComponents() {
    // A copy, so callers such as CompositeLifeCycleControllerImpl can loop over it without holding
    // this lock.
    return subComponents.toArray(new Component[subComponents.size()]);
  }

  public synchronized void addFcSubComponent(Component subComponent) {
    subComponents.add(subComponent);
    // The list is updated before the notice, so the sub-component is listed even if notifying
    // throws.
    SuperControllerNotifier notifier = notifier(subComponent);
    if (notifier != null) {
      notifier.addedToFc(component);
    }
  }

  public synchronized void removeFcSubComponent(Component subComponent) {
    // The notice is sent even if the component was not in the list.
    subComponents.remove(subComponent);
    SuperControllerNotifier notifier = notifier(subComponent);
    if (notifier != null) {
      notifier.removedFromFc(component);
    }
  }

  /** The sub-component's super controller, or null when it has none to tell. */
  private static SuperControllerNotifier notifier(Component subComponent) {
    try {
      Object sc = subComponent.getFcInterface("super-controller");
      return sc instanceof SuperControllerNotifier ? (SuperControllerNotifier) sc : null;
    } catch (NoSuchInterfaceException e) {
      return null;
    }
  }
}
