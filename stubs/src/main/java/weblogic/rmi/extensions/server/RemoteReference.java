// Stand-in for the EJB server: what a stub sends its calls through.
package weblogic.rmi.extensions.server;

import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.rmi.spi.OutboundRequest;

public interface RemoteReference {
  OutboundRequest getOutboundRequest(Method m, int index) throws IOException;

  /** Marshals args by m's parameter types, sends the call and returns the result, primitives boxed. */
  Object invoke(Stub stub, Method m, Object[] args, int index) throws Throwable;
}
