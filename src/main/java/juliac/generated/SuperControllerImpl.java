/*
 * Records the composites holding this component as ContentControllerImpl reports each addition and
 * removal; getFcSuperComponents returns a copy taken under the same lock.
 */
package juliac.generated;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;

/**
 * Super controller: the composites that hold this component.
 */
public class SuperControllerImpl implements SuperControllerNotifier, Controller {

  /**
   * A list: being added to one composite twice records it twice, and each removal drops one
   * occurrence.
   */
  private final List<Component> superComponents = new ArrayList<Component>();

  public void initFcController(InitializationContext ic) {
  }

  public synchronized Component[] getFcSuperComponents() {
    return superComponents.toArray(new Component[superComponents.size()]);
  }

  public synchronized void addedToFc(Component parent) {
    superComponents.add(parent);
  }

  public synchronized void removedFromFc(Component parent) {
    superComponents.remove(parent);
  }
}
