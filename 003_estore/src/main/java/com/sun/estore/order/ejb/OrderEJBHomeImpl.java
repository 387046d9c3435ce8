/*
 * Serves as the remote home for order entity beans. Each create, find and remove call forwards to
 * the inherited EntityEJBHome operation together with one of the MethodDescriptor fields. Create
 * also passes the reflected ejbCreate and ejbPostCreate methods, which are looked up once in the
 * static initializer. Argument arrays are built in the exact parameter order of those bean
 * methods. Create and the finders pass RemoteException and their own checked exception through
 * unchanged, and wrap anything else in a new CreateException or FinderException that carries only
 * the original's toString text.
 */
package com.sun.estore.order.ejb;

import com.sun.estore.util.Address;
import com.sun.estore.util.CreditCard;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.utils.PlatformConstants;

public final class OrderEJBHomeImpl
	extends weblogic.ejb20.internal.EntityEJBHome
	implements OrderHome, PlatformConstants
{

	/**
	 * These descriptor fields are not assigned in this class, so they must be set before any home
	 * method runs. Each home method hands its own descriptor to the superclass: _I for the Integer
	 * key finder, _S for the two String finders, and _O and _Handle for the two remove overloads.
	 */
	public MethodDescriptor md_eo_getDetails;
	public MethodDescriptor md_eo_getAccount;
	public MethodDescriptor md_ejbCreate_CollectionAddressAddressSSSSCreditCardSSd;
	public MethodDescriptor md_ejbFindByPrimaryKey_I;
	public MethodDescriptor md_ejbFindUserOrders_S;
	public MethodDescriptor md_ejbFindByStatus_S;
	/**
	 * These reflected bean methods are shared by every create call on every home instance, because
	 * their signature never varies.
	 */
	private static java.lang.reflect.Method ejbCreateMethod;
	private static java.lang.reflect.Method postEjbCreateMethod;
	public MethodDescriptor md_eo_remove;
	public MethodDescriptor md_ejbRemove_Handle;
	public MethodDescriptor md_ejbRemove_O;
	/**
	 * Class objects are cached lazily: each use checks for null and calls loadClass only the first
	 * time, so the repeated parameter types below reuse one Class.
	 */
	static Class orderEJBClass;
	static Class collectionClass;
	static Class addressClass;
	static Class stringClass;
	static Class creditCardClass;
	static Class orderEJBImplClass;
	static Class orderEJBEOImplClass;
	static Class integerClass;
	static {
		// Both lookups use the same eleven-parameter signature: Collection, two Address, four
		// String, CreditCard, two String, double. If OrderEJB lacks either public method with
		// exactly these types, getMethod throws and class initialization fails with the
		// AssertionError below, so the home cannot be loaded at all.
		try {
			ejbCreateMethod = (orderEJBClass == null ? (orderEJBClass = loadClass("com.sun.estore.order.ejb.OrderEJB")) : orderEJBClass).getMethod("ejbCreate", new Class[] {(collectionClass == null ? (collectionClass = loadClass("java.util.Collection")) : collectionClass), (addressClass == null ? (addressClass = loadClass("com.sun.estore.util.Address")) : addressClass), (addressClass == null ? (addressClass = loadClass("com.sun.estore.util.Address")) : addressClass), (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), (creditCardClass == null ? (creditCardClass = loadClass("com.sun.estore.util.CreditCard")) : creditCardClass), (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), double.class});
			postEjbCreateMethod = (orderEJBClass == null ? (orderEJBClass = loadClass("com.sun.estore.order.ejb.OrderEJB")) : orderEJBClass).getMethod("ejbPostCreate", new Class[] {(collectionClass == null ? (collectionClass = loadClass("java.util.Collection")) : collectionClass), (addressClass == null ? (addressClass = loadClass("com.sun.estore.util.Address")) : addressClass), (addressClass == null ? (addressClass = loadClass("com.sun.estore.util.Address")) : addressClass), (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), (creditCardClass == null ? (creditCardClass = loadClass("com.sun.estore.util.CreditCard")) : creditCardClass), (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), double.class});
		} catch (Exception e) {
			throw new weblogic.utils.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
		}
	}

	/**
	 * Hands the superclass the bean implementation class, the EJB object implementation class and
	 * Integer as the primary key type, which is why findByPrimaryKey takes an Integer.
	 */
	public OrderEJBHomeImpl() {
		super((orderEJBImplClass == null ? (orderEJBImplClass = loadClass("com.sun.estore.order.ejb.OrderEJBImpl")) : orderEJBImplClass), (orderEJBEOImplClass == null ? (orderEJBEOImplClass = loadClass("com.sun.estore.order.ejb.OrderEJBEOImpl")) : orderEJBEOImplClass), (integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass));
	}

	public Order create(final Collection lineItems, final Address shipTo, final Address billTo, final String userId, final String status, final String origin, final String coopProgramId, final CreditCard cc, final String date, final String phone, final double creditCardExpiration)
		throws java.rmi.RemoteException, javax.ejb.CreateException
	{
		// The double expiration is boxed into a Double because the array holds objects. The array
		// order must match the signature resolved in the static block; for example, shipTo is
		// second and billTo third.
		try { 
			return (Order) super.create(md_ejbCreate_CollectionAddressAddressSSSSCreditCardSSd, ejbCreateMethod, postEjbCreateMethod, new Object[] { lineItems, shipTo, billTo, userId, status, origin, coopProgramId, cc, date, phone, new Double(creditCardExpiration)}); 
		} catch (Exception e) {
			if (e instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) e;
			}
			if (e instanceof CreateException) {
				throw (CreateException) e;
			}
			throw new javax.ejb.CreateException("Error while creating bean: "+e.toString());
		}
	}
	public Order findByPrimaryKey(final Integer primaryKey)
		throws java.rmi.RemoteException, javax.ejb.FinderException
	{
		try { 
			return (Order) super.findByPrimaryKey(md_ejbFindByPrimaryKey_I, primaryKey); 
		} catch (Exception e) {
			if (e instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) e;
			}
			if (e instanceof FinderException) {
				throw (FinderException) e;
			}
			throw new javax.ejb.FinderException("Error while finding bean: "+e.toString());
		}
	}
	public java.util.Collection findByStatus(final String status)
		throws java.rmi.RemoteException, javax.ejb.FinderException
	{
		try { 
			// The inherited finder's result is cast to Collection, and the constant 4 is passed
			// through to it unchanged.
			return (java.util.Collection) super.finder(md_ejbFindByStatus_S, new Object[] { status}, 4); 
		} catch (Exception e) {
			if (e instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) e;
			}
			if (e instanceof FinderException) {
				throw (FinderException) e;
			}
			throw new javax.ejb.FinderException("Error while finding bean: "+e.toString());
		}
	}
	public java.util.Collection findUserOrders(final String userId)
		throws java.rmi.RemoteException, javax.ejb.FinderException
	{
		try { 
			return (java.util.Collection) super.finder(md_ejbFindUserOrders_S, new Object[] { userId}, 4); 
		} catch (Exception e) {
			if (e instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) e;
			}
			if (e instanceof FinderException) {
				throw (FinderException) e;
			}
			throw new javax.ejb.FinderException("Error while finding bean: "+e.toString());
		}
	}
	/**
	 * Unlike create and the finders, the remove overloads do no exception translation: whatever
	 * the superclass throws propagates directly.
	 */
	public void remove(final java.lang.Object primKey)
		throws java.rmi.RemoteException, javax.ejb.RemoveException
	{
		super.remove(md_ejbRemove_O, primKey);
	}

	public void remove(final javax.ejb.Handle handle)
		throws java.rmi.RemoteException, javax.ejb.RemoveException
	{
		super.remove(md_ejbRemove_Handle, handle);
	}

	
	/*
	 * Utility method to fetch the Class object associated with the
	 * classname. It is used by the generated code to avoid inlining
	 * the code necessary to deal with ClassNotFoundException.
	 */
	static Class loadClass(String classname) {
		try {
			return Class.forName(classname);
		} catch(ClassNotFoundException cnfe) {
			// Turning the checked exception into an unchecked error lets field initializers and
			// constructor arguments call this inline; a missing class surfaces as
			// NoClassDefFoundError.
			throw new NoClassDefFoundError (cnfe.getMessage());
		}    
	}
}
