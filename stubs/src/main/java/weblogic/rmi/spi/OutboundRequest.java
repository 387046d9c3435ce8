// Stand-in for the EJB server: a call as the client sends it.
package weblogic.rmi.spi;

public interface OutboundRequest {
  MsgOutput getMsgOutput();

  InboundResponse sendReceive() throws Throwable;
}
