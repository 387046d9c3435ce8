// Stand-in for the EJB server: an internal error.
package weblogic.utils;

public class AssertionError extends Error {
  public AssertionError(String s) {
    super(s);
  }
}
