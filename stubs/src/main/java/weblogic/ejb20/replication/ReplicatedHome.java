// Stand-in for the EJB server: replication of stateful homes, not supported.
package weblogic.ejb20.replication;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ReplicatedHome extends Remote {
  Object createSecondary(Object key) throws RemoteException;

  void becomePrimary(Object key) throws RemoteException;

  void removeSecondary(Object key) throws RemoteException;

  void updateSecondary(Object key, Serializable state) throws RemoteException;
}
