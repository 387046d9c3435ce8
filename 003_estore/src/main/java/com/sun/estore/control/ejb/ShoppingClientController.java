package com.sun.estore.control.ejb;

import com.sun.estore.account.ejb.Account;
import com.sun.estore.cart.ejb.ShoppingCart;
import com.sun.estore.control.EStoreEventException;
import com.sun.estore.control.event.EStoreEvent;
import com.sun.estore.order.ejb.Order;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;
import javax.ejb.FinderException;

/** One user's session with the store. */
public interface ShoppingClientController extends EJBObject {
    /** The signed-in user's account, or null. */
    Account getAccount() throws RemoteException;

    /**
     * The same cart is returned for the whole session.
     */
    ShoppingCart getShoppingCart() throws RemoteException;

    /**
     * FinderException unless the order belongs to the signed-in user.
     */
    Order getOrder(int orderId) throws RemoteException, FinderException;

    /** The signed-in user's orders. */
    Collection getOrders() throws RemoteException, FinderException;

    /** Carries out the event; returns the names of the models it changed. */
    Collection handleEvent(EStoreEvent ese) throws RemoteException, EStoreEventException;
}
