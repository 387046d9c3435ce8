// Stand-in for the EJB server: the server side of a remote object.
package weblogic.rmi.internal;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public abstract class Skeleton {
  public abstract OutboundResponse invoke(ServerReference ref, int index, InboundRequest in, OutboundResponse out)
      throws Throwable;

  protected abstract int get_weblogic_template_version();

  public String methodInfo(int index) {
    return getClass().getName() + "#" + index;
  }
}
