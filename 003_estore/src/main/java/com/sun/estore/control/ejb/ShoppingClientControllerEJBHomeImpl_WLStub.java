/*
 * Client-side proxy for the shopping client controller home: each public method puts its arguments
 * into an Object array and hands them to the inherited ror.invoke together with a static Method
 * and an int slot, then casts the result to the declared return type. The Method objects are
 * resolved by reflection once per class load in ensureInitialized, which both constructors call.
 * They are kept both in named static fields and in the shared methods array, whose slot numbers
 * match the ints passed to invoke. Every call site rethrows Errors, RuntimeExceptions,
 * RemoteExceptions and its declared checked exceptions unchanged, and wraps anything else in
 * UnexpectedException.
 */
package com.sun.estore.control.ejb;

import java.io.Externalizable;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.naming.Name;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.ejb20.replication.ReplicatedHome;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;

/**
 * Besides the application home, it implements ReplicatedHome and RemoteHome, so their calls go
 * through the same invoke path and share one slot table.
 */
public class ShoppingClientControllerEJBHomeImpl_WLStub extends AbstractStub implements ShoppingClientControllerHome, ReplicatedHome, RemoteHome, Remote, Externalizable, Stub
{
    /**
     * Externalizable requires a public no-argument constructor for rebuilding an instance on read;
     * it still runs ensureInitialized so a stub built this way has its Method fields set before
     * its first call.
     */
    public ShoppingClientControllerEJBHomeImpl_WLStub()
    {
        ensureInitialized();
    }

    public ShoppingClientControllerEJBHomeImpl_WLStub(RemoteReference remoteReference)
        throws RemoteException
    {
        // The reference goes to the superclass first; ensureInitialized follows and only touches
        // static state, so its order relative to super does not matter for this instance.
        super(remoteReference);
        ensureInitialized();
    }

    public EJBObject allocateEJBObject()
        throws RemoteException
    {
        try
        {
            // An empty array, not null, is passed when the remote method has no parameters.
            Object aobj[] = {};
            // Slot 5 is the no-argument allocateEJBObject; the one-argument overload uses slot 4,
            // so the two overloads never share a Method.
            return (EJBObject)super.ror.invoke(this, allocateEJBObjectMethod, aobj, 5);
        }
        catch(Throwable throwable)
        {
            // Error and RuntimeException are tested first because they are unchecked and can be
            // rethrown without a throws clause; RemoteException is declared, and whatever remains
            // is a checked exception this method cannot declare, so it is wrapped.
            if(throwable instanceof Error)
                throw (Error)throwable;
            if(throwable instanceof RuntimeException)
                throw (RuntimeException)throwable;
            if(throwable instanceof RemoteException)
                throw (RemoteException)throwable;
            else
                throw new UnexpectedException("Undeclared checked exception", (Exception)throwable);
        }
    }

    public EJBObject allocateEJBObject(Object obj)
        throws RemoteException
    {
        try
        {
            Object aobj[] = {
                obj
            };
            // The key is the only element of the argument array; it is sent to slot 4.
            return (EJBObject)super.ror.invoke(this, allocateEJBObjectWithKeyMethod, aobj, 4);
        }
        catch(Throwable throwable)
        {
            if(throwable instanceof Error)
                throw (Error)throwable;
            if(throwable instanceof RuntimeException)
                throw (RuntimeException)throwable;
            if(throwable instanceof RemoteException)
                throw (RemoteException)throwable;
            else
                throw new UnexpectedException("Undeclared checked exception", (Exception)throwable);
        }
    }

    public void becomePrimary(Object obj)
        throws RemoteException
    {
        try
        {
            Object aobj[] = {
                obj
            };
            // The remote call returns nothing useful, so the invoke result is dropped.
            super.ror.invoke(this, becomePrimaryMethod, aobj, 8);
            return;
        }
        catch(Throwable throwable)
        {
            if(throwable instanceof Error)
                throw (Error)throwable;
            if(throwable instanceof RuntimeException)
                throw (RuntimeException)throwable;
            if(throwable instanceof RemoteException)
                throw (RemoteException)throwable;
            else
                throw new UnexpectedException("Undeclared checked exception", (Exception)throwable);
        }
    }

