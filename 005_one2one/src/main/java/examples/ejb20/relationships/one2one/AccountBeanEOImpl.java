/*
 * Remote-object side of Account, forwarding each business call to an AccountBean instance handed
 * out by the container. Each business method follows one sequence: preInvoke with the matching
 * method descriptor read from the home (AccountBeanHomeImpl), call the bean, then postInvoke with
 * whatever the bean threw, and return the result. The descriptors are public fields of the home,
 * so each method here and its descriptor field there must stay paired. remove skips this sequence
 * and delegates to the superclass with the home's removal descriptor.
 */
package examples.ejb20.relationships.one2one;

import weblogic.utils.PlatformConstants;

/**
 * This <code>EJBObject</code> implements the application specific methods
 * taken from <code>Account</code>.
 * <p>
 * <code>AccountBean</code> implements a one-to-one <code>RELATIONSHIP</code>
 * with the <code>Customer</code> entity EJB.
 */
public class AccountBeanEOImpl
    extends weblogic.ejb20.internal.EntityEJBObject
    implements Account, weblogic.utils.PlatformConstants
{

    /**
     * Removes the entity this object stands for.
     */
    public void remove()
        throws java.rmi.RemoteException, javax.ejb.RemoveException {
        // The cast assumes the home is an AccountBeanHomeImpl; any other home type would raise
        // ClassCastException before md_eo_remove is read.
        super.remove(((AccountBeanHomeImpl)super.getEJBHome()).md_eo_remove);
    }

    /**
     * Returns the bean's account type; its structure is the template that every other business
     * method below repeats.
     */
    public java.lang.String accountType()
        throws java.rmi.RemoteException {
        // preInvoke runs outside any try, so if it throws, the exception leaves the method
        // directly and postInvoke is not called.
        weblogic.ejb20.interfaces.InvocationWrapper wrapper = 
             super.preInvoke(((AccountBeanHomeImpl)super.getEJBHome()).md_eo_accountType);
        
       // The wrapper carries the bean instance for this call; the cast assumes it is an
       // AccountBean.
       examples.ejb20.relationships.one2one.AccountBean bean =
             (examples.ejb20.relationships.one2one.AccountBean) wrapper.getBean();
       // Starts as null so that a value exists to return if the bean throws and postInvoke then
       // completes normally.
       java.lang.String _rval = null;
       // Holds the bean's failure, if any; null tells postInvoke that the bean call succeeded.
       java.lang.Throwable exc2 = null;
        try {

            // Catching Throwable, Errors included, defers every bean failure to postInvoke instead
            // of letting it escape before the invocation is closed.
            _rval = bean.accountType(); 
        
        } catch(Throwable t) { exc2 = t; }
        
       // Reached whether or not the bean call threw, so each bean call is followed by postInvoke
       // with its outcome.
       try { 
        super.postInvoke(wrapper, exc2);
        } catch(Exception e) { 
            // A RemoteException from postInvoke passes through unchanged; any other Exception is
            // wrapped below, and Errors are not caught here.
            if (e instanceof java.rmi.RemoteException) throw 
            (java.rmi.RemoteException) e;
            // The message names the bean method and appends the full stack trace after a platform
            // line separator; the exception is also kept as the cause.
            throw new java.rmi.UnexpectedException("Unexpected exception in examples.ejb20.relationships.one2one.AccountBean.accountType():" +
            PlatformConstants.EOL +
                (weblogic.utils.StackTraceUtils.throwable2StackTrace(e)),
                e); 
        }
        // Reached only when postInvoke returned normally; if the bean had thrown and postInvoke
        // did not, this returns null.
        return _rval;
    }

    /**
     * Forwards the Customer reference unchanged, null included; with no result, only a failure is
     * recorded for postInvoke.
     */
    public void setCustomer(
             examples.ejb20.relationships.one2one.Customer customer)
        throws java.rmi.RemoteException {
        weblogic.ejb20.interfaces.InvocationWrapper wrapper = 
             super.preInvoke(((AccountBeanHomeImpl)super.getEJBHome()).md_eo_setCustomer_Customer);
        
       examples.ejb20.relationships.one2one.AccountBean bean =
             (examples.ejb20.relationships.one2one.AccountBean) wrapper.getBean();
       java.lang.Throwable exc2 = null;
        try {
          bean.setCustomer(customer);
        } catch(Throwable t) { exc2 = t; }
        
       try { 
        super.postInvoke(wrapper, exc2);
        } catch(Exception e) { 
            if (e instanceof java.rmi.RemoteException) throw 
            (java.rmi.RemoteException) e;
            throw new java.rmi.UnexpectedException("Unexpected exception in examples.ejb20.relationships.one2one.AccountBean.setCustomer():" +
            PlatformConstants.EOL +
                (weblogic.utils.StackTraceUtils.throwable2StackTrace(e)),
                e); 
        }
    }

    /**
     * Same sequence as accountType, with the amount d passed to the bean and the bean's double
     * result returned.
     */
    public double deposit(double d)
        throws java.rmi.RemoteException {
        weblogic.ejb20.interfaces.InvocationWrapper wrapper = 
             super.preInvoke(((AccountBeanHomeImpl)super.getEJBHome()).md_eo_deposit_d);
       examples.ejb20.relationships.one2one.AccountBean bean =
             (examples.ejb20.relationships.one2one.AccountBean) wrapper.getBean();
       // Defaults to 0.0, which the caller receives if the bean threw and postInvoke completed
       // normally.
       double _rval = 0.0 ;
       java.lang.Throwable exc2 = null;
        try {

            _rval = bean.deposit(d); 
        
        } catch(Throwable t) { exc2 = t; }
        
       try { 
        super.postInvoke(wrapper, exc2);
        } catch(Exception e) { 
            if (e instanceof java.rmi.RemoteException) throw 
            (java.rmi.RemoteException) e;
            throw new java.rmi.UnexpectedException("Unexpected exception in examples.ejb20.relationships.one2one.AccountBean.deposit():" +
            PlatformConstants.EOL +
                (weblogic.utils.StackTraceUtils.throwable2StackTrace(e)),
                e); 
        }
        return _rval;
    }

    /**
     * Returns the related Customer as the bean reports it; a null from the bean is returned as is.
     */
    public examples.ejb20.relationships.one2one.Customer getCustomer()
        throws java.rmi.RemoteException {
        weblogic.ejb20.interfaces.InvocationWrapper wrapper = 
             super.preInvoke(((AccountBeanHomeImpl)super.getEJBHome()).md_eo_getCustomer);
        
       examples.ejb20.relationships.one2one.AccountBean bean =
             (examples.ejb20.relationships.one2one.AccountBean) wrapper.getBean();
       examples.ejb20.relationships.one2one.Customer _rval = null;
       java.lang.Throwable exc2 = null;
        try {

            _rval = bean.getCustomer(); 
        
        } catch(Throwable t) { exc2 = t; }
        
       try { 
        super.postInvoke(wrapper, exc2);
        } catch(Exception e) { 
            if (e instanceof java.rmi.RemoteException) throw 
            (java.rmi.RemoteException) e;
            throw new java.rmi.UnexpectedException("Unexpected exception in examples.ejb20.relationships.one2one.AccountBean.getCustomer():" +
            PlatformConstants.EOL +
                (weblogic.utils.StackTraceUtils.throwable2StackTrace(e)),
                e); 
        }
        return _rval;
    }

    /**
     * Returns the account identifier from the bean with the same error handling as accountType.
     */
    public java.lang.String getAccountId()
        throws java.rmi.RemoteException {
        weblogic.ejb20.interfaces.InvocationWrapper wrapper = 
             super.preInvoke(((AccountBeanHomeImpl)super.getEJBHome()).md_eo_getAccountId);
        
       examples.ejb20.relationships.one2one.AccountBean bean =
             (examples.ejb20.relationships.one2one.AccountBean) wrapper.getBean();
       java.lang.String _rval = null;
       java.lang.Throwable exc2 = null;
        try {

            _rval = bean.getAccountId(); 
        
        } catch(Throwable t) { exc2 = t; }
        
       try { 
        super.postInvoke(wrapper, exc2);
        } catch(Exception e) { 
            if (e instanceof java.rmi.RemoteException) throw 
            (java.rmi.RemoteException) e;
            throw new java.rmi.UnexpectedException("Unexpected exception in examples.ejb20.relationships.one2one.AccountBean.getAccountId():" +
            PlatformConstants.EOL +
                (weblogic.utils.StackTraceUtils.throwable2StackTrace(e)),
                e); 
        }
        return _rval;
    }

    public double balance()
        throws java.rmi.RemoteException {
        weblogic.ejb20.interfaces.InvocationWrapper wrapper = 
             super.preInvoke(((AccountBeanHomeImpl)super.getEJBHome()).md_eo_balance);
       examples.ejb20.relationships.one2one.AccountBean bean =
             (examples.ejb20.relationships.one2one.AccountBean) wrapper.getBean();
       // As in deposit, 0.0 is the value returned when the bean failed but postInvoke did not
       // throw.
       double _rval = 0.0 ;
       java.lang.Throwable exc2 = null;
        try {

            _rval = bean.balance(); 
        
        } catch(Throwable t) { exc2 = t; }
        
       try { 
        super.postInvoke(wrapper, exc2);
        } catch(Exception e) { 
            if (e instanceof java.rmi.RemoteException) throw 
            (java.rmi.RemoteException) e;
            throw new java.rmi.UnexpectedException("Unexpected exception in examples.ejb20.relationships.one2one.AccountBean.balance():" +
            PlatformConstants.EOL +
                (weblogic.utils.StackTraceUtils.throwable2StackTrace(e)),
                e); 
        }
        return _rval;
    }

    /**
     * No check on d is made here; the amount goes to the bean unchanged and the bean's result is
     * returned.
     */
    public double withdraw(double d)
        throws java.rmi.RemoteException {
        weblogic.ejb20.interfaces.InvocationWrapper wrapper = 
             super.preInvoke(((AccountBeanHomeImpl)super.getEJBHome()).md_eo_withdraw_d);
       examples.ejb20.relationships.one2one.AccountBean bean =
             (examples.ejb20.relationships.one2one.AccountBean) wrapper.getBean();
       double _rval = 0.0 ;
       java.lang.Throwable exc2 = null;
        try {

            _rval = bean.withdraw(d); 
        
        } catch(Throwable t) { exc2 = t; }
        
       try { 
        super.postInvoke(wrapper, exc2);
        } catch(Exception e) { 
            if (e instanceof java.rmi.RemoteException) throw 
            (java.rmi.RemoteException) e;
            throw new java.rmi.UnexpectedException("Unexpected exception in examples.ejb20.relationships.one2one.AccountBean.withdraw():" +
            PlatformConstants.EOL +
                (weblogic.utils.StackTraceUtils.throwable2StackTrace(e)),
                e); 
        }
        return _rval;
    }

}
