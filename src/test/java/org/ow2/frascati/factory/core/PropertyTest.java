/*
 * Loads composites that set properties on the server component and checks either the greeting they
 * shape or the error printed for a property the implementation lacks.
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
 * Property values set on the components from the composite.
 */
public class PropertyTest {

  /**
   * Promoting server/hello lets the test call the server through the composite's hello service.
   */
  private static final String PROMOTE =
    "<service name=\"hello\" promote=\"server/hello\"><interface.java interface=\"example.Hello\"/></service>";

  @Test
  public void aStringAndAnIntPropertyAreInUse() throws Exception {
    // The count value " 3 " has spaces, so the test expects them trimmed before conversion to an
    // int.
    String path = Starts.composite("properties", PROMOTE + Starts.component("server", "example.Server",
      "<property name=\"greeting\">Hi</property><property name=\"count\"> 3 </property>"));
    Component composite = (Component) Launcher.newManager().loadComposite(path);
    // The greeting Hi with count 3 is expected to give "Hi, you!" three times, joined by single
    // spaces.
    assertEquals("Hi, you! Hi, you! Hi, you!", ((Hello) composite.getFcInterface("hello")).hello("you"));
  }

  @Test
  public void aPropertyTheImplementationLacksFailsTheComponent() throws Exception {
    Manager manager = Launcher.newManager();
    String path = Starts.composite("colour", PROMOTE + Starts.component("server", "example.Server",
      "<property name=\"colour\">red</property>"));
    // loadComposite is expected to return null instead of throwing, with the NotSupportedException
    // printed on standard error, which stderrOf captures only for this call.
    String err = Starts.stderrOf(() -> assertNull(manager.loadComposite(path)));
    assertTrue(err, err.contains("NotSupportedException: Property colour not found in example.Server"));
  }
}
