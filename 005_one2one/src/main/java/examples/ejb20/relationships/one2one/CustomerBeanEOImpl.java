/*
 * Carries each remote Customer call to a bean instance: preInvoke receives the method's descriptor
 * from the home (an md_eo_ field) and returns a wrapper whose getBean supplies the CustomerBean.
 * The bean's Throwable is caught and handed with the wrapper to postInvoke rather than thrown, so
 * a bean failure reaches the caller only through what postInvoke throws. From postInvoke, a
 * RemoteException passes through unchanged and any other Exception becomes an UnexpectedException
 * that names the bean method and carries the stack trace text. remove is the one method passed
 * straight to the inherited remove.
 */
package examples.ejb20.relationships.one2one;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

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

	public Account getAccount()
		throws RemoteException
	{
		Throwable failure = null;
		InvocationWrapper wrapper;
		// preInvoke runs outside the try, so an exception from it skips postInvoke and reaches the
		// caller directly.
		CustomerBean bean =
			(CustomerBean) (wrapper = super.preInvoke(((CustomerBeanHomeImpl) ((BaseEJBObject) this).getEJBHome()).md_eo_getAccount)).getBean();
		// Stays null if the bean throws and postInvoke then returns normally; that null is what
		// the caller receives.
		Account result = null;
		try {
			result = bean.getAccount();
		}
		catch (Throwable t) { failure = t; }
		try {
			super.postInvoke(wrapper, failure);
			return result;
		}
		catch (Exception e) {
			// postInvoke may throw any Exception; only RemoteException fits this method's throws
			// clause, so every other kind is wrapped.
			if (e instanceof RemoteException) {
				throw (RemoteException) e;
			}
			throw new UnexpectedException(
				"Unexpected exception in examples.ejb20.relationships." +
					"one2one.CustomerBean.getAccount():" + EOL +
				StackTraceUtils.throwable2StackTrace(e), e);
		}}

	public double getBalance()
		throws RemoteException
	{
		Throwable failure = null;
		InvocationWrapper wrapper;
		CustomerBean bean =
			(CustomerBean) (wrapper = super.preInvoke(((CustomerBeanHomeImpl) ((BaseEJBObject) this).getEJBHome()).md_eo_getBalance)).getBean();
		// Likewise, 0 is returned if the bean fails and postInvoke does not throw.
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
					"one2one.CustomerBean.getBalance():" + EOL +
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
					"one2one.CustomerBean.getName():" + EOL +
				StackTraceUtils.throwable2StackTrace(e), e);
		}}

	public void remove()
		throws RemoveException, RemoteException
	{
		// No wrapper here: the descriptor goes to the inherited remove, which handles the whole
		// call.
		super.remove(((CustomerBeanHomeImpl) ((BaseEJBObject) this).getEJBHome()).md_eo_remove);
	}

	public void setAccount(Account account)
		throws RemoteException
	{
		Throwable failure = null;
		InvocationWrapper wrapper;
		CustomerBean bean =
			(CustomerBean) (wrapper = super.preInvoke(((CustomerBeanHomeImpl) ((BaseEJBObject) this).getEJBHome()).md_eo_setAccount_Account)).getBean();
		try {
			bean.setAccount(account);
		}
		catch (Throwable t) { failure = t; }
		// With no return value, whatever postInvoke throws is the only outcome the caller sees.
		try {
			super.postInvoke(wrapper, failure);
		}
		catch (Exception e) {
			if (e instanceof RemoteException) {
				throw (RemoteException) e;
			}
			throw new UnexpectedException(
				"Unexpected exception in examples.ejb20.relationships." +
					"one2one.CustomerBean.setAccount():" + EOL +
				StackTraceUtils.throwable2StackTrace(e), e);
		}}

}
