/*
 * Wraps the lifecycle, finder and business methods of OrderEJB so that __WL_method_state holds a
 * code for the kind of call in progress while the superclass method runs. Each wrapper saves the
 * old value, sets its own code, delegates to super and puts the old value back in a finally block.
 * The old value therefore comes back after a normal return and after any exception, and a nested
 * wrapper call unwinds to the outer call's code. The remaining overridden members only store and
 * return the busy flag, the EJB context and a bean-managed transaction.
 */
package com.sun.estore.order.ejb;

import com.sun.estore.account.ejb.Account;
import com.sun.estore.order.model.OrderModel;
import com.sun.estore.util.Address;
import com.sun.estore.util.CreditCard;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Container-generated subclass of the order bean. Each business and lifecycle call records a
 * numeric method state for the container while it runs, then restores the prior value.
 */
public class OrderEJBImpl extends OrderEJB implements WLEnterpriseBean {
    /**
     * Code of the wrapper now running, 0 before any wrapper has run. The codes written below are
     * single bits from 1 up to 32768. All three finders share 2048, and getAccount and getDetails
     * share 128.
     */
    private int __WL_method_state;
    /**
     * Changed only through __WL_setBusy; none of the wrappers in this class read or write it.
     */
    private boolean __WL_busy = false;
    /**
     * Set only through __WL_setEJBContext; the setEntityContext wrapper passes its context to
     * super and does not touch this field.
     */
    private EJBContext __WL_EJBContext;
    /**
     * Null until __WL_setBeanManagedTransaction stores a value, which is then returned as given.
     */
    private Transaction __WL_bmtx;

    @Override
    public Transaction __WL_getBeanManagedTransaction() {
        return this.__WL_bmtx;
    }

    @Override
    public EJBContext __WL_getEJBContext() {
        return this.__WL_EJBContext;
    }

    @Override
    public int __WL_getMethodState() {
        return this.__WL_method_state;
    }

    @Override
    public boolean __WL_isBusy() {
        return this.__WL_busy;
    }

    @Override
    public void __WL_setBeanManagedTransaction(Transaction bmtx) {
        this.__WL_bmtx = bmtx;
    }

    @Override
    public void __WL_setBusy(boolean busy) {
        this.__WL_busy = busy;
    }

    @Override
    public void __WL_setEJBContext(EJBContext __WL_EJBContext) {
        this.__WL_EJBContext = __WL_EJBContext;
    }

    @Override
    public void ejbActivate() {
        // Example: with the state at 0 on entry, it is 32 while super.ejbActivate runs and 0 again
        // afterwards, even if super throws.
        int old__WL_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 32;
            super.ejbActivate();
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public void ejbLoad() {
        int old__WL_state = this.__WL_method_state;
        try {
            // 16384 marks a load; this is distinct from the 32768 that ejbStore sets.
            this.__WL_method_state = 16384;
            super.ejbLoad();
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public void ejbPassivate() {
        int old__WL_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 64;
            super.ejbPassivate();
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public void ejbRemove() throws RemoveException {
        int old__WL_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 16;
            super.ejbRemove();
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public void ejbStore() {
        int old__WL_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 32768;
            super.ejbStore();
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public Integer ejbCreate(Collection lineItems, Address shipToAddr, Address billToAddr, String shipToFirstName,
            String shipToLastName, String billToFirstName, String billToLastName, CreditCard chargeCard,
            String carrier, String userId, double totalPrice) throws CreateException {
        // The code 4 is undone whatever super.ejbCreate does: its return value or a
        // CreateException passes through unchanged once the finally block restores the state.
        int old__WL_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 4;
            // The Integer key from super is returned as is; OrderHome.findByPrimaryKey looks
            // orders up by the same Integer type.
            Integer retVal = super.ejbCreate(lineItems, shipToAddr, billToAddr, shipToFirstName, shipToLastName,
                    billToFirstName, billToLastName, chargeCard, carrier, userId, totalPrice);
            return retVal;
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public void ejbPostCreate(Collection lineItems, Address shipToAddr, Address billToAddr, String shipToFirstName,
            String shipToLastName, String billToFirstName, String billToLastName, CreditCard chargeCard,
            String carrier, String userId, double totalPrice) throws CreateException {
        int old__WL_state = this.__WL_method_state;
        try {
            // 8 keeps the post-create step apart from ejbCreate's 4; under EJB rules the container
            // calls ejbCreate first and then ejbPostCreate with the same arguments.
            this.__WL_method_state = 8;
            super.ejbPostCreate(lineItems, shipToAddr, billToAddr, shipToFirstName, shipToLastName,
                    billToFirstName, billToLastName, chargeCard, carrier, userId, totalPrice);
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public Integer ejbFindByPrimaryKey(Integer primaryKey) throws FinderException {
        int old__WL_state = this.__WL_method_state;
        try {
            // All three finders set the same code, so the state tells a finder call apart from
            // other calls but does not tell which finder is running.
            this.__WL_method_state = 2048;
            Integer retVal = super.ejbFindByPrimaryKey(primaryKey);
            return retVal;
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public Collection ejbFindByStatus(String status) throws FinderException {
        int old__WL_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 2048;
            Collection retVal = super.ejbFindByStatus(status);
            return retVal;
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public Collection ejbFindUserOrders(String userId) throws FinderException {
        int old__WL_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 2048;
            Collection retVal = super.ejbFindUserOrders(userId);
            return retVal;
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public Account getAccount() {
        int old__WL_state = this.__WL_method_state;
        try {
            // getAccount and getDetails share the code 128.
            this.__WL_method_state = 128;
            Account retVal = super.getAccount();
            return retVal;
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public OrderModel getDetails() {
        int old__WL_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 128;
            OrderModel retVal = super.getDetails();
            return retVal;
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public void setEntityContext(EntityContext context) {
        int old__WL_state = this.__WL_method_state;
        try {
            // The state is 1 while the context is being set; unsetEntityContext uses 2.
            this.__WL_method_state = 1;
            super.setEntityContext(context);
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public void unsetEntityContext() {
        int old__WL_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 2;
            super.unsetEntityContext();
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }
}
