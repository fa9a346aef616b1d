package juliac.generated;

import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

/**
 * Base of the lifecycle interceptors: each call through one is counted in and out on the
 * component's lifecycle controller.
 */
public abstract class LifeCycleInterceptor implements Interceptor, Cloneable {

  private LifeCycleControllerImpl lifeCycleController;

  public void initFcController(InitializationContext ic) {
    for (Object controller : ic.controllers) {
      if (controller instanceof LifeCycleControllerImpl) {
        lifeCycleController = (LifeCycleControllerImpl) controller;
      }
    }
  }

  protected void enterFc() {
    lifeCycleController.incrementFcInvocationCounter();
  }

  protected void leaveFc() {
    lifeCycleController.decrementFcInvocationCounter();
  }

  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
