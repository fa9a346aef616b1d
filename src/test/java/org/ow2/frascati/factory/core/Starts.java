package org.ow2.frascati.factory.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers: composites written to files, the start run as a new process, what a call prints.
 */
public class Starts {

  /** What a run of the start printed, and its exit status. */
  public static class Run {
    public final String output;
    public final int status;

    Run(String output, int status) {
      this.output = output;
      this.status = status;
    }
  }

  /** A composite file holding these components and services. */
  public static String composite(String name, String body) throws IOException {
    File file = File.createTempFile(name, ".composite");
    file.deleteOnExit();
    Files.writeString(file.toPath(), "<composite xmlns=\"http://www.osoa.org/xmlns/sca/1.0\" name=\""
      + name + "\">\n" + body + "\n</composite>\n");
    return file.getPath();
  }

  /** A Java component with one service of the example's Hello interface, and more elements. */
  public static String component(String name, String implementation, String more) {
    return "<component name=\"" + name + "\"><implementation.java class=\"" + implementation + "\"/>"
      + "<service name=\"hello\"><interface.java interface=\"example.Hello\"/></service>" + more + "</component>";
  }

  /**
   * Runs the start in a new process; without the examples, their classes and composites are off
   * its class path.
   */
  public static Run start(boolean withExamples, String... args) throws Exception {
    List<String> classPath = new ArrayList<String>();
    for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
      if (withExamples || !entry.contains("test-classes")) {
        classPath.add(entry);
      }
    }
    List<String> command = new ArrayList<String>(List.of(
      new File(System.getProperty("java.home"), "bin/java").getPath(),
      "-cp", String.join(File.pathSeparator, classPath), Launcher.class.getName()));
    command.addAll(List.of(args));
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    String output = new String(process.getInputStream().readAllBytes());
    return new Run(output, process.waitFor());
  }

  /** What this call prints on the standard error stream. */
  public static String stderrOf(ThrowingRunnable call) throws Exception {
    PrintStream err = System.err;
    ByteArrayOutputStream captured = new ByteArrayOutputStream();
    System.setErr(new PrintStream(captured, true));
    try {
      call.run();
    } finally {
      System.setErr(err);
    }
    return captured.toString();
  }

  public interface ThrowingRunnable {
    void run() throws Exception;
  }
}
