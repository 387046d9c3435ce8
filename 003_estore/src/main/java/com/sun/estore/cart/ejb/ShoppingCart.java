package com.sun.estore.cart.ejb;

import com.sun.estore.cart.model.ShoppingCartModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * A line's quantity grows with each add for the same item; deleteItem removes the line whatever
 * its quantity.
 */
public interface ShoppingCart extends EJBObject {
    void addItem(String itemId) throws RemoteException;

    void addItem(String itemId, int qty) throws RemoteException;

    void deleteItem(String itemId) throws RemoteException;

    void empty() throws RemoteException;

    ShoppingCartModel getDetails() throws RemoteException;

    /** Sets the line's quantity; a quantity of 0 or less removes the line. */
    void updateItemQty(String itemId, int qty) throws RemoteException;
}
