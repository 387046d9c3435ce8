// Stand-in for the EJB server: what preInvoke hands a business call: the bean, and the transaction begun for it.
package weblogic.ejb20.interfaces;

import weblogic.transaction.internal.TransactionImpl;

public final class InvocationWrapper {
  private final Object bean;
  private final TransactionImpl begun;

  public InvocationWrapper(Object bean, TransactionImpl begun) {
    this.bean = bean;
    this.begun = begun;
  }

  public Object getBean() {
    return bean;
  }

  /** The transaction this call began and must end, or null. */
  public TransactionImpl getBegunTransaction() {
    return begun;
  }
}
