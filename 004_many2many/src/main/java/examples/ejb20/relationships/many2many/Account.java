/*
 * Remote view of one account: its type, id and balance, deposits and withdrawals, and its
 * many-to-many link to customers. Every call can throw RemoteException.
 */
package examples.ejb20.relationships.many2many;

import java.rmi.RemoteException;
import java.util.Collection;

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
  Collection getAllCustomers() throws RemoteException;
  void addCustomer(Customer customer) throws RemoteException;
}
