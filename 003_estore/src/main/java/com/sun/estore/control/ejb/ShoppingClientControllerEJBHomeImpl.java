/*
 * Acts as the remote home for the shopping client controller bean. It resolves the bean class's
 * no-argument ejbCreate method once at class load and hands the implementation and remote-object
 * classes to StatefulEJBHome. It then forwards create and both remove forms to the superclass,
 * each with its matching method descriptor. Class objects are loaded on first use into static
 * fields through loadClass, so later reads reuse the same Class.
 */
package com.sun.estore.control.ejb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatefulEJBHome;
import weblogic.utils.PlatformConstants;

public final class ShoppingClientControllerEJBHomeImpl extends StatefulEJBHome implements ShoppingClientControllerHome, PlatformConstants
{
	public MethodDescriptor md_eo_getAccount;
	public MethodDescriptor md_eo_getOrder_i;
	public MethodDescriptor md_eo_handleEvent_EStoreEvent;
	public MethodDescriptor md_eo_getOrders;
	public MethodDescriptor md_eo_getShoppingCart;
	public MethodDescriptor md_ejbCreate;
	private static Method mth_ejbCreate;

	private static Method mth_postejbCreate;

	public MethodDescriptor md_eo_remove;
	public MethodDescriptor md_ejbRemove_Handle;
	public MethodDescriptor md_ejbRemove_O;

	static Class shoppingClientControllerEJBClass;
	static Class shoppingClientControllerEJBImplClass;
	static Class shoppingClientControllerEJBEOImplClass;

	// Resolve the bean's ejbCreate method once when the class is loaded.
	static
	{
		try{

		// A null parameter-type array makes getMethod look up the no-argument ejbCreate; any
		// failure here aborts class initialization, so the home cannot be used at all.
		mth_ejbCreate = (shoppingClientControllerEJBClass != null ? shoppingClientControllerEJBClass : (shoppingClientControllerEJBClass = loadClass("com.sun.estore.control.ejb.ShoppingClientControllerEJB"))).getMethod("ejbCreate", null);
			 
		} catch (Exception e) { throw new weblogic.utils.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc"); }
	}

	public ShoppingClientControllerEJBHomeImpl() 
	{
		// Both classes are resolved and cached inside the argument list because the superclass
		// constructor call must be the first statement.
		super(shoppingClientControllerEJBImplClass != null ? shoppingClientControllerEJBImplClass : (shoppingClientControllerEJBImplClass = loadClass("com.sun.estore.control.ejb.ShoppingClientControllerEJBImpl")), shoppingClientControllerEJBEOImplClass != null ? shoppingClientControllerEJBEOImplClass : (shoppingClientControllerEJBEOImplClass = loadClass("com.sun.estore.control.ejb.ShoppingClientControllerEJBEOImpl")));
	}

	public ShoppingClientController create() throws RemoteException, CreateException
	{
		try
		{
			return (ShoppingClientController) super.create(md_ejbCreate, mth_ejbCreate, new Object[0]);
		}
		catch (Exception e)
		{
			// RemoteException and CreateException pass through unchanged; any other Exception
			// becomes a CreateException carrying only its toString text, so the caller only ever
			// sees the two declared types.
			if (e instanceof RemoteException)
				throw (RemoteException) e;
			if (e instanceof CreateException) 
				throw (CreateException) e;
			throw new CreateException("Error while creating bean: " + e.toString());
		}
	}



	public void remove(Object pk) throws RemoteException, RemoveException
	{
		super.remove(md_ejbRemove_O, pk);
	}

	public void remove(Handle handle) throws RemoteException, RemoveException
	{
		super.remove(md_ejbRemove_Handle, handle);
	}


	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so lookups can sit
	 * inside static initializers and ternary expressions.
	 */
	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError( e.getMessage());
		}
	}

}
