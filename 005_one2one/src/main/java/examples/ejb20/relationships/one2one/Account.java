/*
 * Client view of one account: its type, id and balance, deposits and withdrawals, and its single
 * linked customer, which can be read and replaced.
 */
package examples.ejb20.relationships.one2one;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the Account bean.
 */
public interface Account extends EJBObject {
  String accountType() throws RemoteException;
  String getAccountId() throws RemoteException;
  double balance() throws RemoteException;
  double deposit(double amount) throws RemoteException;
  double withdraw(double amount) throws RemoteException;
  Customer getCustomer() throws RemoteException;
  void setCustomer(Customer customer) throws RemoteException;
}
