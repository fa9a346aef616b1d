package example;

/** Greets: its greeting is set by setter, its count by field, both from the composite. */
public class Server implements Hello {
  private String greeting = "Hello";

  private int count = 1;

  public void setGreeting(String greeting) {
    this.greeting = greeting;
  }

  public String hello(String who) {
    return (greeting + ", " + who + "! ").repeat(count).trim();
  }
}
