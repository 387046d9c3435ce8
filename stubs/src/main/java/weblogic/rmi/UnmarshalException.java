// Stand-in for the EJB server: thrown by a skeleton for an unknown method index.
package weblogic.rmi;

public class UnmarshalException extends java.rmi.UnmarshalException {
  public UnmarshalException(String s) { super(s); }
}
