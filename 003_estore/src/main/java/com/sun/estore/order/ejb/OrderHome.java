/*
 * Remote home for orders. Its create method takes the same eleven values that
 * OrderEJBImpl.ejbCreate and ejbPostCreate receive. Its finders return one Order by its Integer
 * key, or Collections chosen by status or by user id. Every method can throw RemoteException.
 */
package com.sun.estore.order.ejb;

import com.sun.estore.util.Address;
import com.sun.estore.util.CreditCard;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface OrderHome extends EJBHome {
    /** lineItems holds LineItems; the new order's status is pending. */
    Order create(Collection lineItems, Address shipToAddr, Address billToAddr,
            String shipToFirstName, String shipToLastName, String billToFirstName, String billToLastName,
            CreditCard chargeCard, String carrier, String userId, double totalPrice)
            throws RemoteException, CreateException;

    Order findByPrimaryKey(Integer orderId) throws RemoteException, FinderException;

    Collection findByStatus(String status) throws RemoteException, FinderException;

    Collection findUserOrders(String userId) throws RemoteException, FinderException;
}
