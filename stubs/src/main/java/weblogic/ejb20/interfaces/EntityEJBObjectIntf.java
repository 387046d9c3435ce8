// Stand-in for the EJB server: an entity EJB object.
package weblogic.ejb20.interfaces;

import java.rmi.RemoteException;

public interface EntityEJBObjectIntf extends BaseEJBObjectIntf {
  void setPrimaryKey(Object pk) throws RemoteException;
}
