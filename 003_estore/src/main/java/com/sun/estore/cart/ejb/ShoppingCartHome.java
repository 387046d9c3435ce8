package com.sun.estore.cart.ejb;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Each create gives a new stateful cart.
 */
public interface ShoppingCartHome extends EJBHome {
    ShoppingCart create() throws RemoteException, CreateException;

    /** A cart holding the given item id to quantity lines. */
    ShoppingCart create(HashMap starting) throws RemoteException, CreateException;
}
