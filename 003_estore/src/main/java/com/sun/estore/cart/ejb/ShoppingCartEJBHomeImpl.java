/*
 * Acts as the home for the stateful shopping-cart bean: it creates cart instances through the
 * no-argument or the HashMap ejbCreate and removes them by primary key or by handle, delegating
 * each step to StatefulEJBHome. The two ejbCreate Method objects are resolved by reflection once,
 * when the class is initialized. ShoppingCartEJBEOImpl reads the public method descriptors when it
 * starts each business call. Each create and remove pairs one descriptor with its matching Method
 * or argument.
 */
package com.sun.estore.cart.ejb;

import java.rmi.RemoteException;

import javax.ejb.Handle;

public final class ShoppingCartEJBHomeImpl
    extends weblogic.ejb20.internal.StatefulEJBHome
    implements ShoppingCartHome, weblogic.utils.PlatformConstants
{
    /**
     * Public so that ShoppingCartEJBEOImpl can read them after casting getEJBHome(); each one is
     * passed to preInvoke for one business method.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_eo_deleteItem_S;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_empty;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_updateItemQty_Si;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_addItem_S;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_addItem_Si;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_getDetails;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate_HashMap;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
    /**
     * Reflective handles on the bean class's ejbCreate methods, set during class initialization
     * and shared by all instances of this home.
     */
    private static java.lang.reflect.Method mth_ejbCreate_HashMap;
    private static java.lang.reflect.Method mth_postejbCreate_HashMap;
    private static java.lang.reflect.Method mth_ejbCreate;
    private static java.lang.reflect.Method mth_postejbCreate;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_Handle;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;

    static Class shoppingCartEJBClass;

    static Class hashMapClass;

    static Class shoppingCartEJBImplClass;

    static Class shoppingCartEJBEOImplClass;

    static {
        // Both lookups must succeed or the class fails to initialize: any Exception, including a
        // missing method, becomes an AssertionError, so no create can run with a null Method.
        try {
            mth_ejbCreate_HashMap = 
                	((shoppingCartEJBClass!=null)?shoppingCartEJBClass:(shoppingCartEJBClass = loadClass("com.sun.estore.cart.ejb.ShoppingCartEJB"))).getMethod("ejbCreate", new Class[] { ((hashMapClass!=null)?hashMapClass:(hashMapClass = loadClass("java.util.HashMap"))) });
                	mth_ejbCreate = 
                	((shoppingCartEJBClass!=null)?shoppingCartEJBClass:(shoppingCartEJBClass = loadClass("com.sun.estore.cart.ejb.ShoppingCartEJB"))).getMethod("ejbCreate", new Class[] {  });
                	
        } catch (Exception e) {
            throw new weblogic.utils.AssertionError(
                "Unable to find expected methods." +
                "  Please check your classpath for stale versions of " +
                "your ejb classes and re-run weblogic.ejbc");
        }
    }

    /**
     * Hands the bean implementation class and the EJB object implementation class to
     * StatefulEJBHome, loading each one once and caching it in a static field.
     */
    public ShoppingCartEJBHomeImpl() { super(((shoppingCartEJBImplClass!=null)?shoppingCartEJBImplClass:(shoppingCartEJBImplClass = loadClass("com.sun.estore.cart.ejb.ShoppingCartEJBImpl"))), ((shoppingCartEJBEOImplClass!=null)?shoppingCartEJBEOImplClass:(shoppingCartEJBEOImplClass = loadClass("com.sun.estore.cart.ejb.ShoppingCartEJBEOImpl")))); }

    public com.sun.estore.cart.ejb.ShoppingCart create()
        throws java.rmi.RemoteException, javax.ejb.CreateException
    {
    	com.sun.estore.cart.ejb.ShoppingCart retVal = null;

	try {
		// The empty argument array matches the no-argument ejbCreate; its length must equal the
		// parameter count of mth_ejbCreate.
		retVal = 
        ((com.sun.estore.cart.ejb.ShoppingCart)super.create(md_ejbCreate,
                                                                 mth_ejbCreate,
                                                                 new Object[] {
                                                                     
                                                                 }));
	} catch (Exception e) {
		// RemoteException and CreateException pass through unchanged; any other exception becomes
		// a CreateException whose message holds only e.toString(), without the original as cause.
		if (e instanceof java.rmi.RemoteException)
		    throw (java.rmi.RemoteException)e;
		if (e instanceof javax.ejb.CreateException)
		    throw (javax.ejb.CreateException)e;
		throw new javax.ejb.CreateException(
			"Error while creating bean: " + e.toString());
	}
	return retVal;
    }

    public com.sun.estore.cart.ejb.ShoppingCart create(java.util.HashMap map)
        throws java.rmi.RemoteException, javax.ejb.CreateException
    {
    	com.sun.estore.cart.ejb.ShoppingCart retVal = null;

	try {
		// map is passed as the single argument for ejbCreate(HashMap); a null map is forwarded as
		// is.
		retVal = 
        ((com.sun.estore.cart.ejb.ShoppingCart)super.create(md_ejbCreate_HashMap,
                                                                 mth_ejbCreate_HashMap,
                                                                 new Object[] {
                                                                     map 
                                                                 }));
	} catch (Exception e) {
		if (e instanceof java.rmi.RemoteException)
		    throw (java.rmi.RemoteException)e;
		if (e instanceof javax.ejb.CreateException)
		    throw (javax.ejb.CreateException)e;
		throw new javax.ejb.CreateException(
			"Error while creating bean: " + e.toString());
	}
	return retVal;
    }

    
    	/**
    	 * Removal by primary key goes through the md_ejbRemove_O descriptor, while remove(Handle)
    	 * below uses its own descriptor for removal by handle.
    	 */
    	public void remove(Object primaryKey) 
    		throws RemoteException, javax.ejb.RemoveException 
		{
			super.remove(this.md_ejbRemove_O, primaryKey);
		}
    	
    	public void remove(Handle handle) 
    		throws RemoteException, javax.ejb.RemoveException 
		{
			super.remove(this.md_ejbRemove_Handle, handle);
		}
    	
	/**
	 * When the static initializer calls this, a NoClassDefFoundError is not an Exception, so it
	 * escapes the catch there instead of becoming the AssertionError.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
