/*
 * Stand-in for the binding factory: the remote object that its RMI plugin exports for a server
 * interface. Every call of the interface comes through the one generic method.
 */
package org.objectweb.fractal.bf.connectors.rmi;

import java.rmi.Remote;

public interface RmiSkeleton extends Remote {
  /**
   * Calls the method of the exported interface with this name and these parameter type names
   * (Class.getName()). An exception thrown by that method is thrown as itself.
   */
  Object invoke(String methodName, String[] parameterTypes, Object[] args) throws Throwable;
}
