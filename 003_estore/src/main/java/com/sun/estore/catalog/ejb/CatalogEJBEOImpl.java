/*
 * Exposes the catalog's remote operations by forwarding each call to a bean instance that the
 * container supplies through preInvoke. Every business method follows the same sequence. It calls
 * preInvoke with a method descriptor read from the home object, takes the bean from the returned
 * wrapper, and calls the matching bean method while capturing any Throwable. It then passes the
 * wrapper and the captured Throwable to postInvoke. Exceptions leaving postInvoke are narrowed to
 * the ones each method declares, and anything else is wrapped in an UnexpectedException carrying
 * the stack trace as text, while remove skips the bean and delegates to the container.
 */
package com.sun.estore.catalog.ejb;

import com.sun.estore.catalog.model.Category;
import com.sun.estore.catalog.model.Item;
import com.sun.estore.catalog.model.Product;
import com.sun.estore.inventory.ejb.Inventory;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;

import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Implements the remote Catalog interface on top of the container's stateless object support; it
 * declares no fields, so each call's state lives in local variables and the InvocationWrapper.
 */
public class CatalogEJBEOImpl extends StatelessEJBObject implements Catalog, PlatformConstants
{

public Collection getCategories()
throws RemoteException
{
	// Stays null when the bean returns normally; postInvoke receives it on both paths.
	java.lang.Throwable exception = null;
	// The home is cast to CatalogEJBHomeImpl on every call, so a home of any other class fails
	// with ClassCastException before preInvoke runs.
	InvocationWrapper invocationwrapper = super.preInvoke(((CatalogEJBHomeImpl)getEJBHome()).md_eo_getCategories);
	// The wrapper's bean is cast to the bean class itself, so the call below is a plain local Java
	// call.
	CatalogEJB catalogejb = (CatalogEJB)invocationwrapper.getBean();
	Collection collection = null;
	// Catching Throwable, Errors and runtime exceptions included, ensures the second try block is
	// reached on every path, so each preInvoke is followed by a postInvoke.
	try
	{
		collection = catalogejb.getCategories();
	}
	catch(Throwable throwable)
	{
		exception = throwable;
	}
	try
	{
		// postInvoke rethrows whatever the bean call raised
		super.postInvoke(invocationwrapper, exception);
		// Reached only when postInvoke returns normally.
		return collection;
	}
	catch(Exception exception2)
	{
		// getCategories declares only RemoteException, so that type passes through unchanged.
		if(exception2 instanceof RemoteException)
		{
			throw (RemoteException)exception2;
		} else
		{
			// Any other Exception, such as a runtime exception from the bean, becomes an
			// UnexpectedException whose message is the qualified method name, a line separator and
			// the cause's stack trace, with the original attached as cause; Errors are not caught
			// by this block and propagate as they are.
			throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.sun.estore.catalog.ejb.CatalogEJB.getCategories():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception2)).toString(), exception2);
		}
	}
}

/**
 * Same call sequence as getCategories, with the category key handed to the bean unchanged, null
 * included.
 */
public Category getCategory(String s)
throws RemoteException
{
	java.lang.Throwable exception = null;
	// Each operation passes its own descriptor field from the home, named after its parameter
	// types, for example getCategory_S for one String.
	InvocationWrapper invocationwrapper = super.preInvoke(((CatalogEJBHomeImpl)getEJBHome()).md_eo_getCategory_S);
	CatalogEJB catalogejb = (CatalogEJB)invocationwrapper.getBean();
	Category category = null;
	try
	{
		category = catalogejb.getCategory(s);
	}
	catch(Throwable throwable)
	{
		exception = throwable;
	}
	try
	{
		super.postInvoke(invocationwrapper, exception);
		return category;
	}
	catch(Exception exception2)
	{
		if(exception2 instanceof RemoteException)
			throw (RemoteException)exception2;
		else
			throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.sun.estore.catalog.ejb.CatalogEJB.getCategory():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception2)).toString(), exception2);
	}
}

/**
 * Declares FinderException as well as RemoteException, so the error mapping below lets both
 * through unwrapped.
 */
public Inventory getInventory(String s)
throws RemoteException, FinderException
{
	java.lang.Throwable exception = null;
	InvocationWrapper invocationwrapper = super.preInvoke(((CatalogEJBHomeImpl)getEJBHome()).md_eo_getInventory_S);
	CatalogEJB catalogejb = (CatalogEJB)invocationwrapper.getBean();
	Inventory inventory = null;
	try
	{
		inventory = catalogejb.getInventory(s);
	}
	catch(Throwable throwable)
	{
		exception = throwable;
	}
	try
	{
		super.postInvoke(invocationwrapper, exception);
		return inventory;
	}
	catch(Exception exception2)
	{
		if(exception2 instanceof RemoteException)
		{
			throw (RemoteException)exception2;
		}
		// Tested after RemoteException; a FinderException raised by the bean reaches the caller as
		// itself rather than wrapped in an UnexpectedException.
		if(exception2 instanceof FinderException)
		{
			throw (FinderException)exception2;
		} else
		{
			throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.sun.estore.catalog.ejb.CatalogEJB.getInventory():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception2)).toString(), exception2);
		}
	}
}

/**
 * Same sequence as getCategory, routed to the bean's getItem with its own descriptor.
 */
