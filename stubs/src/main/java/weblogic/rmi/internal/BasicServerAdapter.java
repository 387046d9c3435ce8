// Stand-in for the EJB server: no transaction context travels, calls run on the caller's thread.
package weblogic.rmi.internal;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public final class BasicServerAdapter {
  public static void associateTxContext(InboundRequest in, OutboundResponse out) {
  }
}
