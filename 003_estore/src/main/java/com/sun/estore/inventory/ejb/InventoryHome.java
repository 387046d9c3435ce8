/*
 * Home whose finder returns the stock bean for an item id or throws FinderException.
 */
package com.sun.estore.inventory.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface InventoryHome extends EJBHome {
    Inventory findByPrimaryKey(String itemId) throws RemoteException, FinderException;
}
