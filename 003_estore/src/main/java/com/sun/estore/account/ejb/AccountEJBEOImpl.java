/*
 * Forwards remote Account calls to the bean instance. Each business method gets its method
 * descriptor from the home, calls preInvoke to get a wrapper holding the bean, calls the bean,
 * then passes whatever it threw to postInvoke. The bean's own exception is never rethrown here.
 * The caller sees only what postInvoke throws: a RemoteException as is, and anything else wrapped
 * in an UnexpectedException that carries the stack trace text.
 */
package com.sun.estore.account.ejb;

import com.sun.estore.account.model.AccountModel;
import com.sun.estore.util.ContactInformation;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;

public class AccountEJBEOImpl extends weblogic.ejb20.internal.EntityEJBObject implements com.sun.estore.account.ejb.Account, weblogic.utils.PlatformConstants
{

  public AccountEJBEOImpl()
  {
  }

  public void changeContactInformation(ContactInformation contactinformation)
  throws RemoteException
  {
    // Stays null when the bean call succeeds, so postInvoke is then told there was no failure.
    Throwable throwable = null;
    AccountEJBHomeImpl accountejbhomeimpl = (AccountEJBHomeImpl)getEJBHome();
    weblogic.ejb20.interfaces.InvocationWrapper invocationwrapper = ((weblogic.ejb20.interfaces.InvocationWrapper) (super.preInvoke(accountejbhomeimpl.md_eo_changeContactInformation_ContactInformation)));
    AccountEJB accountejb = (AccountEJB)invocationwrapper.getBean();
    try {
      accountejb.changeContactInformation((com.sun.estore.util.ContactInformation)contactinformation);
    }
    catch(Throwable throwable1)
    {
      // Catching every Throwable, Errors included, makes sure postInvoke always runs and closes
      // the invocation opened by preInvoke.
      throwable = throwable1;
    }
    try {
      super.postInvoke(invocationwrapper, throwable);
    }
    catch(Exception exception)
    {
      if(exception instanceof RemoteException)
        throw (RemoteException)exception;
      throw new UnexpectedException("Unexpected exception in com.sun.estore.account.ejb.AccountEJB.changeContactInformation():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(exception), exception);
    }
  }

  public AccountModel getDetails()
  throws RemoteException
  {
    Throwable throwable = null;
    AccountEJBHomeImpl accountejbhomeimpl = (AccountEJBHomeImpl)getEJBHome();
    weblogic.ejb20.interfaces.InvocationWrapper invocationwrapper = ((weblogic.ejb20.interfaces.InvocationWrapper) (super.preInvoke(accountejbhomeimpl.md_eo_getDetails)));
    AccountEJB accountejb = (AccountEJB)invocationwrapper.getBean();
    // If the bean throws and postInvoke returns without throwing, this null is what the caller
    // receives.
    AccountModel accountmodel = null;
    try {
      accountmodel = accountejb.getDetails();
    }
    catch(Throwable throwable1)
    {
      throwable = throwable1;
    }
    try {
      super.postInvoke(invocationwrapper, throwable);
    }
    catch(Exception exception)
    {
      if(exception instanceof RemoteException)
        throw (RemoteException)exception;
      throw new UnexpectedException("Unexpected exception in com.sun.estore.account.ejb.AccountEJB.getDetails():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(exception), exception);
    }
    return accountmodel;
  }

  public void remove()
  throws RemoveException, RemoteException
  {
    AccountEJBHomeImpl accountejbhomeimpl = (AccountEJBHomeImpl)getEJBHome();
    // Unlike the business methods, removal does not go through preInvoke/postInvoke here; the
    // superclass does all of it using the home's remove descriptor.
    super.remove(accountejbhomeimpl.md_eo_remove);
  }
}
