package example;

/** A greeting service. */
public interface Hello {
  String hello(String who);
}
