/*
 * Keeps a STARTED or STOPPED state and a count of running intercepted calls, both guarded by this
 * object's monitor. startFc starts every target from getFcTargets and then marks STARTED; stopFc
 * first waits until the count drops to zero, woken by each decrement, then stops the targets.
 * Subclasses change only which targets are driven.
 */
package juliac.generated;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;

/**
 * Lifecycle controller of a primitive component: starts and stops a content that is itself a
 * LifeCycleController, and counts the calls running through the lifecycle interceptors; stopping
 * waits until none runs.
 */
public class LifeCycleControllerImpl implements LifeCycleCoordinator, Controller {

  private String state = STOPPED;

  private int invocations;

  protected Object content;

  public void initFcController(InitializationContext ic) {
    this.content = ic.content;
  }

  /** The lifecycle controllers that this one starts and stops. */
  protected List<LifeCycleController> getFcTargets() {
    List<LifeCycleController> targets = new ArrayList<LifeCycleController>();
    if (content instanceof LifeCycleController) {
      targets.add((LifeCycleController) content);
    }
    return targets;
  }

  public synchronized String getFcState() {
    return state;
  }

  public synchronized void startFc() throws IllegalLifeCycleException {
    // Does nothing when already started; if a target throws, the state is left as it was and later
    // targets are not started.
    if (!STARTED.equals(state)) {
      for (LifeCycleController target : getFcTargets()) {
        target.startFc();
      }
      state = STARTED;
    }
  }

  public synchronized void stopFc() throws IllegalLifeCycleException {
    if (STARTED.equals(state)) {
      // wait releases the monitor so interceptors can decrement; calls that begin meanwhile raise
      // the count again, and the loop rechecks it.
      while (invocations > 0) {
        try {
          wait();
        } catch (InterruptedException e) {
          // On interrupt the component stays STARTED and no target is stopped.
          throw new IllegalLifeCycleException("Interrupted while waiting for running calls");
        }
      }
      for (LifeCycleController target : getFcTargets()) {
        target.stopFc();
      }
      state = STOPPED;
    }
  }

  /**
   * Changes only the state, driving no target, and returns whether it changed.
   */
  public synchronized boolean setFcStarted() {
    if (STARTED.equals(state)) {
      return false;
    }
    state = STARTED;
    return true;
  }

  public void setFcStopping(LifeCycleCoordinator coordinator) throws IllegalLifeCycleException {
    stopFc();
  }

  public synchronized boolean setFcStopped() {
    if (STOPPED.equals(state)) {
      return false;
    }
    state = STOPPED;
    return true;
  }

  public boolean fcActivated(LifeCycleCoordinator component) {
    return true;
  }

  public void fcInactivated(LifeCycleCoordinator component) {
  }

  public synchronized void incrementFcInvocationCounter() {
    invocations++;
  }

  public synchronized void decrementFcInvocationCounter() {
    invocations--;
    notifyAll();
  }
}
