// Stand-in for the EJB server: a stateful session EJB object.
package weblogic.ejb20.interfaces;

import java.rmi.RemoteException;

public interface StatefulEJBObjectIntf extends BaseEJBObjectIntf {
  Object getPK() throws RemoteException;

  void setPrimaryKey(Object pk) throws RemoteException;
}
