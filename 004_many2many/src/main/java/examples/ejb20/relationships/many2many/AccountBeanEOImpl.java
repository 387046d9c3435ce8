/*
 * Exposes the remote Account operations of an entity bean by running each call inside a container
 * invocation bracket. Each business method reads its MethodDescriptor from the AccountBeanHomeImpl
 * that owns this object. It passes that descriptor to preInvoke to get an InvocationWrapper
 * holding the bean instance, then calls the bean method of the same name. Any throwable from that
 * call goes to postInvoke along with the wrapper. A value is returned only when postInvoke
 * completes normally, and an exception from postInvoke reaches the caller as a RemoteException,
 * either unchanged or wrapped. remove is the one operation that skips this bracket and goes
 * straight to the base class.
 */
package examples.ejb20.relationships.many2many;

import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.internal.EntityEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public class AccountBeanEOImpl extends EntityEJBObject implements Account, PlatformConstants
{
  public String accountType()
    throws java.rmi.RemoteException
  {
    Throwable t = null;
    String returnVal = null;

    // The home must be an AccountBeanHomeImpl, since the descriptor field is read from it.
    // preInvoke and getBean run outside any try, so if either throws, postInvoke is never called
    // and that exception leaves the method as it was thrown.
    InvocationWrapper ci = super.preInvoke(((AccountBeanHomeImpl)(super.getEJBHome())).md_eo_accountType);
    AccountBean bean = (AccountBean)ci.getBean();
    try{
      returnVal = bean.accountType();
    } catch(Throwable th) {
      // Any throwable, Errors included, is held rather than thrown, so postInvoke runs after every
      // bean call and receives its outcome.
      t = th;
    }

    try{
      super.postInvoke(ci, t);
      // If the bean threw but postInvoke still returns normally, the caller gets the initial null
      // instead of a value.
      return returnVal;
    } catch(Exception e) {
      // Only Exceptions are caught, so an Error from postInvoke passes out unchanged. Any
      // non-remote exception, for example a checked one, becomes an UnexpectedException whose
      // message names the bean method and holds the full stack trace after an EOL.
      if(e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else {
        String message = "Unexpected exception in examples.ejb20.relationships.many2many.AccountBean.accountType():" + EOL + StackTraceUtils.throwable2StackTrace(e);
        throw new java.rmi.UnexpectedException(message, e);
      }
    }
  }

  public void addCustomer(examples.ejb20.relationships.many2many.Customer arg0)
    throws java.rmi.RemoteException
  {
    Throwable t = null;

    InvocationWrapper ci = super.preInvoke(((AccountBeanHomeImpl)(super.getEJBHome())).md_eo_addCustomer_Customer);
    AccountBean bean = (AccountBean)ci.getBean();
    try{
      // There is no return value, so a bean failure is visible to the caller only if postInvoke
      // rethrows something.
      bean.addCustomer(arg0);
    } catch(Throwable th) {
      t = th;
    }

    try{
      super.postInvoke(ci, t);
    } catch(Exception e) {
      if(e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else {
        String message = "Unexpected exception in examples.ejb20.relationships.many2many.AccountBean.addCustomer():" + EOL + StackTraceUtils.throwable2StackTrace(e);
        throw new java.rmi.UnexpectedException(message, e);
      }
    }
  }

  public double balance()
    throws java.rmi.RemoteException
  {
    Throwable t = null;
    // This starts at 0.0, which is what the caller receives when the bean's balance threw and
    // postInvoke still returned normally.
    double returnVal = (double) 0;

    InvocationWrapper ci = super.preInvoke(((AccountBeanHomeImpl)(super.getEJBHome())).md_eo_balance);
    AccountBean bean = (AccountBean)ci.getBean();
    try{
      returnVal = bean.balance();
    } catch(Throwable th) {
      t = th;
    }

    try{
      super.postInvoke(ci, t);
      return returnVal;
    } catch(Exception e) {
      if(e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else {
        String message = "Unexpected exception in examples.ejb20.relationships.many2many.AccountBean.balance():" + EOL + StackTraceUtils.throwable2StackTrace(e);
        throw new java.rmi.UnexpectedException(message, e);
      }
    }
  }

  public double deposit(double arg0)
    throws java.rmi.RemoteException
  {
    Throwable t = null;
    double returnVal = (double) 0;

    InvocationWrapper ci = super.preInvoke(((AccountBeanHomeImpl)(super.getEJBHome())).md_eo_deposit_d);
    AccountBean bean = (AccountBean)ci.getBean();
    try{
      // The caller gets back the double the bean returns, not the amount passed in.
      returnVal = bean.deposit(arg0);
    } catch(Throwable th) {
      t = th;
    }

    try{
      super.postInvoke(ci, t);
      return returnVal;
    } catch(Exception e) {
      if(e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else {
        String message = "Unexpected exception in examples.ejb20.relationships.many2many.AccountBean.deposit():" + EOL + StackTraceUtils.throwable2StackTrace(e);
        throw new java.rmi.UnexpectedException(message, e);
      }
    }
  }

  public String getAccountId()
    throws java.rmi.RemoteException
  {
    Throwable t = null;
    String returnVal = null;

    InvocationWrapper ci = super.preInvoke(((AccountBeanHomeImpl)(super.getEJBHome())).md_eo_getAccountId);
    AccountBean bean = (AccountBean)ci.getBean();
    try{
      returnVal = bean.getAccountId();
    } catch(Throwable th) {
      t = th;
    }

    try{
      super.postInvoke(ci, t);
      return returnVal;
    } catch(Exception e) {
      if(e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else {
        String message = "Unexpected exception in examples.ejb20.relationships.many2many.AccountBean.getAccountId():" + EOL + StackTraceUtils.throwable2StackTrace(e);
        throw new java.rmi.UnexpectedException(message, e);
      }
    }
  }

  public java.util.Collection getAllCustomers()
    throws java.rmi.RemoteException
  {
    Throwable t = null;
    java.util.Collection returnVal = null;

    InvocationWrapper ci = super.preInvoke(((AccountBeanHomeImpl)(super.getEJBHome())).md_eo_getAllCustomers);
    AccountBean bean = (AccountBean)ci.getBean();
    try{
      // The collection the bean returns is handed back as it is; this method neither copies nor
      // checks it.
      returnVal = bean.getAllCustomers();
    } catch(Throwable th) {
      t = th;
    }

    try{
      super.postInvoke(ci, t);
      return returnVal;
    } catch(Exception e) {
      if(e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else {
        String message = "Unexpected exception in examples.ejb20.relationships.many2many.AccountBean.getAllCustomers():" + EOL + StackTraceUtils.throwable2StackTrace(e);
        throw new java.rmi.UnexpectedException(message, e);
      }
    }
  }

  public void remove()
    throws javax.ejb.RemoveException, java.rmi.RemoteException
  {
    // The descriptor goes straight to the base class's remove, and RemoveException or
    // RemoteException from it reaches the caller without the UnexpectedException wrapping used
    // elsewhere.
    super.remove(((AccountBeanHomeImpl)(super.getEJBHome())).md_eo_remove);
  }

  public double withdraw(double arg0)
    throws java.rmi.RemoteException
  {
    Throwable t = null;
    double returnVal = (double) 0;

    InvocationWrapper ci = super.preInvoke(((AccountBeanHomeImpl)(super.getEJBHome())).md_eo_withdraw_d);
    AccountBean bean = (AccountBean)ci.getBean();
    try{
      // The amount is passed through unchecked; any rule about it is applied by the bean, or by
      // what postInvoke does with what the bean throws.
      returnVal = bean.withdraw(arg0);
    } catch(Throwable th) {
      t = th;
    }

    try{
      super.postInvoke(ci, t);
      return returnVal;
    } catch(Exception e) {
      if(e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else {
        String message = "Unexpected exception in examples.ejb20.relationships.many2many.AccountBean.withdraw():" + EOL + StackTraceUtils.throwable2StackTrace(e);
        throw new java.rmi.UnexpectedException(message, e);
      }
    }
  }
}
