// Stand-in for the EJB server: a client stub.
package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;
import java.rmi.Remote;

public interface Stub extends Remote {
  Method[] wl_getMethods();
}