public Item getItem(String s)
throws RemoteException
{
	java.lang.Throwable exception = null;
	InvocationWrapper invocationwrapper = super.preInvoke(((CatalogEJBHomeImpl)getEJBHome()).md_eo_getItem_S);
	CatalogEJB catalogejb = (CatalogEJB)invocationwrapper.getBean();
	Item item = null;
	try
	{
		item = catalogejb.getItem(s);
	}
	catch(Throwable throwable)
	{
		exception = throwable;
	}
	try
	{
		super.postInvoke(invocationwrapper, exception);
		return item;
	}
	catch(Exception exception2)
	{
		if(exception2 instanceof RemoteException)
			throw (RemoteException)exception2;
		else
			throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.sun.estore.catalog.ejb.CatalogEJB.getItem():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception2)).toString(), exception2);
	}
}

/**
 * The two ints are passed to the bean unchanged; no range check happens here, so negative or
 * oversized values reach the bean as given.
 */
public Collection getItems(String s, int i, int j)
throws RemoteException
{
	java.lang.Throwable exception = null;
	InvocationWrapper invocationwrapper = super.preInvoke(((CatalogEJBHomeImpl)getEJBHome()).md_eo_getItems_Sii);
	CatalogEJB catalogejb = (CatalogEJB)invocationwrapper.getBean();
	Collection collection = null;
	try
	{
		collection = catalogejb.getItems(s, i, j);
	}
	catch(Throwable throwable)
	{
		exception = throwable;
	}
	try
	{
		super.postInvoke(invocationwrapper, exception);
		return collection;
	}
	catch(Exception exception2)
	{
		if(exception2 instanceof RemoteException)
		{
			throw (RemoteException)exception2;
		} else
		{
			throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.sun.estore.catalog.ejb.CatalogEJB.getItems():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception2)).toString(), exception2);
		}
	}
}

/**
 * Same single-key sequence, routed to the bean's getProduct.
 */
public Product getProduct(String s)
throws RemoteException
{
	java.lang.Throwable exception = null;
	InvocationWrapper invocationwrapper = super.preInvoke(((CatalogEJBHomeImpl)getEJBHome()).md_eo_getProduct_S);
	CatalogEJB catalogejb = (CatalogEJB)invocationwrapper.getBean();
	Product product = null;
	try
	{
		product = catalogejb.getProduct(s);
	}
	catch(Throwable throwable)
	{
		exception = throwable;
	}
	try
	{
		super.postInvoke(invocationwrapper, exception);
		return product;
	}
	catch(Exception exception2)
	{
		if(exception2 instanceof RemoteException)
			throw (RemoteException)exception2;
		else
			throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.sun.estore.catalog.ejb.CatalogEJB.getProduct():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception2)).toString(), exception2);
	}
}

/**
 * Same pattern as getItems: key and two ints forwarded unchanged, only RemoteException passed
 * through.
 */
public Collection getProducts(String s, int i, int j)
throws RemoteException
{
	java.lang.Throwable exception = null;
	InvocationWrapper invocationwrapper = super.preInvoke(((CatalogEJBHomeImpl)getEJBHome()).md_eo_getProducts_Sii);
	CatalogEJB catalogejb = (CatalogEJB)invocationwrapper.getBean();
	Collection collection = null;
	try
	{
		collection = catalogejb.getProducts(s, i, j);
	}
	catch(Throwable throwable)
	{
		exception = throwable;
	}
	try
	{
		super.postInvoke(invocationwrapper, exception);
		return collection;
	}
	catch(Exception exception2)
	{
		if(exception2 instanceof RemoteException)
		{
			throw (RemoteException)exception2;
		} else
		{
			throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.sun.estore.catalog.ejb.CatalogEJB.getProducts():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception2)).toString(), exception2);
		}
	}
}

/**
 * Unlike every other operation here, removal neither calls preInvoke nor fetches a bean; the
 * container's remove gets only the remove descriptor, and anything it throws propagates uncaught.
 */
public void remove()
throws RemoveException, RemoteException
{
	super.remove(((CatalogEJBHomeImpl)getEJBHome()).md_eo_remove);
}

/**
 * The incoming collection is handed to the bean as the same reference; the result is held in a
 * separate variable, collection1, so it is not confused with the argument.
 */
public Collection searchProducts(Collection collection, int i, int j)
throws RemoteException
{
	java.lang.Throwable exception = null;
	InvocationWrapper invocationwrapper = super.preInvoke(((CatalogEJBHomeImpl)getEJBHome()).md_eo_searchProducts_Collectionii);
	CatalogEJB catalogejb = (CatalogEJB)invocationwrapper.getBean();
	Collection collection1 = null;
	try
	{
		collection1 = catalogejb.searchProducts(collection, i, j);
	}
	catch(Throwable throwable)
	{
		exception = throwable;
	}
	try
	{
		super.postInvoke(invocationwrapper, exception);
		return collection1;
	}
	catch(Exception exception2)
	{
		if(exception2 instanceof RemoteException)
		{
			throw (RemoteException)exception2;
		} else
		{
			// Message prefix names searchProducts, so the stack text in the exception can be
			// traced to this operation.
			throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.sun.estore.catalog.ejb.CatalogEJB.searchProducts():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception2)).toString(), exception2);
		}
	}
}
}
