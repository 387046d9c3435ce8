/*
 * Extends ShoppingClientControllerEJB so that each lifecycle and business call first records a
 * code in __WL_method_state, then delegates to the superclass, then restores the prior code in a
 * finally block, even when the superclass throws. setSessionContext records 1, ejbCreate 4,
 * ejbRemove 16, ejbActivate 32 and ejbPassivate 64, while the five business methods all record
 * 128. It also holds the busy flag, EJBContext and bean-managed Transaction, which are set and
 * read only through the WLEnterpriseBean accessors.
 */
package com.sun.estore.control.ejb;

import com.sun.estore.account.ejb.Account;
import com.sun.estore.cart.ejb.ShoppingCart;
import com.sun.estore.control.EStoreEventException;
import com.sun.estore.control.event.EStoreEvent;
import com.sun.estore.order.ejb.Order;

import java.util.Collection;

import javax.ejb.EJBContext;
import javax.ejb.FinderException;
import javax.ejb.SessionContext;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public class ShoppingClientControllerEJBImpl extends ShoppingClientControllerEJB implements WLEnterpriseBean
{
    public ShoppingClientControllerEJBImpl()
    {
        // The field already defaults to false; this just states the starting value.
        __WL_busy = false;
    }

    public Transaction __WL_getBeanManagedTransaction()
    {
        return __WL_bmtx;
    }

    public EJBContext __WL_getEJBContext()
    {
        return __WL_EJBContext;
    }

    public int __WL_getMethodState()
    {
        // The field is private and changed only by the wrappers below, so outside any wrapped call
        // it reads 0, the int default.
        return __WL_method_state;
    }

    public boolean __WL_isBusy()
    {
        return __WL_busy;
    }

    public void __WL_setBeanManagedTransaction(Transaction transaction)
    {
        __WL_bmtx = transaction;
    }

    public void __WL_setBusy(boolean flag)
    {
        __WL_busy = flag;
    }

    public void __WL_setEJBContext(EJBContext ejbcontext)
    {
        __WL_EJBContext = ejbcontext;
    }

    public void ejbActivate()
    {
        // The prior code is saved so nested calls unwind correctly: if handleEvent runs while the
        // state is 32, it reads 128 during the call and 32 again afterward.
        int i = __WL_method_state;
        try
        {
            __WL_method_state = 32;
            super.ejbActivate();
        }
        finally
        {
            __WL_method_state = i;
        }
    }

    public void ejbCreate()
    {
        int i = __WL_method_state;
        try
        {
            __WL_method_state = 4;
            super.ejbCreate();
        }
        finally
        {
            __WL_method_state = i;
        }
    }

    public void ejbPassivate()
    {
        int i = __WL_method_state;
        try
        {
            __WL_method_state = 64;
            super.ejbPassivate();
        }
        finally
        {
            __WL_method_state = i;
        }
    }

    public void ejbRemove()
    {
        int i = __WL_method_state;
        try
        {
            __WL_method_state = 16;
            super.ejbRemove();
        }
        finally
        {
            __WL_method_state = i;
        }
    }

    public Account getAccount()
    {
        int i = __WL_method_state;
        Account account;
        try
        {
            __WL_method_state = 128;
            Object obj = null;
            // The result is held in a local so the finally block restores the state before the
            // value is returned; if the superclass throws, nothing is returned and the state is
            // still restored.
            account = super.getAccount();
        }
        finally
        {
            __WL_method_state = i;
        }
        return account;
    }

    public Order getOrder(int j)
        throws FinderException
    {
        int i = __WL_method_state;
        Order order;
        try
        {
            __WL_method_state = 128;
            Object obj = null;
            order = super.getOrder(j);
        }
        finally
        {
            __WL_method_state = i;
        }
        return order;
    }

    public Collection getOrders()
        throws FinderException
    {
        int i = __WL_method_state;
        Collection collection;
        try
        {
            __WL_method_state = 128;
            Object obj = null;
            collection = super.getOrders();
        }
        finally
        {
            __WL_method_state = i;
        }
        return collection;
    }

    public ShoppingCart getShoppingCart()
    {
        int i = __WL_method_state;
        ShoppingCart shoppingcart;
        try
        {
            __WL_method_state = 128;
            Object obj = null;
            shoppingcart = super.getShoppingCart();
        }
        finally
        {
            __WL_method_state = i;
        }
        return shoppingcart;
    }

    public Collection handleEvent(EStoreEvent estoreevent)
        throws EStoreEventException
    {
        int i = __WL_method_state;
        Collection collection;
        try
        {
            __WL_method_state = 128;
            Object obj = null;
            // The event goes straight to the superclass; any EStoreEventException it throws
            // propagates after the state is restored.
            collection = super.handleEvent(estoreevent);
        }
        finally
        {
            __WL_method_state = i;
        }
        return collection;
    }

    public void setSessionContext(SessionContext sessioncontext)
    {
        int i = __WL_method_state;
        try
        {
            __WL_method_state = 1;
            // Code 1 marks the context-setting call; the context is passed on unchanged.
            super.setSessionContext(sessioncontext);
        }
        finally
        {
            __WL_method_state = i;
        }
    }

    /**
     * Holds the code of the wrapped method now running, or the code restored when one returns.
     */
    private int __WL_method_state;
    private boolean __WL_busy;
    private EJBContext __WL_EJBContext;
    /**
     * Kept only for the bean-managed transaction accessors; nothing in this class reads it
     * otherwise.
     */
    private Transaction __WL_bmtx;
}
