/*
 * Covers loading from jars. The first test copies example composites and classes into a temporary
 * jar and runs the start in a new process with test classes off its class path, so they can come
 * only from the jar. The second captures ManagerImpl's log records to check that loadJars warns of
 * a missing file yet passes every URL to the class loader.
 */
package org.ow2.frascati.factory.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;
import org.ow2.frascati.factory.core.dispatcher.ManagerImpl;

/**
 * A composite and its classes taken from a jar.
 */
public class JarTest {

  @Test
  public void theStartLoadsACompositeFromAJar() throws Exception {
    File jar = File.createTempFile("example", ".jar");
    jar.deleteOnExit();
    // The folder holding hello.composite is the test classes root, so each entry name below is
    // both its relative path there and its path inside the jar.
    Path classes = Path.of(getClass().getResource("/hello.composite").toURI()).getParent();
    // Closing the stream writes the jar's central directory before the child process reads it.
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
      for (String name : new String[] {"hello.composite", "logging.composite", "example/Hello.class",
          "example/Server.class", "example/Client.class", "example/LoggingHandler.class"}) {
        out.putNextEntry(new JarEntry(name));
        out.write(Files.readAllBytes(classes.resolve(name)));
      }
    }
    // false drops test-classes from the child's class path; the jar path comes first, then the
    // composite name.
    Starts.Run run = Starts.start(false, jar.getPath(), "hello");
    assertEquals(run.output, 0, run.status);
    assertTrue(run.output, run.output.contains("Load library : " + jar.toURI()));
    // The two greetings are expected right before the loaded line.
    assertTrue(run.output, run.output.contains("Bonjour, world! Bonjour, world!\nLoaded composite hello"));
  }

  @Test
  public void aMissingJarIsWarnedOfAndAnyUrlIsLoaded() throws Exception {
    final List<LogRecord> records = new ArrayList<LogRecord>();
    // The logger name must equal ManagerImpl's canonical name for this handler to receive its
    // records.
    Logger logger = Logger.getLogger(ManagerImpl.class.getCanonicalName());
    Handler handler = new Handler() {
      public void publish(LogRecord record) {
        records.add(record);
      }

      public void flush() {
      }

      public void close() {
      }
    };
    logger.addHandler(handler);
    try {
      URL missing = new File("no-such.jar").getAbsoluteFile().toURI().toURL();
      // The jar: URL wraps the same missing file; only the first record is checked, the warning
      // for the plain file URL.
      URL inJar = new URL("jar:" + missing + "!/");
      ClassLoader loader = Launcher.newManager().loadJars(new URL[] {missing, inJar});
      assertEquals(Level.WARNING, records.get(0).getLevel());
      assertEquals("File does not exist : " + missing, records.get(0).getMessage());
      // Both URLs, the missing file included, are expected in the loader in the given order.
      assertArrayEquals(new URL[] {missing, inJar}, ((URLClassLoader) loader).getURLs());
    } finally {
      // Removing the handler stops records from other tests reaching this list.
      logger.removeHandler(handler);
    }
  }
}
