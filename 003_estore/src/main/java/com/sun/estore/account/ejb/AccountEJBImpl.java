/*
 * Wraps each lifecycle callback and business method of AccountEJB: the override saves
 * __WL_method_state, sets a code for that method, calls the superclass version and restores the
 * saved code in a finally block. Because the restore is in finally, a thrown exception or a nested
 * call still leaves the previous code in place. The other members are plain accessors through
 * which the EJB context, a busy flag and a bean-managed transaction are stored and read.
 */
package com.sun.estore.account.ejb;

import com.sun.estore.account.model.AccountModel;
import com.sun.estore.util.ContactInformation;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBContext;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public class AccountEJBImpl extends AccountEJB implements WLEnterpriseBean {
    /**
     * Code of the method now running; it is 0, the int default, until the first wrapped call. Each
     * code set below is a distinct power of two, except that both business methods share 128.
     */
    private int __WL_method_state;
    /**
     * Starts false and changes only through __WL_setBusy; none of the wrapped methods touch it.
     */
    private boolean __WL_busy = false;
    private EJBContext __WL_EJBContext;
    /**
     * Stored and returned as given; nothing in this class begins or ends it.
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
    public void changeContactInformation(ContactInformation contactInformation) {
        // Example: called while the state is 0, the state is 128 during the superclass call and
        // back to 0 afterwards, even if that call throws.
        int old__WL_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 128;
            super.changeContactInformation(contactInformation);
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public void ejbActivate() {
        int old__WL_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 32;
            super.ejbActivate();
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public String ejbCreate(String accountId, String passwd,
            ContactInformation contact) throws DuplicateKeyException,
            CreateException {
        int old__WL_state = this.__WL_method_state;
        try {
            // If super.ejbCreate throws DuplicateKeyException or CreateException, finally still
            // restores the old code before the exception leaves.
            this.__WL_method_state = 4;
            Object __WL_tx = null;
            String retVal = super.ejbCreate(accountId, passwd, contact);
            return retVal;
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public String ejbFindByPrimaryKey(String primaryKey) throws FinderException {
        int old__WL_state = this.__WL_method_state;
        try {
            // Code 2048 marks the finder; the key it returns is passed back unchanged.
            this.__WL_method_state = 2048;
            Object __WL_tx = null;
            String retVal = super.ejbFindByPrimaryKey(primaryKey);
            return retVal;
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public void ejbLoad() {
        int old__WL_state = this.__WL_method_state;
        try {
            // Load and store have separate codes (16384 here, 32768 for ejbStore), so the state
            // tells the two apart.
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
    public void ejbPostCreate(String accountId, String passwd,
            ContactInformation contact) throws DuplicateKeyException,
            CreateException {
        int old__WL_state = this.__WL_method_state;
        try {
            // Code 8 follows ejbCreate's 4, so the two creation steps can be told apart.
            this.__WL_method_state = 8;
            super.ejbPostCreate(accountId, passwd, contact);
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
    public AccountModel getDetails() {
        int old__WL_state = this.__WL_method_state;
        try {
            // Same code as changeContactInformation, so the state does not tell the two business
            // methods apart.
            this.__WL_method_state = 128;
            Object __WL_tx = null;
            AccountModel retVal = super.getDetails();
            return retVal;
        } finally {
            this.__WL_method_state = old__WL_state;
        }
    }

    @Override
    public void setEntityContext(EntityContext context) {
        int old__WL_state = this.__WL_method_state;
        try {
            // Code 1 here and 2 for unsetEntityContext mark the two calls that hand the context to
            // the bean and take it away.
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
