/*
 * Runs the start in new processes through Starts.start with the examples on the class path and
 * checks exit status and printed lines: a good name, an unreadable name followed by a good one, a
 * file path in a folder whose name has a space, and a composite whose implementation class is
 * missing.
 */
package org.ow2.frascati.factory.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/**
 * The start builds the factory and loads the composites named on its command line.
 */
public class LauncherTest {

  @Test
  public void startLoadsTheExampleComposite() throws Exception {
    Starts.Run run = Starts.start(true, "hello");
    assertEquals(run.output, 0, run.status);
    assertTrue(run.output, run.output.contains("Bonjour, world! Bonjour, world!\nLoaded composite hello"));
  }

  @Test
  public void aNameThatIsNoReadableCompositeEndsWithStatusOneAfterTheOthers() throws Exception {
    // The bad name comes first, so the start must go on to load hello after it fails, and still
    // exit with 1.
    Starts.Run run = Starts.start(true, "no-such-composite", "hello");
    assertEquals(run.output, 1, run.status);
    assertTrue(run.output, run.output.contains("Loading of composite no-such-composite failed"));
    assertTrue(run.output, run.output.contains("Loaded composite hello"));
  }

  @Test
  public void aCompositeFileInAFolderWithASpaceIsLoaded() throws Exception {
    // The space in the folder name is the case under test; the temporary folder name gets a random
    // suffix after it.
    File folder = Files.createTempDirectory("my composites").toFile();
    folder.deleteOnExit();
    File file = new File(folder, "server.composite");
    file.deleteOnExit();
    // Starts.composite writes to a randomly named temporary file; the move gives it the name
    // server.composite inside the spaced folder.
    Files.move(Paths.get(Starts.composite("server", Starts.component("server", "example.Server", ""))), file.toPath());
    Starts.Run run = Starts.start(true, file.getPath(), "hello");
    assertEquals(run.output, 0, run.status);
    assertTrue(run.output, run.output.contains("Loaded composite server"));
  }

  @Test
  public void aFailedCompositeIsReportedWithAFailureStatus() throws Exception {
    // The test relies on no class example.Missing existing.
    String path = Starts.composite("broken", Starts.component("server", "example.Missing", ""));
    Starts.Run run = Starts.start(true, path);
    // Any nonzero status passes; only the failure line is checked exactly.
    assertNotEquals(0, run.status);
    assertTrue(run.output, run.output.contains("Loading of composite " + path + " failed"));
  }
}
