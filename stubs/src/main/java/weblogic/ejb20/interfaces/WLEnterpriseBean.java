// Stand-in for the EJB server: the bookkeeping every generated bean class carries.
package weblogic.ejb20.interfaces;

import javax.ejb.EJBContext;
import javax.ejb.EnterpriseBean;
import javax.transaction.Transaction;

public interface WLEnterpriseBean extends EnterpriseBean {
  Transaction __WL_getBeanManagedTransaction();

  void __WL_setBeanManagedTransaction(Transaction tx);

  EJBContext __WL_getEJBContext();

  void __WL_setEJBContext(EJBContext ctx);

  int __WL_getMethodState();

  boolean __WL_isBusy();

  void __WL_setBusy(boolean busy);
}
