/*
 * Swaps the targets of the inherited startFc and stopFc for the lifecycle controllers of the
 * current sub-components, looked up on each call, so sub-components added after initialization are
 * included.
 */
package juliac.generated;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.util.Fractal;

/**
 * Lifecycle controller of a composite: starts and stops its sub-components.
 */
public class CompositeLifeCycleControllerImpl extends LifeCycleControllerImpl {

  private ContentController contentController;

  public void initFcController(InitializationContext ic) {
    super.initFcController(ic);
    // super.initFcController keeps the content; the content controller must be in the context's
    // interfaces under "content-controller" for getFcTargets to work.
    this.contentController = (ContentController) ic.interfaces.get("content-controller");
  }

  protected List<LifeCycleController> getFcTargets() {
    List<LifeCycleController> targets = new ArrayList<LifeCycleController>();
    for (Component sub : contentController.getFcSubComponents()) {
      try {
        targets.add(Fractal.getLifeCycleController(sub));
      } catch (NoSuchInterfaceException e) {
        // a sub-component without lifecycle controller has nothing to start
      }
    }
    return targets;
  }
}
