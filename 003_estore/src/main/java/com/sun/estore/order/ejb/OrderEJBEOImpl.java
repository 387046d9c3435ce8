/*
 * Exposes the remote Order operations getAccount, getDetails and remove by forwarding each call to
 * the OrderEJB bean instance. Each business method brackets the bean call between preInvoke and
 * postInvoke. preInvoke takes a per-method descriptor held by OrderEJBHomeImpl and returns a
 * wrapper holding the bean. postInvoke receives that wrapper together with any throwable the bean
 * raised. Removal is handed whole to the EntityEJBObject superclass with its own descriptor.
 */
package com.sun.estore.order.ejb;

/**
 * This is an EJB Object class for the Order EJB.
 * It provides a network callable representation of
 * the enterprise bean.
 */
public class OrderEJBEOImpl extends weblogic.ejb20.internal.EntityEJBObject implements com.sun.estore.order.ejb.Order, weblogic.utils.PlatformConstants 
{
    /**
    * 
    * Corresponds to the method <code>com.sun.estore.order.ejb.Order.getAccount</code>.
    */
    public com.sun.estore.account.ejb.Account getAccount() throws java.rmi.RemoteException
    {
        // Stays null on success; otherwise it holds whatever the bean threw, for postInvoke to
        // handle.
        java.lang.Throwable methodThrowable = null;
        weblogic.ejb20.interfaces.InvocationWrapper wrap =
            preInvoke(((com.sun.estore.order.ejb.OrderEJBHomeImpl)getEJBHome()).md_eo_getAccount);
        com.sun.estore.order.ejb.OrderEJB bo = (com.sun.estore.order.ejb.OrderEJB)wrap.getBean();
        com.sun.estore.account.ejb.Account result = null;
        
        // Every throwable from the bean is caught so that postInvoke always runs after preInvoke;
        // this method never rethrows it, so a bean failure reaches the caller only through what
        // postInvoke throws.
        try {
             result = bo.getAccount();
        } catch (java.lang.Throwable th) {
            methodThrowable = th;
            
        }
        
        
        try {
            
            postInvoke(wrap, methodThrowable);
            
        } catch (java.lang.Exception e) {
            // RemoteException passes through unchanged; any other exception from postInvoke is
            // wrapped in UnexpectedException, with the bean, method and stack trace in its
            // message, while Errors are not caught here.
            if (e instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException)e;
            else throw new java.rmi.UnexpectedException("Unexpected exception in " +
            "com.sun.estore.order.ejb.OrderEJB" +
            ".getAccount():"+EOL +
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
        }
        
        return result;
    }
    
    /**
    * 
    * Corresponds to the method <code>com.sun.estore.order.ejb.Order.getDetails</code>.
    */
    public com.sun.estore.order.model.OrderModel getDetails() throws java.rmi.RemoteException
    {
        java.lang.Throwable methodThrowable = null;
        weblogic.ejb20.interfaces.InvocationWrapper wrap =
            preInvoke(((com.sun.estore.order.ejb.OrderEJBHomeImpl)getEJBHome()).md_eo_getDetails);
        com.sun.estore.order.ejb.OrderEJB bo = (com.sun.estore.order.ejb.OrderEJB)wrap.getBean();
        com.sun.estore.order.model.OrderModel result = null;
        
        try {
             result = bo.getDetails();
        } catch (java.lang.Throwable th) {
            methodThrowable = th;
            
        }
        
        
        try {
            
            postInvoke(wrap, methodThrowable);
            
        } catch (java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException)e;
            else throw new java.rmi.UnexpectedException("Unexpected exception in " +
            "com.sun.estore.order.ejb.OrderEJB" +
            ".getDetails():"+EOL +
            weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
        }
        
        return result;
    }
    
    /**
    * 
    * Corresponds to the method <code>javax.ejb.EJBObject.remove</code>.
    */
    public void remove()
        throws javax.ejb.RemoveException, java.rmi.RemoteException
    {
        // remove goes through the superclass with its own descriptor, so no bean wrapper or
        // postInvoke step appears here.
        super.remove(((com.sun.estore.order.ejb.OrderEJBHomeImpl)getEJBHome()).md_eo_remove);
        
    }
}
