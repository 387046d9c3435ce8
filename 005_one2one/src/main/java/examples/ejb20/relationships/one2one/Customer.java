/*
 * Remote view of a customer: its name, its account's balance, and reading or replacing its one
 * linked account.
 */
package examples.ejb20.relationships.one2one;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the Customer bean.
 */
public interface Customer extends EJBObject {
  String getName() throws RemoteException;
  double getBalance() throws RemoteException;
  Account getAccount() throws RemoteException;
  void setAccount(Account account) throws RemoteException;
}
