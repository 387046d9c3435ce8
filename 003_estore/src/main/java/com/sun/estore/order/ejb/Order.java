/*
 * Remote view of a placed order: its details snapshot and the account that placed it.
 */
package com.sun.estore.order.ejb;

import com.sun.estore.account.ejb.Account;
import com.sun.estore.order.model.OrderModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Order extends EJBObject {
    OrderModel getDetails() throws RemoteException;

    Account getAccount() throws RemoteException;
}
