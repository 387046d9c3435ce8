/*
 * Remote operations of a customer: its name, the summed balance of its accounts, a collection of
 * those accounts, and adding or removing one account.
 */
package examples.ejb20.relationships.many2many;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

/**
 * Remote interface of the Customer bean.
 */
public interface Customer extends EJBObject {
  String getName() throws RemoteException;
  double getBalance() throws RemoteException;
  Collection getAllAccounts() throws RemoteException;
  void addAccount(Account account) throws RemoteException;
  void removeAccount(Account account) throws RemoteException;
}