    public ShoppingClientController create()
        throws RemoteException, CreateException
    {
        try
        {
            Object aobj[] = {};
            // Slot 2 resolves to create() on ShoppingClientControllerHome; the returned object is
            // cast to the remote interface type.
            return (ShoppingClientController)super.ror.invoke(this, createMethod, aobj, 2);
        }
        catch(Throwable throwable)
        {
            if(throwable instanceof Error)
                throw (Error)throwable;
            if(throwable instanceof RuntimeException)
                throw (RuntimeException)throwable;
            if(throwable instanceof RemoteException)
                throw (RemoteException)throwable;
            // CreateException is declared by create, so it reaches the caller as is. For example,
            // a remote CreateException stays a CreateException, while some other checked exception
            // becomes UnexpectedException with the message "Undeclared checked exception".
            if(throwable instanceof CreateException)
                throw (CreateException)throwable;
            else
                throw new UnexpectedException("Undeclared checked exception", (Exception)throwable);
        }
    }

    public Object createSecondary(Object obj)
        throws RemoteException
    {
        try
        {
            Object aobj[] = {
                obj
            };
            // Unlike the other calls, the result is returned as a plain Object with no cast.
            return super.ror.invoke(this, createSecondaryMethod, aobj, 1);
        }
        catch(Throwable throwable)
        {
            if(throwable instanceof Error)
                throw (Error)throwable;
            if(throwable instanceof RuntimeException)
                throw (RuntimeException)throwable;
            if(throwable instanceof RemoteException)
                throw (RemoteException)throwable;
            else
                throw new UnexpectedException("Undeclared checked exception", (Exception)throwable);
        }
    }

