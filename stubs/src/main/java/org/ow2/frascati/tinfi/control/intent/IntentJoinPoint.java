/*
 * Stand-in for the SCA component runtime that hands on to Julia: an intercepted call as seen by
 * an intent handler.
 */
package org.ow2.frascati.tinfi.control.intent;

import java.lang.reflect.Method;

public interface IntentJoinPoint {
  /** Runs the next intent handler, or the call itself after the last one, and returns its result. */
  Object proceed() throws Throwable;

  Method getMethod();

  Object[] getArguments();
}
