/*
 * Stand-in for the SCA assembly model (EMF objects on the served ecore): only the members that
 * this program calls, and the setters that build them.
 */
package org.eclipse.stp.sca.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.stp.sca.RMIBinding;

public class RMIBindingImpl extends BindingImpl implements RMIBinding {
  protected String host;
  protected String port;
  protected String serviceName;

  public RMIBindingImpl() {
  }

  @Override
  protected EClass eStaticClass() {
    return ScaPackage.RMI_BINDING;
  }

  public String getHost() {
    return host;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public String getPort() {
    return port;
  }

  public void setPort(String port) {
    this.port = port;
  }

  public String getServiceName() {
    return serviceName;
  }

  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }
}
