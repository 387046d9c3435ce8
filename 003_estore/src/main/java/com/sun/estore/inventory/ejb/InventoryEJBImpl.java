/*
 * Wraps each lifecycle, finder and business method of the inventory bean. It saves the current
 * method-state number, sets a fixed one for the call, delegates to the superclass and restores the
 * saved value in a finally block, so the prior value comes back even when the call throws. The
 * busy flag, bean context and bean-managed transaction are plain slots that the container reads
 * and writes through the interface's getters and setters.
 */
package com.sun.estore.inventory.ejb;

import com.sun.estore.inventory.model.InventoryModel;

import javax.ejb.EJBContext;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Container-generated subclass of the inventory bean. Each business and lifecycle call records a
 * numeric method state for the container while it runs, then restores the prior value.
 */
public class InventoryEJBImpl extends InventoryEJB implements WLEnterpriseBean {
    /**
     * Holds the number of the method that is running, or the value saved before it; it starts at
     * 0.
     */
    private int __WL_method_state;
    /**
     * Changed only through the busy setter; this class never sets it on its own.
     */
    private boolean __WL_busy = false;
    private EJBContext __WL_EJBContext;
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
        // Saved so that the value in force before this call is back once it ends, even if the
        // superclass throws.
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
    public String ejbFindByPrimaryKey(String primaryKey) throws FinderException {
        int old__WL_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 2048;
            // The result is held in a local so that the finally block restores the state before
            // the value is returned.
            String retVal = super.ejbFindByPrimaryKey(primaryKey);
            return retVal;
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public InventoryModel getDetails() {
        int old__WL_state = this.__WL_method_state;
        try {
            // getDetails and updateQuantity set the same number, while each lifecycle and finder
            // method sets its own.
            this.__WL_method_state = 128;
            InventoryModel retVal = super.getDetails();
            return retVal;
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public void updateQuantity(int quantity) {
        int old__WL_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 128;
            super.updateQuantity(quantity);
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public void setEntityContext(EntityContext context) {
        int old__WL_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 1;
            // The context reaches InventoryEJB's field through the superclass, and ejbLoad and
            // ejbRemove later read the primary key from it.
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
