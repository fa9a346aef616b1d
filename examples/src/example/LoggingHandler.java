/*
 * Prints the method name before proceeding and the name with the result after, then returns the
 * result untouched; if proceed throws, only the before line appears.
 */
package example;

import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPoint;

/** An intent: logs each call it runs around. */
public class LoggingHandler implements IntentHandler {
  public Object invoke(IntentJoinPoint call) throws Throwable {
    System.out.println("logging: before " + call.getMethod().getName());
    Object result = call.proceed();
    System.out.println("logging: after " + call.getMethod().getName() + " -> " + result);
    return result;
  }
}
