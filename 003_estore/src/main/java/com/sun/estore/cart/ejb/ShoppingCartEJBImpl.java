/*
 * Extends the ShoppingCartEJB cart bean so that each lifecycle and business method records which
 * kind of call is running. Each wrapper saves __WL_method_state, sets a fixed code, calls the
 * superclass method and restores the saved code in a finally block. The remaining methods are
 * plain getters and setters, exposed through WLEnterpriseBean, for a busy flag, a Transaction and
 * an EJBContext. This class stores those three values but never reads them itself.
 */
package com.sun.estore.cart.ejb;

import com.sun.estore.cart.model.ShoppingCartModel;

import java.util.HashMap;

import javax.ejb.EJBContext;
import javax.ejb.SessionContext;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public class ShoppingCartEJBImpl
        extends com.sun.estore.cart.ejb.ShoppingCartEJB
        implements WLEnterpriseBean {

    public ShoppingCartEJBImpl() {
    }

    public Transaction __WL_getBeanManagedTransaction() {
        return __WL_bmtx;
    }

    public EJBContext __WL_getEJBContext() {
        return __WL_EJBContext;
    }

    public int __WL_getMethodState() {
        return __WL_method_state;
    }

    public boolean __WL_isBusy() {
        return __WL_busy;
    }

    public void __WL_setBeanManagedTransaction(Transaction tx) {
        __WL_bmtx = tx;
    }

    public void __WL_setBusy(boolean b) {
        __WL_busy = b;
    }

    public void __WL_setEJBContext(EJBContext ctx) {
        __WL_EJBContext = ctx;
    }

    /**
     * Every business method sets 128. Restoring in finally puts the old value back even when the
     * superclass throws. It also returns a nested call to the outer state: addItem called inside
     * ejbCreate moves the state from 4 to 128 and back to 4.
     */
    public void addItem(String itemId) {
        int old_method_state = __WL_method_state;
        try {
            __WL_method_state = 128;
            super.addItem(itemId);
        } finally {
            __WL_method_state = old_method_state;
        }
    }

    public void addItem(String itemId, int qty) {
        int old_method_state = __WL_method_state;
        try {
            __WL_method_state = 128;
            super.addItem(itemId, qty);
        } finally {
            __WL_method_state = old_method_state;
        }
    }

    public void deleteItem(String itemId) {
        int old_method_state = __WL_method_state;
        try {
            __WL_method_state = 128;
            super.deleteItem(itemId);
        } finally {
            __WL_method_state = old_method_state;
        }
    }

    /**
     * The lifecycle codes are setSessionContext 1, ejbCreate 4, ejbRemove 16, ejbActivate 32 and
     * ejbPassivate 64. All differ from the business code 128, so __WL_getMethodState can tell the
     * kinds of call apart.
     */
    public void ejbActivate() {
        int old_method_state = __WL_method_state;
        try {
            __WL_method_state = 32;
            super.ejbActivate();
        } finally {
            __WL_method_state = old_method_state;
        }
    }

    public void ejbCreate() {
        int old_method_state = __WL_method_state;
        try {
            __WL_method_state = 4;
            super.ejbCreate();
        } finally {
            __WL_method_state = old_method_state;
        }
    }

    /**
     * Both ejbCreate overloads set the same code 4, so the state does not show which create ran.
     */
    public void ejbCreate(HashMap map) {
        int old_method_state = __WL_method_state;
        try {
            __WL_method_state = 4;
            super.ejbCreate(map);
        } finally {
            __WL_method_state = old_method_state;
        }
    }

    public void ejbPassivate() {
        int old_method_state = __WL_method_state;
        try {
            __WL_method_state = 64;
            super.ejbPassivate();
        } finally {
            __WL_method_state = old_method_state;
        }
    }

    public void ejbRemove() {
        int old_method_state = __WL_method_state;
        try {
            __WL_method_state = 16;
            super.ejbRemove();
        } finally {
            __WL_method_state = old_method_state;
        }
    }

    public void empty() {
        int old_method_state = __WL_method_state;
        try {
            __WL_method_state = 128;
            super.empty();
        } finally {
            __WL_method_state = old_method_state;
        }
    }

    public ShoppingCartModel getDetails() {
        int old_method_state = __WL_method_state;
        try {
            __WL_method_state = 128;
            // The return value is computed before finally runs, so the caller gets the model and
            // the state is already restored.
            ShoppingCartModel shoppingcartmodel = null;
            shoppingcartmodel = super.getDetails();
            return shoppingcartmodel;
        } finally {
            __WL_method_state = old_method_state;
        }
    }

    public void setSessionContext(SessionContext context) {
        int old_method_state = __WL_method_state;
        try {
            __WL_method_state = 1;
            super.setSessionContext(context);
        } finally {
            __WL_method_state = old_method_state;
        }
    }

    public void updateItemQty(String itemId, int qty) {
        int old_method_state = __WL_method_state;
        try {
            __WL_method_state = 128;
            super.updateItemQty(itemId, qty);
        } finally {
            __WL_method_state = old_method_state;
        }
    }

    /**
     * Starts at 0, a value no wrapper sets, so it reads 0 on a fresh instance outside any wrapped
     * call.
     */
    private int __WL_method_state;
    private Transaction __WL_bmtx;
    /**
     * The busy flag, bean-managed Transaction and EJBContext are only stored and returned here,
     * through the WLEnterpriseBean accessors.
     */
    private boolean __WL_busy = false;
    private EJBContext __WL_EJBContext;
}
