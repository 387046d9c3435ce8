/*
 * A client-side proxy for the customer home interface. Each home method packs its arguments into
 * an Object array and passes them to the inherited reference `ror`, together with a reflective
 * Method and that method's slot number in the `methods` table. The Method objects are resolved
 * once by ensureInitialized, which both constructors and wl_getMethods call, and they are shared
 * statically by every instance. A thrown exception is rethrown unchanged when it is unchecked or
 * declared by the method; any other checked exception is wrapped in UnexpectedException.
 */
package examples.ejb20.relationships.one2one;

import java.io.Externalizable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;

public class CustomerBeanHomeImpl_WLStub
		extends AbstractStub
		implements RemoteHome, CustomerHome, Remote, Externalizable, Stub
{

	private static final boolean verbose_methods = false;

	/**
	 * Returned by get_weblogic_template_version.
	 */
	private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

	/**
	 * These stay null until ensureInitialized assigns them. Each holds the interface method that
	 * the matching stub method forwards.
	 */
	private static java.lang.reflect.Method usesBeanManagedTxMethod;
	private static java.lang.reflect.Method createMethod;
	private static java.lang.reflect.Method findByPrimaryKeyMethod;
	private static java.lang.reflect.Method getEJBMetaDataMethod;
	private static java.lang.reflect.Method allocateEJBObjectWithKeyMethod;
	private static java.lang.reflect.Method allocateEJBObjectMethod;
	private static java.lang.reflect.Method getHomeHandleMethod;
	private static java.lang.reflect.Method getDeployedJNDINameMethod;
	private static java.lang.reflect.Method removeByKeyMethod;
	private static java.lang.reflect.Method removeByHandleMethod;
	private static java.lang.reflect.Method undeployMethod;

	// Indexed by the method number passed to invoke(); filled in by ensureInitialized()
	private static java.lang.reflect.Method[] methods = {
		usesBeanManagedTxMethod,
		createMethod,
		findByPrimaryKeyMethod,
		getEJBMetaDataMethod,
		allocateEJBObjectWithKeyMethod,
		allocateEJBObjectMethod,
		getHomeHandleMethod,
		getDeployedJNDINameMethod,
		removeByKeyMethod,
		removeByHandleMethod,
		undeployMethod
	};

	/**
	 * Only serializes the one-time table setup in ensureInitialized; no per-call state is guarded.
	 */
	private static volatile Object lock = new Object();
	/**
	 * Read without the lock on the fast path. Because it is volatile, a thread that sees true also
	 * sees every Method assignment made before the write.
	 */
	private static volatile boolean initialized = false;

	/**
	 * Class objects are cached lazily by the conditional expressions in ensureInitialized. Since
	 * those run under the lock, each name goes through classForName at most once after a
	 * successful setup.
	 */
	static Class	remoteHomeClass;
	static Class	customerHomeClass;
	static Class	stringClass;
	static Class	ejbHomeClass;
	static Class	objectClass;
	static Class	handleClass;

	/**
	 * Externalizable deserialization creates instances through a public no-arg constructor. This
	 * one still resolves the shared Method table, so forwarding works on such instances.
	 */
	public CustomerBeanHomeImpl_WLStub()
	{
		ensureInitialized();
	}

	public CustomerBeanHomeImpl_WLStub(
		RemoteReference ref) throws RemoteException
	{
		// The reference goes to AbstractStub first; method resolution does not depend on it.
		super(ref);
		ensureInitialized();
	}

    public javax.ejb.EJBObject allocateEJBObject()
	throws RemoteException
	{

	    try {
			Object[] args = new Object[0];
		// Slot 5 must match the index ensureInitialized gives allocateEJBObjectMethod, and it
		// differs from the keyed overload's slot 4.
		return (javax.ejb.EJBObject)
			super.ror.invoke(this, allocateEJBObjectMethod, args, 5);
        }catch(Throwable t) {
            // Error and RuntimeException are checked first, so unchecked failures pass through
            // untouched. Only the checked types this method declares are rethrown as-is. For
            // example, a FinderException reaching here would come back as UnexpectedException.
            if (t instanceof Error) {
                throw (Error)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            else {
                throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }
        }
	}

    /**
     * Same shape as the no-arg version, but the key travels as the single argument and slot 4
     * selects the Object-parameter overload.
     */
    public javax.ejb.EJBObject allocateEJBObject(Object key)
	throws RemoteException
	{

	    try {
            Object[] args = new Object[] {key};
		return (javax.ejb.EJBObject)
			super.ror.invoke(this, allocateEJBObjectWithKeyMethod, args, 4);
        }catch(Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            else {
                throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }
        }
	}

	public Customer create(String p00)
		throws CreateException, RemoteException
		{
	    try {
			Object[] args = new Object[] {	p00 };

			// Slot 1 pairs with createMethod. The returned object is cast to Customer, so a
			// different remote result type would fail here as a ClassCastException and be rethrown
			// as a RuntimeException.
			return (Customer)super.ror.invoke(this, createMethod, args, 1);
		}catch(Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else if (t instanceof CreateException) {
                throw (CreateException)t;
            }
            else if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            else {
                throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }
        }
	}

    // Resolves the reflective Method objects once, on first use
    private static void ensureInitialized()
	{
        // This is the fast path for every call after setup has finished; it takes no lock.
        if (initialized)
            return;
        try {
            synchronized(lock) {
                // This is the second check under the lock. Another thread may have completed setup
                // while this one waited, so the table is never filled twice.
                if (initialized)
                    return;

		// Each lookup takes its Class from the cache field, or loads and stores it. The lookup
		// then writes the result to both the named field and its slot. Slot 0 is the no-parameter
		// usesBeanManagedTx on RemoteHome.
		usesBeanManagedTxMethod
		= (remoteHomeClass != null ? remoteHomeClass : (remoteHomeClass = classForName("weblogic.ejb20.interfaces.RemoteHome")))
		.getMethod("usesBeanManagedTx", new Class[] {  } );
			methods[0]
				= usesBeanManagedTxMethod;

		// create and findByPrimaryKey are looked up on CustomerHome with one String parameter.
		// They fill slots 1 and 2, which must match the numbers passed in those stub methods.
		createMethod
		= (customerHomeClass != null ? customerHomeClass : (customerHomeClass = classForName("examples.ejb20.relationships.one2one.CustomerHome")))
		.getMethod("create", new Class[] { 
(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))		});
			methods[1]
				= createMethod;

		findByPrimaryKeyMethod
		= (customerHomeClass != null ? customerHomeClass : (customerHomeClass = classForName("examples.ejb20.relationships.one2one.CustomerHome")))
		.getMethod("findByPrimaryKey", new Class[] { 
(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))		});
			methods[2]
				= findByPrimaryKeyMethod;

		// getEJBMetaData, getHomeHandle and both remove overloads are declared on EJBHome, so they
		// are looked up there.
		getEJBMetaDataMethod
		= (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")))
		.getMethod("getEJBMetaData", new Class[] {  } );
			methods[3]
				= getEJBMetaDataMethod;

		// The two allocateEJBObject overloads are told apart only by their parameter lists:
		// (Object) goes to slot 4 and () goes to slot 5.
		allocateEJBObjectWithKeyMethod
		= (remoteHomeClass != null ? remoteHomeClass : (remoteHomeClass = classForName("weblogic.ejb20.interfaces.RemoteHome")))
		.getMethod("allocateEJBObject", new Class[] { 
(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")))		});
			methods[4]
				= allocateEJBObjectWithKeyMethod;

		allocateEJBObjectMethod
		= (remoteHomeClass != null ? remoteHomeClass : (remoteHomeClass = classForName("weblogic.ejb20.interfaces.RemoteHome")))
		.getMethod("allocateEJBObject", new Class[] {  } );
			methods[5]
				= allocateEJBObjectMethod;

		getHomeHandleMethod
		= (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")))
		.getMethod("getHomeHandle", new Class[] {  } );
			methods[6]
				= getHomeHandleMethod;

		getDeployedJNDINameMethod
		= (remoteHomeClass != null ? remoteHomeClass : (remoteHomeClass = classForName("weblogic.ejb20.interfaces.RemoteHome")))
		.getMethod("getDeployedJNDIName", new Class[] {  } );
			methods[7]
				= getDeployedJNDINameMethod;

		// The remove overloads are likewise split by parameter type: (Object) goes to slot 8 and
		// (Handle) goes to slot 9.
		removeByKeyMethod
		= (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")))
		.getMethod("remove", new Class[] { 
(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")))		});
			methods[8]
				= removeByKeyMethod;

		removeByHandleMethod
		= (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")))
		.getMethod("remove", new Class[] { 
(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")))		});
			methods[9]
				= removeByHandleMethod;

		undeployMethod
		= (remoteHomeClass != null ? remoteHomeClass : (remoteHomeClass = classForName("weblogic.ejb20.interfaces.RemoteHome")))
		.getMethod("undeploy", new Class[] {  } );
			methods[10]
				= undeployMethod;
				// This is set only after all eleven slots hold Methods. A failure earlier leaves
				// it false, so the next constructor call retries the whole setup.
				initialized = true;
            }

        } catch (NoSuchMethodException e) {
            // The failure is turned into an Error because the constructors and wl_getMethods
            // declare no checked exceptions.
            throw new NoSuchMethodError(e.toString());
        }
    }

	public Customer findByPrimaryKey(String p00)
		throws FinderException, RemoteException
		{
	    try {
			Object[] args = new Object[] {	p00 };

			// Slot 2 pairs with findByPrimaryKeyMethod. FinderException is declared here and
			// passes through unwrapped.
			return (Customer)super.ror.invoke(this, findByPrimaryKeyMethod, args, 2);
		}catch(Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else if (t instanceof FinderException) {
                throw (FinderException)t;
            }
            else if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            else {
                throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }
        }
	}

    /**
     * Slot 7 forwards getDeployedJNDIName; the result is cast to javax.naming.Name.
     */
    public javax.naming.Name getDeployedJNDIName()
	throws RemoteException
	{

	    try {
			Object[] args = new Object[0];
		return (javax.naming.Name)
			super.ror.invoke(this, getDeployedJNDINameMethod, args, 7);
        }catch(Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            else {
                throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }
        }
	}

    /**
     * Slot 3 forwards getEJBMetaData from EJBHome.
     */
    public javax.ejb.EJBMetaData getEJBMetaData()
	throws RemoteException
	{

	    try {
			Object[] args = new Object[0];
		return (javax.ejb.EJBMetaData)
			super.ror.invoke(this, getEJBMetaDataMethod, args, 3);
        }catch(Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            else {
                throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }
        }
	}

    /**
     * Slot 6 forwards getHomeHandle from EJBHome.
     */
    public javax.ejb.HomeHandle getHomeHandle()
	throws RemoteException
	{

	    try {
			Object[] args = new Object[0];
		return (javax.ejb.HomeHandle)
			super.ror.invoke(this, getHomeHandleMethod, args, 6);
        }catch(Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            else {
                throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }
        }
	}

    protected final int get_weblogic_template_version()
	{
        // This is the constant 4, and subclasses cannot override it because the method is final.
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    /**
     * Slot 8 is used, and the result of invoke is discarded. Overloads are chosen at compile time,
     * so a Handle held in a variable of type Object is sent here rather than to remove(Handle).
     */
    public void remove(Object p00)
	throws RemoteException, RemoveException
	{

	    try {
			Object[] args = new Object[] { p00 };
            super.ror.invoke(this, removeByKeyMethod, args, 8);
        }catch(Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            else if (t instanceof RemoveException) {
                throw (RemoveException)t;
            }
            else {
                throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }
        }
	}

    public void remove(Handle p00)
	throws RemoteException, RemoveException
	{

	    try {
			Object[] args = new Object[] {	p00 };
            // Slot 9 selects the EJBHome.remove(Handle) overload resolved in ensureInitialized.
            super.ror.invoke(this, removeByHandleMethod, args, 9);
        }catch(Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            else if (t instanceof RemoveException) {
                throw (RemoveException)t;
            }
            else {
                throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }
        }
	}

    public void undeploy()
	throws RemoteException
	{

	    try {
			Object[] args = new Object[0];
            // Slot 10 forwards undeploy with an empty argument array.
            super.ror.invoke(this, undeployMethod, args, 10);
        }catch(Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            else {
                throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }
        }
	}

    public boolean usesBeanManagedTx()
	throws RemoteException
	{

	    try {
			Object[] args = new Object[0];
		// The remote result arrives boxed and is unboxed here. A null result would raise a
		// NullPointerException, which the catch rethrows as a RuntimeException.
		return ((java.lang.Boolean)
			super.ror.invoke(this, usesBeanManagedTxMethod, args, 0)).booleanValue();
        }catch(Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            else if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            else if (t instanceof RemoteException) {
                throw (RemoteException)t;
            }
            else {
                throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }
        }
	}

    public java.lang.reflect.Method[] wl_getMethods()
	{
	    // Setup runs first so that callers never see the nulls the array held at class
	    // initialization. The shared array itself is returned, so writing into it changes the
	    // table for every instance.
	    ensureInitialized();
            return methods;
	}

    static Class classForName(String name)
	{
        try {
             // The one-argument Class.forName loads through the class loader that defined this
             // class.
             return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is converted to an unchecked Error so that classForName can
            // sit inside the conditional expressions in ensureInitialized.
            throw new NoClassDefFoundError(e.getMessage());
        }
	}

}
