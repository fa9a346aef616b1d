package org.ow2.frascati.factory.core;

import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPoint;

/** A test intent: counts its instances and the calls it runs around. */
public class CountingHandler implements IntentHandler {
  static int instances;

  static int calls;

  public CountingHandler() {
    instances++;
  }

  public Object invoke(IntentJoinPoint call) throws Throwable {
    calls++;
    return "[" + call.proceed() + "]";
  }
}
