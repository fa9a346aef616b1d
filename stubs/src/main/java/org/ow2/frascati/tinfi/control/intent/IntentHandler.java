/*
 * Stand-in for the SCA component runtime that hands on to Julia: the code of an intent, run
 * around each intercepted call.
 */
package org.ow2.frascati.tinfi.control.intent;

public interface IntentHandler {
  /** Runs around the call; ijp.proceed() goes on with the call. */
  Object invoke(IntentJoinPoint ijp) throws Throwable;
}
