/*
 * Loads composites through a Manager from Launcher. A composite named hello must start and answer
 * through its promoted service. Composites built from strings by Starts show how reference
 * multiplicity and targets change the reply. A class that cannot be loaded must make loadComposite
 * return null and print the matching error on standard error.
 */
package org.ow2.frascati.factory.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.ow2.frascati.factory.core.dispatcher.Manager;

import example.Hello;

/**
 * A composite of Java components, wired and promoted, created and started.
 */
public class AssemblyTest {

  /**
   * A client component whose servers reference takes extra attributes through %s, followed by a
   * composite service that promotes client/hello.
   */
  private static final String CLIENT = "<component name=\"client\"><implementation.java class=\"example.Client\"/>"
    + "<service name=\"hello\"><interface.java interface=\"example.Hello\"/></service>"
    + "<reference name=\"servers\" %s><interface.java interface=\"example.Hello\"/></reference></component>"
    + "<service name=\"hello\" promote=\"client/hello\"><interface.java interface=\"example.Hello\"/></service>";

  @Test
  public void callsThroughThePromotedServiceReachEveryTarget() throws Exception {
    Component hello = (Component) Launcher.newManager().loadComposite("hello");
    assertEquals("STARTED", org.objectweb.fractal.util.Fractal.getLifeCycleController(hello).getFcState());
    assertEquals("Hello, you!\nBonjour, you! Bonjour, you!", ((Hello) hello.getFcInterface("hello")).hello("you"));
  }

  @Test
  public void multiplicityRulesTheReferences() throws Exception {
    Manager manager = Launcher.newManager();
    String optional = Starts.composite("optional", String.format(CLIENT, "multiplicity=\"0..1\""));
    // With multiplicity 0..1 and no target, the client answers with an empty string.
    assertEquals("", ((Hello) ((Component) manager.loadComposite(optional)).getFcInterface("hello")).hello("you"));
    String single = Starts.composite("single", Starts.component("server", "example.Server", "")
      + String.format(CLIENT, "target=\"server/hello\""));
    // A single server target yields one greeting, Hello, you!
    assertEquals("Hello, you!", ((Hello) ((Component) manager.loadComposite(single)).getFcInterface("hello")).hello("you"));
  }

  @Test
  public void aClassThatCannotBeLoadedFailsTheComposite() throws Exception {
    Manager manager = Launcher.newManager();
    String implementation = Starts.composite("implementation", Starts.component("server", "example.Missing", ""));
    // The failure shows up on standard error while loadComposite returns null instead of throwing.
    String err = Starts.stderrOf(() -> assertNull(manager.loadComposite(implementation)));
    assertTrue(err, err.contains("ImplementationException: Class example.Missing may not be loaded"));
    String itf = Starts.composite("interface", "<component name=\"server\"><implementation.java class=\"example.Server\"/>"
      + "<service name=\"hello\"><interface.java interface=\"example.Missing\"/></service></component>");
    err = Starts.stderrOf(() -> assertNull(manager.loadComposite(itf)));
    assertTrue(err, err.contains("InterfaceException: Interface example.Missing may not be loaded"));
  }
}
