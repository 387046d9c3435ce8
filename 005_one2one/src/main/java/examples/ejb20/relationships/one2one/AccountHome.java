/*
 * Remote home for accounts: create takes the key, an opening balance and a type, two finders
 * return one Account, and findBigAccounts and findNullAccounts return collections whose elements
 * Client reads as EJBObjects for their keys.
 */
package examples.ejb20.relationships.one2one;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * Home interface of the Account bean.
 */
public interface AccountHome extends EJBHome {
  Account create(String accountId, double balance, String accountType) throws CreateException, RemoteException;
  Account findByPrimaryKey(String accountId) throws FinderException, RemoteException;
  Account findAccount(double balance) throws FinderException, RemoteException;
  Collection findBigAccounts(double balance) throws FinderException, RemoteException;
  Collection findNullAccounts() throws FinderException, RemoteException;
}
