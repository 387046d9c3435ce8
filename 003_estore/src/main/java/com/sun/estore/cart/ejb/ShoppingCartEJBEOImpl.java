/*
 * Routes each remote shopping-cart call on a stateful session object to its bean instance inside a
 * container-managed invocation. Every business method takes the same path: it fetches the home,
 * passes that method's descriptor from the home to preInvoke, takes the bean from the returned
 * wrapper, calls the matching bean method, and hands the wrapper plus any caught throwable to
 * postInvoke. The home's public descriptor fields are the shared state, so each method must use
 * the descriptor that matches its own signature. An Exception that escapes postInvoke reaches the
 * client either as the RemoteException itself or wrapped in UnexpectedException.
 */
package com.sun.estore.cart.ejb;

import weblogic.utils.PlatformConstants;

public class ShoppingCartEJBEOImpl
		extends weblogic.ejb20.internal.StatefulEJBObject
		implements com.sun.estore.cart.ejb.ShoppingCart, weblogic.utils.PlatformConstants	{




	
	public void addItem(java.lang.String itemId) throws java.rmi.RemoteException
	{

				// Holds whatever the bean call throws so it can be given to postInvoke instead of
				// escaping directly; it stays null when the bean call succeeds.
				Throwable th = null;

        // The home is cast to ShoppingCartEJBHomeImpl because the method descriptors are public
        // fields declared on that class.
        com.sun.estore.cart.ejb.ShoppingCartEJBHomeImpl myHome =
            (com.sun.estore.cart.ejb.ShoppingCartEJBHomeImpl)getEJBHome();

        
        // preInvoke runs before the try block, so anything it throws reaches the caller directly
        // and postInvoke is not called for this invocation.
        weblogic.ejb20.interfaces.InvocationWrapper iw =
            super.preInvoke(myHome.md_eo_addItem_S);
        
        com.sun.estore.cart.ejb.ShoppingCartEJB bean = null;
        // The bean is taken from the wrapper on every call, not kept in a field, so each call
        // works on the instance returned for this invocation.
        bean = (com.sun.estore.cart.ejb.ShoppingCartEJB)iw.getBean();
        		try {
    			    bean.addItem(itemId);
    			    
        		} catch (Throwable t) {
        			// Catching Throwable, Errors included, means postInvoke always runs once
        			// preInvoke has succeeded and the bean was obtained; if postInvoke then
        			// returns normally, the bean's exception is not rethrown here.
        			th = t;
        	        }

        	try {
                // postInvoke receives both the wrapper from preInvoke and the caught throwable, so
                // the two calls must stay paired and in this order.
                super.postInvoke(iw, th);
            } catch (Exception e) {
                // A RemoteException is passed through as is; any other Exception becomes an
                // UnexpectedException whose message carries the method name and the full stack
                // trace, with the original kept as its cause.
                if (e instanceof java.rmi.RemoteException)
                    throw (java.rmi.RemoteException)e;
                else
                    throw new java.rmi.UnexpectedException("Unexpected exception in com.sun.estore.cart.ejb.ShoppingCartEJB.addItem():" + PlatformConstants.EOL +
                            weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
            }
                            
    	
    }

	
	/**
	 * Same path as the one-argument addItem, but it uses the descriptor field for this
	 * two-argument overload; reusing the one-argument descriptor would start the invocation with
	 * the other method's descriptor.
	 */
	public void addItem(java.lang.String itemId, int qty) throws java.rmi.RemoteException
	{

					Throwable th = null;

        com.sun.estore.cart.ejb.ShoppingCartEJBHomeImpl myHome =
            (com.sun.estore.cart.ejb.ShoppingCartEJBHomeImpl)getEJBHome();

        
        weblogic.ejb20.interfaces.InvocationWrapper iw =
            super.preInvoke(myHome.md_eo_addItem_Si);
        
        com.sun.estore.cart.ejb.ShoppingCartEJB bean = null;
        bean = (com.sun.estore.cart.ejb.ShoppingCartEJB)iw.getBean();
        		try {
    			    bean.addItem(itemId, qty);
    			    
        		} catch (Throwable t) {
        			th = t;
        	        }

        	try {
                super.postInvoke(iw, th);
            } catch (Exception e) {
                if (e instanceof java.rmi.RemoteException)
                    throw (java.rmi.RemoteException)e;
                else
                    throw new java.rmi.UnexpectedException("Unexpected exception in com.sun.estore.cart.ejb.ShoppingCartEJB.addItem():" + PlatformConstants.EOL +
                            weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
            }
                            
    	
    }

	
	/**
	 * Forwards the item id to the bean's deleteItem, wrapped in the same preInvoke and postInvoke
	 * pair, with its own descriptor.
	 */
	public void deleteItem(java.lang.String itemId) throws java.rmi.RemoteException
	{

				Throwable th = null;

        com.sun.estore.cart.ejb.ShoppingCartEJBHomeImpl myHome =
            (com.sun.estore.cart.ejb.ShoppingCartEJBHomeImpl)getEJBHome();

        
        weblogic.ejb20.interfaces.InvocationWrapper iw =
            super.preInvoke(myHome.md_eo_deleteItem_S);
        
        com.sun.estore.cart.ejb.ShoppingCartEJB bean = null;
        bean = (com.sun.estore.cart.ejb.ShoppingCartEJB)iw.getBean();
        		try {
    			    bean.deleteItem(itemId);
    			    
        		} catch (Throwable t) {
        			th = t;
        	        }

        	try {
                super.postInvoke(iw, th);
            } catch (Exception e) {
                if (e instanceof java.rmi.RemoteException)
                    throw (java.rmi.RemoteException)e;
                else
                    throw new java.rmi.UnexpectedException("Unexpected exception in com.sun.estore.cart.ejb.ShoppingCartEJB.deleteItem():" + PlatformConstants.EOL +
                            weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
            }
                            
    	
    }

	
	/**
	 * Takes no arguments; the bean's empty() runs between preInvoke and postInvoke like the other
	 * business methods here.
	 */
	public void empty() throws java.rmi.RemoteException
	{

				Throwable th = null;

        com.sun.estore.cart.ejb.ShoppingCartEJBHomeImpl myHome =
            (com.sun.estore.cart.ejb.ShoppingCartEJBHomeImpl)getEJBHome();

        
        weblogic.ejb20.interfaces.InvocationWrapper iw =
            super.preInvoke(myHome.md_eo_empty);
        
        com.sun.estore.cart.ejb.ShoppingCartEJB bean = null;
        bean = (com.sun.estore.cart.ejb.ShoppingCartEJB)iw.getBean();
        		try {
    			    bean.empty();
    			    
        		} catch (Throwable t) {
        			th = t;
        	        }

        	try {
                super.postInvoke(iw, th);
            } catch (Exception e) {
                if (e instanceof java.rmi.RemoteException)
                    throw (java.rmi.RemoteException)e;
                else
                    throw new java.rmi.UnexpectedException("Unexpected exception in com.sun.estore.cart.ejb.ShoppingCartEJB.empty():" + PlatformConstants.EOL +
                            weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
            }
                            
    	
    }

	
	public com.sun.estore.cart.model.ShoppingCartModel getDetails() throws java.rmi.RemoteException
	{

        // Starts as null and stays null if the bean threw and postInvoke then returned without
        // throwing, so callers can receive null in that case.
        com.sun.estore.cart.model.ShoppingCartModel retVal = null;
		Throwable th = null;

        com.sun.estore.cart.ejb.ShoppingCartEJBHomeImpl myHome =
            (com.sun.estore.cart.ejb.ShoppingCartEJBHomeImpl)getEJBHome();

        
        weblogic.ejb20.interfaces.InvocationWrapper iw =
            super.preInvoke(myHome.md_eo_getDetails);
        
        com.sun.estore.cart.ejb.ShoppingCartEJB bean = null;
        bean = (com.sun.estore.cart.ejb.ShoppingCartEJB)iw.getBean();
        		try {
    			     retVal = bean.getDetails();
    			    
        		} catch (Throwable t) {
        			th = t;
        	        }

        	try {
                super.postInvoke(iw, th);
            } catch (Exception e) {
                if (e instanceof java.rmi.RemoteException)
                    throw (java.rmi.RemoteException)e;
                else
                    throw new java.rmi.UnexpectedException("Unexpected exception in com.sun.estore.cart.ejb.ShoppingCartEJB.getDetails():" + PlatformConstants.EOL +
                            weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
            }
                // Reached only after postInvoke has completed, so the result is never returned
                // before the invocation is closed.
                return retVal;
    	
    }

	
	/**
	 * Removal does not use the preInvoke and postInvoke pair above; it hands the md_eo_remove
	 * descriptor straight to the superclass's remove.
	 */
	public void remove()
		throws javax.ejb.RemoveException, java.rmi.RemoteException
	{
        com.sun.estore.cart.ejb.ShoppingCartEJBHomeImpl myHome =
            (com.sun.estore.cart.ejb.ShoppingCartEJBHomeImpl)getEJBHome();
    
        super.remove(myHome.md_eo_remove);
	}

	
	/**
	 * Passes the item id and new quantity to the bean unchanged; qty gets no range check here, so
	 * zero or negative values reach the bean as given.
	 */
	public void updateItemQty(java.lang.String itemId, int qty) throws java.rmi.RemoteException
	{

				Throwable th = null;

        com.sun.estore.cart.ejb.ShoppingCartEJBHomeImpl myHome =
            (com.sun.estore.cart.ejb.ShoppingCartEJBHomeImpl)getEJBHome();

        
        weblogic.ejb20.interfaces.InvocationWrapper iw =
            super.preInvoke(myHome.md_eo_updateItemQty_Si);
        
        com.sun.estore.cart.ejb.ShoppingCartEJB bean = null;
        bean = (com.sun.estore.cart.ejb.ShoppingCartEJB)iw.getBean();
        		try {
    			    bean.updateItemQty(itemId, qty);
    			    
        		} catch (Throwable t) {
        			th = t;
        	        }

        	try {
                super.postInvoke(iw, th);
            } catch (Exception e) {
                if (e instanceof java.rmi.RemoteException)
                    throw (java.rmi.RemoteException)e;
                else
                    throw new java.rmi.UnexpectedException("Unexpected exception in com.sun.estore.cart.ejb.ShoppingCartEJB.updateItemQty():" + PlatformConstants.EOL +
                            weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
            }
                            
    	
    }


} /* EOImpl */
