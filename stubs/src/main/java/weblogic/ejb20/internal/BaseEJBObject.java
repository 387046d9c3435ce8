// Stand-in for the EJB server: the server side of an EJB object; its calls go to its home.
package weblogic.ejb20.internal;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.rmi.internal.ServerReference;

public abstract class BaseEJBObject implements BaseEJBObjectIntf {
  BaseEJBHome home;
  Object pk;

  /** The HomeImpl itself. */
  public EJBHome getEJBHome() throws RemoteException {
    return home;
  }

  public Object getPrimaryKey() throws RemoteException {
    if (!(home instanceof EntityEJBHome)) throw new RemoteException("A session bean has no primary key");
    return pk;
  }

  public Handle getHandle() throws RemoteException {
    EJBObject stub = (EJBObject) ServerReference.stubFor(this);
    return () -> stub;
  }

  public boolean isIdentical(EJBObject o) throws RemoteException {
    return o == this || ServerReference.stubFor(this).equals(o);
  }

  protected InvocationWrapper preInvoke(MethodDescriptor md) throws RemoteException {
    return home.preInvoke(this);
  }

  /** Ends the transaction the call began, then rethrows t. */
  protected void postInvoke(InvocationWrapper w, Throwable t) throws Exception {
    BaseEJBHome.end(w.getBegunTransaction(), t);
  }

  protected void remove(MethodDescriptor md) throws RemoteException, RemoveException {
    home.remove(this);
  }
}
