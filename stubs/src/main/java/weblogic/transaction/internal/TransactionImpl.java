// Stand-in for the EJB server: a transaction of the current thread; commit runs its synchronizations (ejbStore).
package weblogic.transaction.internal;

import java.util.ArrayList;
import java.util.List;

import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.xa.XAResource;

public class TransactionImpl implements Transaction {
  private static final ThreadLocal<TransactionImpl> CURRENT = new ThreadLocal<>();
  private final List<Synchronization> syncs = new ArrayList<>();
  private int status = Status.STATUS_NO_TRANSACTION;

  /** The current thread's transaction, or null. */
  public static TransactionImpl current() {
    return CURRENT.get();
  }

  /** Begins a transaction on the current thread. */
  public static TransactionImpl begin() {
    TransactionImpl t = new TransactionImpl();
    t.status = Status.STATUS_ACTIVE;
    CURRENT.set(t);
    return t;
  }

  public Object getProperty(String name) {
    return null;
  }

  public void registerSynchronization(Synchronization s) {
    syncs.add(s);
  }

  /** Runs beforeCompletion of all synchronizations, also those they register; rolls back if one fails. */
  public void commit() throws SystemException {
    try {
      for (int i = 0; i < syncs.size() && status == Status.STATUS_ACTIVE; i++) {
        syncs.get(i).beforeCompletion();
      }
    } catch (RuntimeException | Error e) {
      rollback();
      throw e;
    }
    if (status != Status.STATUS_ACTIVE) {
      rollback();
      // JTA's commit throws RollbackException here; this stub throws SystemException.
      throw new SystemException("Transaction marked for rollback");
    }
    end(Status.STATUS_COMMITTED);
  }

  public void rollback() {
    end(Status.STATUS_ROLLEDBACK);
  }

  private void end(int s) {
    status = s;
    if (CURRENT.get() == this) CURRENT.remove();
    for (Synchronization sync : syncs) {
      sync.afterCompletion(s);
    }
  }

  public void setRollbackOnly() {
    if (status == Status.STATUS_ACTIVE) status = Status.STATUS_MARKED_ROLLBACK;
  }

  public int getStatus() {
    return status;
  }

  public boolean enlistResource(XAResource r) {
    // Never enlists, unlike JTA, which enlists and returns true on success.
    return false;
  }

  public boolean delistResource(XAResource r, int flag) {
    return false;
  }
}
