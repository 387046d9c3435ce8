/*
 * Client-side proxy for the Catalog remote interface. Each business or EJBObject method puts its
 * arguments in an Object array and hands them, with a reflective Method and an index, to the
 * inherited remote reference ror. It then casts the returned Object to the declared type. The
 * thirteen Method handles are shared static state, filled once by ensureInitialized, which both
 * constructors and wl_getMethods call first, so a constructed stub finds them set. Errors, runtime
 * exceptions, RemoteException and each declared checked exception pass through unchanged; any
 * other Throwable is wrapped in UnexpectedException.
 */
package com.sun.estore.catalog.ejb;

import java.io.Externalizable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;

public class CatalogEJBEOImpl_WLStub extends AbstractStub implements BaseEJBObjectIntf, Catalog, Remote, Externalizable, Stub
{
   private static final boolean verbose_methods = false;
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4; 

   // Method table 
   private static Method isIdenticalMethod;
	private static Method getCategoryMethod;
	private static Method getItemMethod;
	private static Method getProductMethod;
	private static Method getPrimaryKeyMethod;
	private static Method getInventoryMethod;
	private static Method getCategoriesMethod;
	private static Method getItemsMethod;
	private static Method getProductsMethod;
	private static Method searchProductsMethod;
	private static Method getEJBHomeMethod;
	private static Method getHandleMethod;
	private static Method removeMethod;

   /**
    * The array literal runs during class initialization while every Method field is still null, so
    * it starts as thirteen null slots. ensureInitialized writes each slot by index, and the order
    * here matches the index each remote method passes to invoke.
    */
   private static Method[] methods = {
   	isIdenticalMethod,
		getCategoryMethod,
		getItemMethod,
		getProductMethod,
		getPrimaryKeyMethod,
		getInventoryMethod,
		getCategoriesMethod,
		getItemsMethod,
		getProductsMethod,
		searchProductsMethod,
		getEJBHomeMethod,
		getHandleMethod,
		removeMethod,
   };

   /**
    * Guards the reflective lookups and the setting of the initialized flag after them.
    */
   private volatile static Object lock = new Object();
   /**
    * Volatile so a thread that reads true on the unlocked check in ensureInitialized also sees the
    * Method fields and slots written before the flag was set.
    */
   private volatile static boolean initialized = false;

   /**
    * Class objects loaded on first need through loadClass and kept for later lookups; each lookup
    * expression tests the field before loading, so a name already resolved is not loaded again.
    */
   static Class ejbObjectClass;
	static Class catalogClass;
	static Class stringClass;
	static Class collectionClass;

