/*
 * Remote view of one item's stock: read the quantity as a snapshot, or replace it outright.
 */
package com.sun.estore.inventory.ejb;

import com.sun.estore.inventory.model.InventoryModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Inventory extends EJBObject {
    InventoryModel getDetails() throws RemoteException;

    /** Sets the quantity on hand. */
    void updateQuantity(int quantity) throws RemoteException;
}
