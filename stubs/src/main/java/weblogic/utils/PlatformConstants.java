// Stand-in for the EJB server: platform constants.
package weblogic.utils;

public interface PlatformConstants {
  String EOL = System.lineSeparator();
}
