/*
 * Serves as the client-facing object for a stateful ShoppingClientController bean. Each remote
 * method calls preInvoke with that method's descriptor from the home, calls the bean instance the
 * returned wrapper supplies, and then passes the wrapper and any thrown error to postInvoke. The
 * bean's own exception is never thrown directly from here; if postInvoke returns normally the
 * stored result is returned, which is null when the bean call failed. Whatever postInvoke throws
 * is rethrown unchanged when it is a RemoteException or one of the method's declared checked
 * exceptions, and is otherwise wrapped in an UnexpectedException.
 */
package com.sun.estore.control.ejb;

public class ShoppingClientControllerEJBEOImpl
  extends weblogic.ejb20.internal.StatefulEJBObject
  implements com.sun.estore.control.ejb.ShoppingClientController,
             weblogic.utils.PlatformConstants
{
  public ShoppingClientControllerEJBEOImpl() {}
  public com.sun.estore.account.ejb.Account getAccount()
    throws java.rmi.RemoteException
  {
    // Holds whatever the bean method throws, or stays null on success; it goes to postInvoke
    // instead of being thrown here.
    java.lang.Throwable __WL_t = null;
    // The home is cast to its concrete class because that class holds the per-method descriptor
    // fields; the wrapper returned by preInvoke supplies the bean instance to call.
    weblogic.ejb20.interfaces.InvocationWrapper __WL_wrapper =
      super.preInvoke(
        ((com.sun.estore.control.ejb.ShoppingClientControllerEJBHomeImpl)
         getEJBHome()).md_eo_getAccount);
    com.sun.estore.control.ejb.ShoppingClientControllerEJB __WL_ejb =
      (com.sun.estore.control.ejb.ShoppingClientControllerEJB)
        __WL_wrapper.getBean();
    // Stays null if the bean call throws, so a normal return from postInvoke after a failure
    // yields null to the client.
    com.sun.estore.account.ejb.Account __WL_retVal = null;

    try {
      __WL_retVal = __WL_ejb.getAccount();
    } catch (java.lang.Throwable __WL_e) {
      __WL_t = __WL_e;
    }

    try {
      super.postInvoke(__WL_wrapper, __WL_t);
    } catch (java.lang.Exception __WL_e) {
      if (__WL_e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)__WL_e;
      else
        throw new java.rmi.UnexpectedException("Unexpected exception in " +
"com.sun.estore.control.ejb.ShoppingClientControllerEJB.getAccount():" + EOL +
weblogic.utils.StackTraceUtils.throwable2StackTrace(__WL_e), __WL_e);
    }

    return __WL_retVal;
  }

  public com.sun.estore.order.ejb.Order getOrder(int arg0)
    throws java.rmi.RemoteException,
            javax.ejb.FinderException
  {
    java.lang.Throwable __WL_t = null;
    weblogic.ejb20.interfaces.InvocationWrapper __WL_wrapper =
      super.preInvoke(
        ((com.sun.estore.control.ejb.ShoppingClientControllerEJBHomeImpl)
         getEJBHome()).md_eo_getOrder_i);
    com.sun.estore.control.ejb.ShoppingClientControllerEJB __WL_ejb =
      (com.sun.estore.control.ejb.ShoppingClientControllerEJB)
        __WL_wrapper.getBean();
    com.sun.estore.order.ejb.Order __WL_retVal = null;

    try {
      // The int order id is forwarded unchanged, with no range check here.
      __WL_retVal = __WL_ejb.getOrder(arg0);
    } catch (java.lang.Throwable __WL_e) {
      __WL_t = __WL_e;
    }

    try {
      super.postInvoke(__WL_wrapper, __WL_t);
    } catch (java.lang.Exception __WL_e) {
      if (__WL_e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)__WL_e;
      // FinderException is tested on its own so it keeps its declared type for the caller;
      // getOrder and getOrders are the only methods here that declare it.
      if (__WL_e instanceof javax.ejb.FinderException)
        throw (javax.ejb.FinderException)__WL_e;
      else
        throw new java.rmi.UnexpectedException("Unexpected exception in " +
"com.sun.estore.control.ejb.ShoppingClientControllerEJB.getOrder():" + EOL +
weblogic.utils.StackTraceUtils.throwable2StackTrace(__WL_e), __WL_e);
    }

    return __WL_retVal;
  }

  public java.util.Collection getOrders()
    throws java.rmi.RemoteException,
            javax.ejb.FinderException
  {
    java.lang.Throwable __WL_t = null;
    weblogic.ejb20.interfaces.InvocationWrapper __WL_wrapper =
      super.preInvoke(
        ((com.sun.estore.control.ejb.ShoppingClientControllerEJBHomeImpl)
         getEJBHome()).md_eo_getOrders);
    com.sun.estore.control.ejb.ShoppingClientControllerEJB __WL_ejb =
      (com.sun.estore.control.ejb.ShoppingClientControllerEJB)
        __WL_wrapper.getBean();
    java.util.Collection __WL_retVal = null;

    try {
      __WL_retVal = __WL_ejb.getOrders();
    } catch (java.lang.Throwable __WL_e) {
      __WL_t = __WL_e;
    }

    try {
      super.postInvoke(__WL_wrapper, __WL_t);
    } catch (java.lang.Exception __WL_e) {
      if (__WL_e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)__WL_e;
      if (__WL_e instanceof javax.ejb.FinderException)
        throw (javax.ejb.FinderException)__WL_e;
      else
        throw new java.rmi.UnexpectedException("Unexpected exception in " +
"com.sun.estore.control.ejb.ShoppingClientControllerEJB.getOrders():" + EOL +
weblogic.utils.StackTraceUtils.throwable2StackTrace(__WL_e), __WL_e);
    }

    return __WL_retVal;
  }

  public com.sun.estore.cart.ejb.ShoppingCart getShoppingCart()
    throws java.rmi.RemoteException
  {
    java.lang.Throwable __WL_t = null;
    weblogic.ejb20.interfaces.InvocationWrapper __WL_wrapper =
      super.preInvoke(
        ((com.sun.estore.control.ejb.ShoppingClientControllerEJBHomeImpl)
         getEJBHome()).md_eo_getShoppingCart);
    com.sun.estore.control.ejb.ShoppingClientControllerEJB __WL_ejb =
      (com.sun.estore.control.ejb.ShoppingClientControllerEJB)
        __WL_wrapper.getBean();
    com.sun.estore.cart.ejb.ShoppingCart __WL_retVal = null;

    try {
      __WL_retVal = __WL_ejb.getShoppingCart();
    } catch (java.lang.Throwable __WL_e) {
      __WL_t = __WL_e;
    }

    try {
      super.postInvoke(__WL_wrapper, __WL_t);
    } catch (java.lang.Exception __WL_e) {
      if (__WL_e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)__WL_e;
      else
        throw new java.rmi.UnexpectedException("Unexpected exception in " +
"com.sun.estore.control.ejb.ShoppingClientControllerEJB.getShoppingCart():" + EOL +
weblogic.utils.StackTraceUtils.throwable2StackTrace(__WL_e), __WL_e);
    }

    return __WL_retVal;
  }

  public java.util.Collection handleEvent(
    com.sun.estore.control.event.EStoreEvent arg0 )
    throws java.rmi.RemoteException,
            com.sun.estore.control.EStoreEventException
  {
    java.lang.Throwable __WL_t = null;
    weblogic.ejb20.interfaces.InvocationWrapper __WL_wrapper =
      super.preInvoke(
        ((com.sun.estore.control.ejb.ShoppingClientControllerEJBHomeImpl)
         getEJBHome()).md_eo_handleEvent_EStoreEvent);
    com.sun.estore.control.ejb.ShoppingClientControllerEJB __WL_ejb =
      (com.sun.estore.control.ejb.ShoppingClientControllerEJB)
        __WL_wrapper.getBean();
    java.util.Collection __WL_retVal = null;

    try {
      // The event object is forwarded as received, and the bean's returned collection is passed
      // back unchanged.
      __WL_retVal = __WL_ejb.handleEvent(arg0);
    } catch (java.lang.Throwable __WL_e) {
      __WL_t = __WL_e;
    }

    try {
      super.postInvoke(__WL_wrapper, __WL_t);
    } catch (java.lang.Exception __WL_e) {
      if (__WL_e instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)__WL_e;
      // EStoreEventException passes through unwrapped because handleEvent declares it, so callers
      // can catch it by type.
      if (__WL_e instanceof com.sun.estore.control.EStoreEventException)
        throw (com.sun.estore.control.EStoreEventException)__WL_e;
      else
        throw new java.rmi.UnexpectedException("Unexpected exception in " +
"com.sun.estore.control.ejb.ShoppingClientControllerEJB.handleEvent():" + EOL +
weblogic.utils.StackTraceUtils.throwable2StackTrace(__WL_e), __WL_e);
    }

    return __WL_retVal;
  }

  public void remove()
    throws javax.ejb.RemoveException,
            java.rmi.RemoteException
  {
    // remove does not use the preInvoke/postInvoke pattern; the superclass remove receives only
    // the remove descriptor, and its RemoveException or RemoteException reaches the caller as
    // thrown.
    super.remove(
      ((com.sun.estore.control.ejb.ShoppingClientControllerEJBHomeImpl)
        getEJBHome()).md_eo_remove);
  }
}
