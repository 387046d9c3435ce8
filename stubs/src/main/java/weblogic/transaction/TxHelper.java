// Stand-in for the EJB server: the transaction manager; transactions belong to the thread.
package weblogic.transaction;

import javax.transaction.NotSupportedException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import weblogic.transaction.internal.TransactionImpl;

public final class TxHelper {
  private static final TransactionManager TM = new TransactionManager() {
    public void begin() throws NotSupportedException {
      if (TransactionImpl.current() != null) throw new NotSupportedException("Transaction already active");
      TransactionImpl.begin();
    }

    public void commit() throws SystemException {
      current().commit();
    }

    public void rollback() throws SystemException {
      current().rollback();
    }

    public int getStatus() {
      TransactionImpl t = TransactionImpl.current();
      return t == null ? Status.STATUS_NO_TRANSACTION : t.getStatus();
    }

    /** Never null: without a transaction, an inactive one. */
    public Transaction getTransaction() {
      TransactionImpl t = TransactionImpl.current();
      // Where this stub makes an inactive transaction, JTA's TransactionManager.getTransaction
      // returns null.
      return t != null ? t : new TransactionImpl();
    }

    public void setRollbackOnly() throws SystemException {
      current().setRollbackOnly();
    }

    // The timeout is ignored here, whereas in JTA it applies to transactions begun afterwards.
    public void setTransactionTimeout(int seconds) {
    }

    public Transaction suspend() throws SystemException {
      throw new SystemException("suspend is not supported");
    }

    public void resume(Transaction t) throws SystemException {
      throw new SystemException("resume is not supported");
    }

    private TransactionImpl current() throws SystemException {
      TransactionImpl t = TransactionImpl.current();
      if (t == null) throw new SystemException("No transaction");
      return t;
    }
  };

  public static TransactionManager getTransactionManager() {
    return TM;
  }
}
