/*
 * Client-facing remote object for one customer entity: each business method takes its method
 * descriptor from the home, asks the container to prepare the call through preInvoke, runs the
 * same method on the CustomerBean it gets back, and then hands the outcome to postInvoke. Bean
 * failures are never thrown from here directly; they are passed to postInvoke, which decides what
 * the caller sees. A RemoteException from postInvoke reaches the caller unchanged, and any other
 * Exception is wrapped in UnexpectedException.
 */
package examples.ejb20.relationships.many2many;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;

import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.internal.BaseEJBObject;
import weblogic.ejb20.internal.EntityEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * This is EJBObject implementation file
 */
public class CustomerBeanEOImpl 
	extends EntityEJBObject
	implements Customer, PlatformConstants
{

	public CustomerBeanEOImpl() {
		super();
	}

	public void addAccount(Account account)
		throws RemoteException
	{
		// Stays null when the bean call succeeds; postInvoke reads it to learn whether the bean
		// threw.
		Throwable failure = null;
		InvocationWrapper wrapper;
		// preInvoke sits outside both try blocks, so if it throws, postInvoke is not called and
		// its exception leaves this method unwrapped.
		CustomerBean bean =
			(CustomerBean) (wrapper = super.preInvoke(((CustomerBeanHomeImpl) ((BaseEJBObject) this).getEJBHome()).md_eo_addAccount_Account)).getBean();
		try {
			// Any Throwable, including Errors, is caught here, so postInvoke runs for every call
			// that got past preInvoke.
			bean.addAccount(account);
		}
		catch (Throwable t) { failure = t; }
		try {
			super.postInvoke(wrapper, failure);
		}
		catch (Exception e) {
			// Only Exceptions are caught; an Error thrown by postInvoke propagates as is.
			if (e instanceof RemoteException) {
				throw (RemoteException) e;
			}
			// The message names the bean method and includes the full stack trace, and the
			// original is also kept as the cause.
			throw new UnexpectedException(
				"Unexpected exception in examples.ejb20.relationships." +
					"many2many.CustomerBean.addAccount():" + EOL +
				StackTraceUtils.throwable2StackTrace(e), e);
		}}

	public Collection getAllAccounts()
		throws RemoteException
	{
		Throwable failure = null;
		InvocationWrapper wrapper;
		CustomerBean bean =
			(CustomerBean) (wrapper = super.preInvoke(((CustomerBeanHomeImpl) ((BaseEJBObject) this).getEJBHome()).md_eo_getAllAccounts)).getBean();
		// Stays null if the bean throws; the caller receives that null only if postInvoke returns
		// normally despite the failure.
		Collection result = null;
		try {
			result = bean.getAllAccounts();
		}
		catch (Throwable t) { failure = t; }
		try {
			super.postInvoke(wrapper, failure);
			return result;
		}
		catch (Exception e) {
			if (e instanceof RemoteException) {
				throw (RemoteException) e;
			}
			throw new UnexpectedException(
				"Unexpected exception in examples.ejb20.relationships." +
					"many2many.CustomerBean.getAllAccounts():" + EOL +
				StackTraceUtils.throwable2StackTrace(e), e);
		}}

	public double getBalance()
		throws RemoteException
	{
		Throwable failure = null;
		InvocationWrapper wrapper;
		CustomerBean bean =
			(CustomerBean) (wrapper = super.preInvoke(((CustomerBeanHomeImpl) ((BaseEJBObject) this).getEJBHome()).md_eo_getBalance)).getBean();
		// Example: if bean.getBalance throws and postInvoke does not, the caller receives 0.0.
		double result = 0;
		try {
			result = bean.getBalance();
		}
		catch (Throwable t) { failure = t; }
		try {
			super.postInvoke(wrapper, failure);
			return result;
		}
		catch (Exception e) {
			if (e instanceof RemoteException) {
				throw (RemoteException) e;
			}
			throw new UnexpectedException(
				"Unexpected exception in examples.ejb20.relationships." +
					"many2many.CustomerBean.getBalance():" + EOL +
				StackTraceUtils.throwable2StackTrace(e), e);
		}}

	public String getName()
		throws RemoteException
	{
		Throwable failure = null;
		InvocationWrapper wrapper;
		CustomerBean bean =
			(CustomerBean) (wrapper = super.preInvoke(((CustomerBeanHomeImpl) ((BaseEJBObject) this).getEJBHome()).md_eo_getName)).getBean();
		String result = null;
		try {
			result = bean.getName();
		}
		catch (Throwable t) { failure = t; }
		try {
			super.postInvoke(wrapper, failure);
			return result;
		}
		catch (Exception e) {
			if (e instanceof RemoteException) {
				throw (RemoteException) e;
			}
			throw new UnexpectedException(
				"Unexpected exception in examples.ejb20.relationships." +
					"many2many.CustomerBean.getName():" + EOL +
				StackTraceUtils.throwable2StackTrace(e), e);
		}}

	public void remove()
		throws RemoveException, RemoteException
	{
		// Removal skips the preInvoke/postInvoke pattern and passes only its descriptor to the
		// base class remove.
		super.remove(((CustomerBeanHomeImpl) ((BaseEJBObject) this).getEJBHome()).md_eo_remove);
	}

	public void removeAccount(Account account)
		throws RemoteException
	{
		Throwable failure = null;
		InvocationWrapper wrapper;
		// Same flow as addAccount, keyed by its own descriptor.
		CustomerBean bean =
			(CustomerBean) (wrapper = super.preInvoke(((CustomerBeanHomeImpl) ((BaseEJBObject) this).getEJBHome()).md_eo_removeAccount_Account)).getBean();
		try {
			bean.removeAccount(account);
		}
		catch (Throwable t) { failure = t; }
		try {
			super.postInvoke(wrapper, failure);
		}
		catch (Exception e) {
			if (e instanceof RemoteException) {
				throw (RemoteException) e;
			}
			throw new UnexpectedException(
				"Unexpected exception in examples.ejb20.relationships." +
					"many2many.CustomerBean.removeAccount():" + EOL +
				StackTraceUtils.throwable2StackTrace(e), e);
		}}


}
