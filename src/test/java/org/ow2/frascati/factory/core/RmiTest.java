/*
 * Covers RMI bindings and the binding switch. One test loads a server composite that exports its
 * hello service and a client composite whose reference reaches it, both in one manager. Another
 * builds ScaBindingSwitch directly with a slow plugin to check that an export right after startFc
 * still reaches it. The last expects a binding.ws element, which has no plugin, to fail the load.
 */
package org.ow2.frascati.factory.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.stp.sca.BaseService;
import org.eclipse.stp.sca.Binding;
import org.eclipse.stp.sca.impl.ComponentServiceImpl;
import org.eclipse.stp.sca.impl.RMIBindingImpl;
import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.ow2.frascati.factory.core.dispatcher.Manager;
import org.ow2.frascati.factory.core.instance.binding.ScaBindingRMI;
import org.ow2.frascati.factory.core.instance.binding.ScaBindingSwitch;

import example.Hello;

/**
 * A service exported and a reference bound over RMI.
 */
public class RmiTest {

  @Test
  public void callsCrossRmi() throws Exception {
    int port;
    // Port 0 asks the system for a free port; the socket closes again so the RMI registry can take
    // that port.
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    // The same binding element goes on the server's service and the client's reference, so both
    // use one host, port and serviceName.
    String rmi = "<binding.rmi host=\"localhost\" port=\"" + port + "\" serviceName=\"greeter\"/>";
    Manager manager = Launcher.newManager();
    String server = Starts.composite("server", "<component name=\"server\"><implementation.java class=\"example.Server\"/>"
      + "<service name=\"hello\"><interface.java interface=\"example.Hello\"/>" + rmi + "</service>"
      + "<property name=\"greeting\">Remote</property></component>");
    String client = Starts.composite("client", "<component name=\"client\"><implementation.java class=\"example.Client\"/>"
      + "<service name=\"hello\"><interface.java interface=\"example.Hello\"/></service>"
      + "<reference name=\"servers\"><interface.java interface=\"example.Hello\"/>" + rmi + "</reference></component>"
      + "<service name=\"hello\" promote=\"client/hello\"><interface.java interface=\"example.Hello\"/></service>");
    // The server loads first, so greeter is in the registry before the client's reference is
    // bound.
    manager.loadComposite(server);
    // Exactly one name is expected in the registry.
    assertArrayEquals(new String[] {"greeter"}, LocateRegistry.getRegistry("localhost", port).list());
    Component composite = (Component) manager.loadComposite(client);
    // The reply carries the server composite's Remote greeting, so the call crossed RMI to that
    // server.
    assertEquals("Remote, you!", ((Hello) composite.getFcInterface("hello")).hello("you"));
  }

  @Test
  public void anExportRightAfterTheStartWaitsForThePlugins() throws Exception {
    final List<Binding> exported = new ArrayList<Binding>();
    ScaBindingSwitch bindings = new ScaBindingSwitch();
    // This plugin records instead of exporting, and its ID takes 300 ms to read.
    bindings.bindFc("bindings-rmi", new ScaBindingRMI() {
      public int getBindingID() {
        try {
          // An interrupt is ignored; the ID is still returned.
          Thread.sleep(300);
        } catch (InterruptedException e) {
        }
        return super.getBindingID();
      }

      public void export(BaseService service, Binding binding, Component component) {
        exported.add(binding);
      }
    });
    bindings.startFc();
    ComponentServiceImpl service = new ComponentServiceImpl();
    service.getBinding().add(new RMIBindingImpl());
    // The component argument is null because the recording export ignores it.
    bindings.export(service, null);
    // The recorded list must equal the service's bindings: one RMIBindingImpl, so the export
    // waited for the plugin's ID.
    assertEquals(service.getBinding(), exported);
  }

  @Test
  public void aBindingWithoutPluginIsRefused() throws Exception {
    Manager manager = Launcher.newManager();
    String path = Starts.composite("webservice", "<component name=\"server\"><implementation.java class=\"example.Server\"/>"
      + "<service name=\"hello\"><interface.java interface=\"example.Hello\"/><binding.ws uri=\"http://localhost/\"/></service></component>");
    String err = Starts.stderrOf(() -> assertNull(manager.loadComposite(path)));
    // Loading is expected to return null and print a NotSupportedException naming Binding as the
    // type.
    assertTrue(err, err.contains("NotSupportedException: Binding type not supported : Binding"));
  }
}
