// Stand-in for the EJB server: a bean's context; there is no JNDI, security, timer or bean-managed transaction.
package weblogic.ejb20.internal;

import java.security.Identity;
import java.security.Principal;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.EntityContext;
import javax.ejb.SessionContext;
import javax.ejb.TimerService;
import javax.transaction.Status;
import javax.transaction.UserTransaction;
import javax.xml.rpc.handler.MessageContext;

import weblogic.transaction.internal.TransactionImpl;

@SuppressWarnings("removal")
final class EJBContextImpl implements EntityContext, SessionContext {
  private final BaseEJBHome home;
  BaseEJBObject eo;

  EJBContextImpl(BaseEJBHome home, BaseEJBObject eo) {
    this.home = home;
    this.eo = eo;
  }

  public EJBObject getEJBObject() {
    return eo;
  }

  public Object getPrimaryKey() {
    return eo == null ? null : eo.pk;
  }

  public EJBHome getEJBHome() {
    try {
      return (EJBHome) home.getStub();
    } catch (java.rmi.RemoteException e) {
      throw new IllegalStateException(e);
    }
  }

  public void setRollbackOnly() {
    tx().setRollbackOnly();
  }

  public boolean getRollbackOnly() {
    return tx().getStatus() == Status.STATUS_MARKED_ROLLBACK;
  }

  private static TransactionImpl tx() {
    TransactionImpl t = TransactionImpl.current();
    if (t == null) throw new IllegalStateException("No transaction");
    return t;
  }

  private static IllegalStateException unsupported() {
    return new IllegalStateException("Not supported by this EJB container");
  }

  public EJBLocalObject getEJBLocalObject() {
    throw unsupported();
  }

  public EJBLocalHome getEJBLocalHome() {
    throw unsupported();
  }

  public Properties getEnvironment() {
    return new Properties();
  }

  public Identity getCallerIdentity() {
    throw unsupported();
  }

  public Principal getCallerPrincipal() {
    // This stub always throws, whereas an EJB container returns the principal that identifies the
    // caller.
    throw unsupported();
  }

  public boolean isCallerInRole(Identity role) {
    throw unsupported();
  }

  public boolean isCallerInRole(String role) {
    throw unsupported();
  }

  public UserTransaction getUserTransaction() {
    throw unsupported();
  }

  public TimerService getTimerService() {
    throw unsupported();
  }

  public Object lookup(String name) {
    // Every name fails here, whereas EJBContext.lookup in a container throws
    // IllegalArgumentException only for a name that has no entry in the bean's environment.
    throw new IllegalArgumentException("No naming service: " + name);
  }

  public Map<String, Object> getContextData() {
    throw unsupported();
  }

  public MessageContext getMessageContext() {
    throw unsupported();
  }

  public <T> T getBusinessObject(Class<T> type) {
    throw unsupported();
  }

  public Class getInvokedBusinessInterface() {
    throw unsupported();
  }

  public boolean wasCancelCalled() {
    throw unsupported();
  }
}
