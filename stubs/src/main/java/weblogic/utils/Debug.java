// Stand-in for the EJB server: debug output of the generated code.
package weblogic.utils;

public final class Debug {
  public static void say(String s) {
    System.err.println(s);
  }

  public static void assert_(boolean b) {
    if (!b) {
      throw new AssertionError("Assertion violated");
    }
  }
}
