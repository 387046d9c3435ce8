// Stand-in for the EJB server: the reply as the client reads it.
package weblogic.rmi.spi;

import java.io.IOException;

public interface InboundResponse {
  MsgInput getMsgInput();

  void close() throws IOException;
}
