/*
 * Home whose no-argument create() starts a user's shopping session controller.
 */
package com.sun.estore.control.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ShoppingClientControllerHome extends EJBHome {
    ShoppingClientController create() throws RemoteException, CreateException;
}
