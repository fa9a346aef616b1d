/*
 * Checks intents named in the requires attribute of services and references. CountingHandler's
 * static counters are shared by every test in the JVM and are reset before each one. The first two
 * tests load composites written by Starts and count calls through a promoted service. The last two
 * drive ScaIntentSwitch and ServiceIntent directly: the switch routes a model element to the
 * plugin bound for its kind, and an intent that cannot be added fails with IntentException.
 */
package org.ow2.frascati.factory.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.stp.sca.impl.ComponentReferenceImpl;
import org.eclipse.stp.sca.impl.ComponentServiceImpl;
import org.eclipse.stp.sca.impl.PropertyValueImpl;
import org.junit.Before;
import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.ow2.frascati.factory.core.dispatcher.Manager;
import org.ow2.frascati.factory.core.instance.intent.IntentException;
import org.ow2.frascati.factory.core.instance.intent.ScaIntent;
import org.ow2.frascati.factory.core.instance.intent.ScaIntentSwitch;
import org.ow2.frascati.factory.core.instance.intent.ServiceIntent;

import example.Hello;

/**
 * Intents required by component services and references.
 */
public class IntentTest {

  /**
   * The %s is the promoted component's name: "a" gives promote="a/hello", so the composite's hello
   * service forwards to component a's hello service.
   */
  private static final String PROMOTE = "<service name=\"hello\" promote=\"%s/hello\"><interface.java interface=\"example.Hello\"/></service>";

  /**
   * The counters are static, so without this reset, instances and calls from earlier tests would
   * add into the asserts of later ones.
   */
  @Before
  public void reset() {
    CountingHandler.instances = 0;
    CountingHandler.calls = 0;
  }

  @Test
  public void aServiceIntentRunsAroundEachCall() throws Exception {
    String required = "<service name=\"hello\" requires=\"counting\"><interface.java interface=\"example.Hello\"/></service>";
    // Both components require counting, but only a is promoted, so b's service is never called.
    String path = Starts.composite("services", String.format(PROMOTE, "a")
      + "<component name=\"a\"><implementation.java class=\"example.Server\"/>" + required + "</component>"
      + "<component name=\"b\"><implementation.java class=\"example.Server\"/>" + required + "</component>");
    Hello hello = (Hello) ((Component) Launcher.newManager().loadComposite(path)).getFcInterface("hello");
    // One CountingHandler is expected although a and b both require the intent, so the loader must
    // not build a handler per component service.
    assertEquals(1, CountingHandler.instances);
    // The brackets come from CountingHandler wrapping the result of proceed; the server's own
    // reply is "Hello, you!".
    assertEquals("[Hello, you!]", hello.hello("you"));
    assertEquals("[Hello, you!]", hello.hello("you"));
    // Two calls through a give 2; b adds nothing because nothing calls it.
    assertEquals(2, CountingHandler.calls);
  }

  @Test
  public void aReferenceIntentRunsAroundEachCallThroughIt() throws Exception {
    // The intent sits on the client's reference servers, which targets server/hello; the client's
    // own hello service requires nothing.
    String path = Starts.composite("reference", String.format(PROMOTE, "client")
      + Starts.component("server", "example.Server", "")
      + "<component name=\"client\"><implementation.java class=\"example.Client\"/>"
      + "<service name=\"hello\"><interface.java interface=\"example.Hello\"/></service>"
      + "<reference name=\"servers\" target=\"server/hello\" requires=\"counting\">"
      + "<interface.java interface=\"example.Hello\"/></reference></component>");
    Hello hello = (Hello) ((Component) Launcher.newManager().loadComposite(path)).getFcInterface("hello");
    assertEquals(1, CountingHandler.calls); // the client's greeting when it started
    // One pair of brackets is expected: the reference intent wraps the server's reply, and the
    // client's service adds none, taking calls from 1 to 2.
    assertEquals("[Hello, you!]", hello.hello("you"));
    assertEquals(2, CountingHandler.calls);
  }

  @Test
  public void theSwitchHandsEachElementToThePluginOfItsKind() throws Exception {
    final List<Integer> seen = new ArrayList<Integer>();
    ScaIntentSwitch intents = new ScaIntentSwitch();
    // Each iteration's id is captured by its own anonymous plugin; the switch finds it under the
    // name intents-8 or intents-9.
    for (final int id : new int[] {8, 9}) {
      intents.bindFc("intents-" + id, new ScaIntent() {
        public int getEObjectID() {
          return id;
        }

        public void setIntent(Object membrane, EObject element) {
          seen.add(id);
        }
      });
    }
    // The membrane is null because these plugins only record their id.
    intents.setIntent(null, new ComponentReferenceImpl());
    intents.setIntent(null, new ComponentServiceImpl());
    // The order of ids follows the calls above: the reference reaches the plugin returning 9, the
    // service the one returning 8.
    assertEquals(List.of(9, 8), seen);
    try {
      // No plugin is bound for a property value's kind, so the switch is expected to throw, naming
      // the element's kind in the message.
      intents.setIntent(null, new PropertyValueImpl());
      fail();
    } catch (IntentException e) {
      assertEquals("Intent on element not supported : PropertyValue", e.getMessage());
    }
  }

  @Test
  public void anIntentThatCannotBeAddedGivesIntentException() throws Exception {
    // Loads the example composite hello from the test class path.
    final Component hello = (Component) Launcher.newManager().loadComposite("hello");
    ServiceIntent plugin = new ServiceIntent();
    // This Manager returns that same component for any name and null from loadJars; it is bound
    // under the name loader.
    plugin.bindFc("loader", new Manager() {
      public Object loadComposite(String name) {
        return hello;
      }

      public ClassLoader loadJars(URL[] urls) {
        return null;
      }
    });
    ComponentServiceImpl service = new ComponentServiceImpl();
    service.setName("hello");
    // The intent name nothing is expected to be unaddable; the message names the intent and the
    // service's name.
    service.getRequires().add(new QName("nothing"));
    try {
      plugin.setIntent(hello, service);
      fail();
    } catch (IntentException e) {
      assertEquals("Intent : nothing can not be added to component hello", e.getMessage());
    }
  }
}