   /**
    * Looks up each remote method once per class and stores it both in its own field and in its
    * slot of methods. Later calls return at once, because the flag is set after every lookup runs.
    */
   private static void ensureInitialized() 
   { 
      // Fast path that skips the lock once setup has finished.
      if (initialized) return;
      try
      {
         synchronized (lock)
         {
            // Checked again under the lock because another thread may have finished setup while
            // this one waited.
            if (initialized) return;
         // isIdentical takes an EJBObject parameter, so the same class serves as both the
         // declaring type and the parameter type.
         isIdenticalMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("isIdentical",(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
         methods[0] = isIdenticalMethod;
         getCategoryMethod = (catalogClass != null ? catalogClass : (catalogClass = loadClass("com.sun.estore.catalog.ejb.Catalog"))).getMethod("getCategory",(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
         methods[1] = getCategoryMethod;
         getItemMethod = (catalogClass != null ? catalogClass : (catalogClass = loadClass("com.sun.estore.catalog.ejb.Catalog"))).getMethod("getItem",(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
         methods[2] = getItemMethod;
         getProductMethod = (catalogClass != null ? catalogClass : (catalogClass = loadClass("com.sun.estore.catalog.ejb.Catalog"))).getMethod("getProduct",(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
         methods[3] = getProductMethod;
         // getPrimaryKey, getEJBHome, getHandle and remove are found on EJBObject with no
         // parameter types, while the business methods are found on Catalog.
         getPrimaryKeyMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getPrimaryKey");
         methods[4] = getPrimaryKeyMethod;
         getInventoryMethod = (catalogClass != null ? catalogClass : (catalogClass = loadClass("com.sun.estore.catalog.ejb.Catalog"))).getMethod("getInventory",(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))));
         methods[5] = getInventoryMethod;
         getCategoriesMethod = (catalogClass != null ? catalogClass : (catalogClass = loadClass("com.sun.estore.catalog.ejb.Catalog"))).getMethod("getCategories");
         methods[6] = getCategoriesMethod;
         // The paging methods take the primitive int.class twice to match getItems(String, int,
         // int); Integer.class would not match and would raise NoSuchMethodException.
         getItemsMethod = (catalogClass != null ? catalogClass : (catalogClass = loadClass("com.sun.estore.catalog.ejb.Catalog"))).getMethod("getItems",(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))),int.class,int.class);
         methods[7] = getItemsMethod;
         getProductsMethod = (catalogClass != null ? catalogClass : (catalogClass = loadClass("com.sun.estore.catalog.ejb.Catalog"))).getMethod("getProducts",(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))),int.class,int.class);
         methods[8] = getProductsMethod;
         // searchProducts differs from the other paging methods only in taking a Collection, not a
         // String, as its first parameter.
         searchProductsMethod = (catalogClass != null ? catalogClass : (catalogClass = loadClass("com.sun.estore.catalog.ejb.Catalog"))).getMethod("searchProducts",(collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection"))),int.class,int.class);
         methods[9] = searchProductsMethod;
         getEJBHomeMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getEJBHome");
         methods[10] = getEJBHomeMethod;
         getHandleMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getHandle");
         methods[11] = getHandleMethod;
         removeMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("remove");
         methods[12] = removeMethod;
            // Set last, after all thirteen slots are filled; if a lookup throws, the flag stays
            // false and the next call repeats every lookup.
            initialized = true;
         }

      }
      catch(NoSuchMethodException e) {
         // Rethrown as an Error so the failure can leave constructors and methods that declare no
         // NoSuchMethodException.
         throw new NoSuchMethodError(e.toString());
      }
   }

   /**
    * Public no-argument constructor, which Externalizable deserialization requires; it also makes
    * sure the method table is filled.
    */
   public CatalogEJBEOImpl_WLStub()
   {
      super();
      ensureInitialized();
   }

   /**
    * Passes the reference to AbstractStub and makes sure the method table is ready before any call
    * uses it.
    */
   public CatalogEJBEOImpl_WLStub(RemoteReference reference) throws RemoteException
   {
      super(reference);
      ensureInitialized();
   }

/**
 * Sends the other EJBObject as the only argument and unboxes the Boolean reply; a null reply would
 * throw NullPointerException at the unboxing.
 */
public boolean isIdentical(javax.ejb.EJBObject other) throws RemoteException 
{
   try {
      Object[] args = new Object[1];
      args[0] = other;
      Object retVal = super.ror.invoke(this, isIdenticalMethod, args, 0);
      return ((Boolean) retVal).booleanValue();
   }
   catch (Error e) {
      throw e;
   }
   catch (RuntimeException e) {
      throw e;
   }
   catch (RemoteException e) {
      throw e;
   }
   catch (java.lang.Throwable e) {
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
   }

}

/**
 * Sends the category name and casts the reply to Category; index 1 matches the slot of
 * getCategoryMethod in methods.
 */
public com.sun.estore.catalog.model.Category getCategory(java.lang.String name) throws RemoteException 
{
   try {
      Object[] args = new Object[1];
      args[0] = name;
      Object retVal = super.ror.invoke(this, getCategoryMethod, args, 1);
      return (com.sun.estore.catalog.model.Category) retVal;
   }
   catch (Error e) {
      throw e;
   }
   catch (RuntimeException e) {
      throw e;
   }
   catch (RemoteException e) {
      throw e;
   }
   catch (java.lang.Throwable e) {
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
   }

}

/**
 * Same pattern as getCategory, with index 2 and an Item cast.
 */
public com.sun.estore.catalog.model.Item getItem(java.lang.String name) throws RemoteException 
{
   try {
      Object[] args = new Object[1];
      args[0] = name;
      Object retVal = super.ror.invoke(this, getItemMethod, args, 2);
      return (com.sun.estore.catalog.model.Item) retVal;
   }
   catch (Error e) {
      throw e;
   }
   catch (RuntimeException e) {
      throw e;
   }
   catch (RemoteException e) {
      throw e;
   }
   catch (java.lang.Throwable e) {
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
   }

}

/**
 * Same pattern with index 3 and a Product cast.
 */
public com.sun.estore.catalog.model.Product getProduct(java.lang.String name) throws RemoteException 
{
   try {
      Object[] args = new Object[1];
      args[0] = name;
      Object retVal = super.ror.invoke(this, getProductMethod, args, 3);
      return (com.sun.estore.catalog.model.Product) retVal;
   }
   catch (Error e) {
      throw e;
   }
   catch (RuntimeException e) {
      throw e;
   }
   catch (RemoteException e) {
      throw e;
   }
   catch (java.lang.Throwable e) {
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
   }

}

/**
 * An empty array, not null, is sent when a method has no parameters; the reply is returned as is.
 */
public java.lang.Object getPrimaryKey() throws RemoteException 
{
   try {
      Object[] args = new Object[0];
      Object retVal = super.ror.invoke(this, getPrimaryKeyMethod, args, 4);
      return (java.lang.Object) retVal;
   }
   catch (Error e) {
      throw e;
   }
   catch (RuntimeException e) {
      throw e;
   }
   catch (RemoteException e) {
      throw e;
   }
   catch (java.lang.Throwable e) {
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
   }

}

/**
 * FinderException has its own catch so it reaches the caller unchanged instead of being wrapped by
 * the final Throwable catch.
 */
public com.sun.estore.inventory.ejb.Inventory getInventory(java.lang.String name) throws RemoteException, FinderException 
{
   try {
      Object[] args = new Object[1];
      args[0] = name;
      Object retVal = super.ror.invoke(this, getInventoryMethod, args, 5);
      return (com.sun.estore.inventory.ejb.Inventory) retVal;
   }
   catch (Error e) {
      throw e;
   }
   catch (RuntimeException e) {
      throw e;
   }
   catch (RemoteException e) {
      throw e;
   }
   catch (FinderException e) {
      throw e;
   }
   catch (java.lang.Throwable e) {
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
   }

}

/**
 * No arguments; the reply is cast to Collection, so a reply of another type fails here with
 * ClassCastException.
 */
public java.util.Collection getCategories() throws RemoteException 
{
   try {
      Object[] args = new Object[0];
      Object retVal = super.ror.invoke(this, getCategoriesMethod, args, 6);
      return (java.util.Collection) retVal;
   }
   catch (Error e) {
      throw e;
   }
   catch (RuntimeException e) {
      throw e;
   }
   catch (RemoteException e) {
      throw e;
   }
   catch (java.lang.Throwable e) {
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
   }

}

/**
 * start and block are boxed into Integer because the argument array holds Objects; for example
 * start 20 and block 10 become args {catName, 20, 10}, sent with index 7.
 */
public java.util.Collection getItems(java.lang.String catName, int start, int block) throws RemoteException 
{
   try {
      Object[] args = new Object[3];
      args[0] = catName;
      args[1] = new java.lang.Integer(start);
      args[2] = new java.lang.Integer(block);
      Object retVal = super.ror.invoke(this, getItemsMethod, args, 7);
      return (java.util.Collection) retVal;
   }
   catch (Error e) {
      throw e;
   }
   catch (RuntimeException e) {
      throw e;
   }
   catch (RemoteException e) {
      throw e;
   }
   catch (java.lang.Throwable e) {
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
   }

}

/**
 * Same boxing as getItems, sent with index 8.
 */
public java.util.Collection getProducts(java.lang.String catName, int start, int block) throws RemoteException 
{
   try {
      Object[] args = new Object[3];
      args[0] = catName;
      args[1] = new java.lang.Integer(start);
      args[2] = new java.lang.Integer(block);
      Object retVal = super.ror.invoke(this, getProductsMethod, args, 8);
      return (java.util.Collection) retVal;
   }
   catch (Error e) {
      throw e;
   }
   catch (RuntimeException e) {
      throw e;
   }
   catch (RemoteException e) {
      throw e;
   }
   catch (java.lang.Throwable e) {
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
   }

}

/**
 * The keyword Collection goes in slot 0 and the boxed start and block follow, sent with index 9.
 */
public java.util.Collection searchProducts(java.util.Collection keywords, int start, int block) throws RemoteException 
{
   try {
      Object[] args = new Object[3];
      args[0] = keywords;
      args[1] = new java.lang.Integer(start);
      args[2] = new java.lang.Integer(block);
      Object retVal = super.ror.invoke(this, searchProductsMethod, args, 9);
      return (java.util.Collection) retVal;
   }
   catch (Error e) {
      throw e;
   }
   catch (RuntimeException e) {
      throw e;
   }
   catch (RemoteException e) {
      throw e;
   }
   catch (java.lang.Throwable e) {
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
   }

}

/**
 * Sent with index 10; the reply is cast to EJBHome.
 */
public javax.ejb.EJBHome getEJBHome() throws RemoteException 
{
   try {
      Object[] args = new Object[0];
      Object retVal = super.ror.invoke(this, getEJBHomeMethod, args, 10);
      return (javax.ejb.EJBHome) retVal;
   }
   catch (Error e) {
      throw e;
   }
   catch (RuntimeException e) {
      throw e;
   }
   catch (RemoteException e) {
      throw e;
   }
   catch (java.lang.Throwable e) {
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
   }

}

/**
 * Sent with index 11; the reply is cast to Handle.
 */
public javax.ejb.Handle getHandle() throws RemoteException 
{
   try {
      Object[] args = new Object[0];
      Object retVal = super.ror.invoke(this, getHandleMethod, args, 11);
      return (javax.ejb.Handle) retVal;
   }
   catch (Error e) {
      throw e;
   }
   catch (RuntimeException e) {
      throw e;
   }
   catch (RemoteException e) {
      throw e;
   }
   catch (java.lang.Throwable e) {
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
   }

}

/**
 * The reply is discarded, and RemoveException has its own catch so it passes through instead of
 * being wrapped.
 */
public void remove() throws RemoteException, RemoveException 
{
   try {
      Object[] args = new Object[0];
      Object retVal = super.ror.invoke(this, removeMethod, args, 12);
      return ;
   }
   catch (Error e) {
      throw e;
   }
   catch (RuntimeException e) {
      throw e;
   }
   catch (RemoteException e) {
      throw e;
   }
   catch (RemoveException e) {
      throw e;
   }
   catch (java.lang.Throwable e) {
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
   }

}

/**
 * Reports the constant WEBLOGIC_TEMPLATE_VERSION, 4.
 */
protected final int get_weblogic_template_version()
{
   return WEBLOGIC_TEMPLATE_VERSION;
}

   /**
    * Calls ensureInitialized first so a caller never gets the null slots; it returns the shared
    * static array itself, so a change made through it is seen by every stub.
    */
   public Method []wl_getMethods()
   {
      ensureInitialized();
      return methods;
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lookup expressions
    * can run inside code that declares no checked exception.
    */
   static Class loadClass(String className)
   {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
         throw new java.lang.NoClassDefFoundError(e.getMessage());
      }
   }
}
