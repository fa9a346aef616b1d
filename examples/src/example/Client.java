/*
 * Collects Hello servers by name through the BindingController methods and fans each greeting out
 * to all of them, joining the answers line by line.
 */
package example;

import java.util.Map;
import java.util.TreeMap;

import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.LifeCycleController;

/**
 * Greets through each server its reference "servers" is wired to, and greets "world" when it starts.
 */
public class Client implements Hello, BindingController, LifeCycleController {
  /**
   * A TreeMap, so listFc and hello go through the servers in ascending name order; binding a name
   * again replaces its server.
   */
  private final Map<String, Hello> servers = new TreeMap<String, Hello>();

  public String[] listFc() {
    return servers.keySet().toArray(new String[0]);
  }

  public Object lookupFc(String name) {
    return servers.get(name);
  }

  public void bindFc(String name, Object server) {
    servers.put(name, (Hello) server);
  }

  public void unbindFc(String name) {
    servers.remove(name);
  }

  public String hello(String who) {
    StringBuilder answers = new StringBuilder();
    for (Hello server : servers.values()) {
      answers.append(server.hello(who)).append('\n');
    }
    // trim drops the final newline; with nothing bound the answer is empty.
    return answers.toString().trim();
  }

  public String getFcState() {
    return null;
  }

  public void startFc() {
    System.out.println(hello("world"));
  }

  public void stopFc() {
  }
}
