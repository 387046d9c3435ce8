// Stand-in for the EJB server: a call as the skeleton reads it.
package weblogic.rmi.spi;

public interface InboundRequest {
  MsgInput getMsgInput();
}
