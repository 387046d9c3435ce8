// Stand-in for the EJB server: the reply as the skeleton writes it.
package weblogic.rmi.spi;

public interface OutboundResponse {
  MsgOutput getMsgOutput();
}
