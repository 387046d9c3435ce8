/*
 * Home for Customer beans keyed by name: create makes a customer for a new name, and
 * findByPrimaryKey returns an existing one by that name.
 */
package examples.ejb20.relationships.many2many;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * Home interface of the Customer bean.
 */
public interface CustomerHome extends EJBHome {
  Customer create(String name) throws CreateException, RemoteException;
  Customer findByPrimaryKey(String name) throws FinderException, RemoteException;
}
