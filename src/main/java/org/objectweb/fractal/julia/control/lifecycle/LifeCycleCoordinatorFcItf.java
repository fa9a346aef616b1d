/*
 * Exposes a LifeCycleCoordinator as a component interface object, so lifecycle calls made through
 * this object reach whatever coordinator it holds. All eight coordinator methods follow one
 * pattern. Each throws a NullPointerException with an explanatory message when no target is held.
 * Otherwise it forwards the call and its argument unchanged and returns the target's result. A
 * checked IllegalLifeCycleException from the target passes through untouched, and this object
 * keeps no lifecycle state of its own.
 */
package org.objectweb.fractal.julia.control.lifecycle;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object for LifeCycleCoordinator; calls are forwarded to the object held in impl, which may be set
 * after construction.
 */
public class LifeCycleCoordinatorFcItf extends BasicComponentInterface
  implements LifeCycleCoordinator
{

  public LifeCycleCoordinatorFcItf () {}

  public LifeCycleCoordinatorFcItf (
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    super(owner, name, type, isInternal, impl);
  }

  @Override
  public Object getFcItfImpl ()
  {
    return this.impl;
  }

  @Override
  public void setFcItfImpl (final Object impl)
  {
    // The cast makes a target of the wrong type fail here with a ClassCastException. Null is
    // accepted, and every method then throws until a real target is set.
    this.impl = (LifeCycleCoordinator)impl;
  }

  private LifeCycleCoordinator impl;

  public String getFcState ()
  {
    // The same null check guards every method below, because the target may be set after
    // construction or never.
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.getFcState();
  }

  public void startFc ()
    throws IllegalLifeCycleException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    // startFc and stopFc add no state checks of their own. Any rule on which state may follow
    // which is left to the target, which reports a breach with IllegalLifeCycleException.
    this.impl.startFc();
  }

  public void stopFc ()
    throws IllegalLifeCycleException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    this.impl.stopFc();
  }

  public boolean setFcStarted ()
    throws IllegalLifeCycleException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    // The boolean comes straight from the target; nothing is cached here, so two calls can return
    // different results.
    return this.impl.setFcStarted();
  }

  public void setFcStopping (final LifeCycleCoordinator coordinator)
    throws IllegalLifeCycleException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    // The coordinator argument is forwarded as given, null included, with no check at this layer.
    this.impl.setFcStopping(coordinator);
  }

  public boolean setFcStopped ()
    throws IllegalLifeCycleException
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    return this.impl.setFcStopped();
  }

  public boolean fcActivated (final LifeCycleCoordinator component)
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    // The target's answer is returned unchanged; unlike the set methods, this one declares no
    // checked exception.
    return this.impl.fcActivated(component);
  }

  public void fcInactivated (final LifeCycleCoordinator component)
  {
    if (this.impl == null)
      throw new NullPointerException("Trying to invoke a method on a client "
          + "interface, or on a server interface whose complementary "
          + "interface is not bound.");
    this.impl.fcInactivated(component);
  }
}