    // Resolves the remote methods once; each index matches the number passed to invoke.
    private static void ensureInitialized()
    {
        // A fast path with no lock: once the volatile flag reads true, every Method field and slot
        // is already filled.
        if(initialized)
            return;
        try
        {
            synchronized(lock)
            {
                // Checked again under the lock because another thread may have finished the
                // lookups while this one waited.
                if(initialized)
                    return;
            // Each conditional loads a Class only when its cache field is still null and stores it
            // there, so remoteHomeClass is loaded here once and reused for the later lookups.
            usesBeanManagedTxMethod = (((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome")))).getMethod("usesBeanManagedTx", new Class[0]);
            methods[0] = usesBeanManagedTxMethod;
            createSecondaryMethod = (((replicatedHomeClass != null) ? replicatedHomeClass : (replicatedHomeClass = loadClass("weblogic.ejb20.replication.ReplicatedHome")))).getMethod("createSecondary", new Class[] {

                ((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")))
            });
            methods[1] = createSecondaryMethod;
            createMethod = (((shoppingClientControllerHomeClass != null) ? shoppingClientControllerHomeClass : (shoppingClientControllerHomeClass = loadClass("com.sun.estore.control.ejb.ShoppingClientControllerHome")))).getMethod("create", new Class[0]);
            methods[2] = createMethod;
            getEJBMetaDataMethod = (((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")))).getMethod("getEJBMetaData", new Class[0]);
            methods[3] = getEJBMetaDataMethod;
            // getMethod picks the overload by parameter list: the Object version lands in slot 4,
            // and the empty version just below lands in slot 5.
            allocateEJBObjectWithKeyMethod = (((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome")))).getMethod("allocateEJBObject", new Class[] {

                ((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")))
            });
            methods[4] = allocateEJBObjectWithKeyMethod;
            allocateEJBObjectMethod = (((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome")))).getMethod("allocateEJBObject", new Class[0]);
            methods[5] = allocateEJBObjectMethod;
            getHomeHandleMethod = (((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")))).getMethod("getHomeHandle", new Class[0]);
            methods[6] = getHomeHandleMethod;
            getDeployedJNDINameMethod = (((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome")))).getMethod("getDeployedJNDIName", new Class[0]);
            methods[7] = getDeployedJNDINameMethod;
            becomePrimaryMethod = (((replicatedHomeClass != null) ? replicatedHomeClass : (replicatedHomeClass = loadClass("weblogic.ejb20.replication.ReplicatedHome")))).getMethod("becomePrimary", new Class[] {

                ((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")))
            });
            methods[8] = becomePrimaryMethod;
            // remove is also overloaded: the Object-key version goes to slot 9 and the Handle
            // version to slot 10, matching the two remove methods of this class.
            removeWithKeyMethod = (((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")))).getMethod("remove", new Class[] {

                ((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")))
            });
            methods[9] = removeWithKeyMethod;
            removeWithHandleMethod = (((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")))).getMethod("remove", new Class[] {

                ((handleClass != null) ? handleClass : (handleClass = loadClass("javax.ejb.Handle")))
            });
            methods[10] = removeWithHandleMethod;
            removeSecondaryMethod = (((replicatedHomeClass != null) ? replicatedHomeClass : (replicatedHomeClass = loadClass("weblogic.ejb20.replication.ReplicatedHome")))).getMethod("removeSecondary", new Class[] {

                ((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")))
            });
            methods[11] = removeSecondaryMethod;
            undeployMethod = (((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome")))).getMethod("undeploy", new Class[0]);
            methods[12] = undeployMethod;
            // The parameter order Object then Serializable must match both the interface signature
            // and the array order built in updateSecondary.
            updateSecondaryMethod = (((replicatedHomeClass != null) ? replicatedHomeClass : (replicatedHomeClass = loadClass("weblogic.ejb20.replication.ReplicatedHome")))).getMethod("updateSecondary", new Class[] {

                ((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object"))), ((serializableClass != null) ? serializableClass : (serializableClass = loadClass("java.io.Serializable")))
            });
            methods[13] = updateSecondaryMethod;
                // The flag is set only after every lookup above has run. If a lookup fails, the
                // flag stays false and a later call retries.
                initialized = true;
            }
            return;
        }
        catch(NoSuchMethodException exception)
        {
            // NoSuchMethodException is checked, so it is turned into the unchecked
            // NoSuchMethodError, which lets the constructors call this without declaring it; a
            // missing class surfaces the same way as NoClassDefFoundError from loadClass.
            throw new NoSuchMethodError(exception.toString());
        }
    }

    public Name getDeployedJNDIName()
        throws RemoteException
    {
        try
        {
            Object aobj[] = {};
            // Slot 7 returns the deployed naming-service name, cast to javax.naming.Name.
            return (Name)super.ror.invoke(this, getDeployedJNDINameMethod, aobj, 7);
        }
        catch(Throwable throwable)
        {
            if(throwable instanceof Error)
                throw (Error)throwable;
            if(throwable instanceof RuntimeException)
                throw (RuntimeException)throwable;
            if(throwable instanceof RemoteException)
                throw (RemoteException)throwable;
            else
                throw new UnexpectedException("Undeclared checked exception", (Exception)throwable);
        }
    }

    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        try
        {
            Object aobj[] = {};
            // Slot 3 is getEJBMetaData from javax.ejb.EJBHome.
            return (EJBMetaData)super.ror.invoke(this, getEJBMetaDataMethod, aobj, 3);
        }
        catch(Throwable throwable)
        {
            if(throwable instanceof Error)
                throw (Error)throwable;
            if(throwable instanceof RuntimeException)
                throw (RuntimeException)throwable;
            if(throwable instanceof RemoteException)
                throw (RemoteException)throwable;
            else
                throw new UnexpectedException("Undeclared checked exception", (Exception)throwable);
        }
    }

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        try
        {
            Object aobj[] = {};
            // Slot 6 is getHomeHandle from javax.ejb.EJBHome.
            return (HomeHandle)super.ror.invoke(this, getHomeHandleMethod, aobj, 6);
        }
        catch(Throwable throwable)
        {
            if(throwable instanceof Error)
                throw (Error)throwable;
            if(throwable instanceof RuntimeException)
                throw (RuntimeException)throwable;
            if(throwable instanceof RemoteException)
                throw (RemoteException)throwable;
            else
                throw new UnexpectedException("Undeclared checked exception", (Exception)throwable);
        }
    }

    /**
     * Final, so subclasses cannot report another value; it returns the literal rather than reading
     * the WEBLOGIC_TEMPLATE_VERSION constant, though both are 4.
     */
    protected final int get_weblogic_template_version()
    {
        return 4;
    }

    public void remove(Object obj)
        throws RemoteException, RemoveException
    {
        try
        {
            Object aobj[] = {
                obj
            };
            // Slot 9 takes the primary key; RemoveException is checked below so it passes through
            // unwrapped.
            super.ror.invoke(this, removeWithKeyMethod, aobj, 9);
            return;
        }
        catch(Throwable throwable)
        {
            if(throwable instanceof Error)
                throw (Error)throwable;
            if(throwable instanceof RuntimeException)
                throw (RuntimeException)throwable;
            if(throwable instanceof RemoteException)
                throw (RemoteException)throwable;
            if(throwable instanceof RemoveException)
                throw (RemoveException)throwable;
            else
                throw new UnexpectedException("Undeclared checked exception", (Exception)throwable);
        }
    }

    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        try
        {
            Object aobj[] = {
                handle
            };
            // Slot 10 is the Handle overload of remove.
            super.ror.invoke(this, removeWithHandleMethod, aobj, 10);
            return;
        }
        catch(Throwable throwable)
        {
            if(throwable instanceof Error)
                throw (Error)throwable;
            if(throwable instanceof RuntimeException)
                throw (RuntimeException)throwable;
            if(throwable instanceof RemoteException)
                throw (RemoteException)throwable;
            if(throwable instanceof RemoveException)
                throw (RemoveException)throwable;
            else
                throw new UnexpectedException("Undeclared checked exception", (Exception)throwable);
        }
    }

    public void removeSecondary(Object obj)
        throws RemoteException
    {
        try
        {
            Object aobj[] = {
                obj
            };
            // Slot 11 takes a single Object and returns nothing.
            super.ror.invoke(this, removeSecondaryMethod, aobj, 11);
            return;
        }
        catch(Throwable throwable)
        {
            if(throwable instanceof Error)
                throw (Error)throwable;
            if(throwable instanceof RuntimeException)
                throw (RuntimeException)throwable;
            if(throwable instanceof RemoteException)
                throw (RemoteException)throwable;
            else
                throw new UnexpectedException("Undeclared checked exception", (Exception)throwable);
        }
    }

    public void undeploy()
        throws RemoteException
    {
        try
        {
            Object aobj[] = {};
            // Slot 12 takes no arguments; as with the other void calls, the invoke result is
            // ignored.
            super.ror.invoke(this, undeployMethod, aobj, 12);
            return;
        }
        catch(Throwable throwable)
        {
            if(throwable instanceof Error)
                throw (Error)throwable;
            if(throwable instanceof RuntimeException)
                throw (RuntimeException)throwable;
            if(throwable instanceof RemoteException)
                throw (RemoteException)throwable;
            else
                throw new UnexpectedException("Undeclared checked exception", (Exception)throwable);
        }
    }

    public void updateSecondary(Object obj, Serializable serializable)
        throws RemoteException
    {
        try
        {
            Object aobj[] = {
                obj, serializable
            };
            // The two arguments go in declared order, matching the Object and Serializable
            // parameter types looked up for slot 13.
            super.ror.invoke(this, updateSecondaryMethod, aobj, 13);
            return;
        }
        catch(Throwable throwable)
        {
            if(throwable instanceof Error)
                throw (Error)throwable;
            if(throwable instanceof RuntimeException)
                throw (RuntimeException)throwable;
            if(throwable instanceof RemoteException)
                throw (RemoteException)throwable;
            else
                throw new UnexpectedException("Undeclared checked exception", (Exception)throwable);
        }
    }

    public boolean usesBeanManagedTx()
        throws RemoteException
    {
        try
        {
            Object aobj[] = {};
            // invoke returns Object, so the boolean comes back boxed as a Boolean and is unboxed
            // here; a null result would raise NullPointerException, which the RuntimeException
            // branch rethrows unchanged.
            return ((Boolean)super.ror.invoke(this, usesBeanManagedTxMethod, aobj, 0)).booleanValue();
        }
        catch(Throwable throwable)
        {
            if(throwable instanceof Error)
                throw (Error)throwable;
            if(throwable instanceof RuntimeException)
                throw (RuntimeException)throwable;
            if(throwable instanceof RemoteException)
                throw (RemoteException)throwable;
            else
                throw new UnexpectedException("Undeclared checked exception", (Exception)throwable);
        }
    }

    public Method[] wl_getMethods()
    {
        // Initialization runs first so callers do not see the slots still null; the shared static
        // array itself is returned, so every stub sees the same instance.
        ensureInitialized();
        return methods;
    }

    static Class loadClass(String s)
    {
        try
        {
            // Class.forName uses the class loader that defined this class; ClassNotFoundException
            // becomes the unchecked NoClassDefFoundError so the conditional lookups in static code
            // need no try block.
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    private static final boolean verbose_methods = false;
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    /**
     * Each Method field is null until ensureInitialized runs, and each is also stored in one slot
     * of methods.
     */
    private static Method usesBeanManagedTxMethod;
    private static Method createSecondaryMethod;
    private static Method createMethod;
    private static Method getEJBMetaDataMethod;
    private static Method allocateEJBObjectWithKeyMethod;
    private static Method allocateEJBObjectMethod;
    private static Method getHomeHandleMethod;
    private static Method getDeployedJNDINameMethod;
    private static Method becomePrimaryMethod;
    private static Method removeWithKeyMethod;
    private static Method removeWithHandleMethod;
    private static Method removeSecondaryMethod;
    private static Method undeployMethod;
    private static Method updateSecondaryMethod;
    /**
     * This initializer runs during class initialization while every Method field is still null, so
     * the array starts as 14 nulls; ensureInitialized overwrites slots 0 to 13, and the length
     * fixed here bounds those indexes.
     */
    private static Method methods[] = {
        usesBeanManagedTxMethod, createSecondaryMethod, createMethod, getEJBMetaDataMethod, allocateEJBObjectWithKeyMethod, allocateEJBObjectMethod, getHomeHandleMethod, getDeployedJNDINameMethod, becomePrimaryMethod, removeWithKeyMethod, 
        removeWithHandleMethod, removeSecondaryMethod, undeployMethod, updateSecondaryMethod
    };
    /**
     * Guards the lookups and the change of initialized that follows them.
     */
    private static volatile Object lock = new Object();
    /**
     * Volatile, so a thread that reads true without the lock also sees the Method fields and slots
     * written before the flag was set.
     */
    private static volatile boolean initialized = false;
    /**
     * Cached Class objects, filled lazily by the conditional expressions in ensureInitialized and
     * shared by all lookups.
     */
    static Class remoteHomeClass;
    static Class replicatedHomeClass;
    static Class objectClass;
    static Class shoppingClientControllerHomeClass;
    static Class ejbHomeClass;
    static Class handleClass;
    static Class serializableClass;

}
