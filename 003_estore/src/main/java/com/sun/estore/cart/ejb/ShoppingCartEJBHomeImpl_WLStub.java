/*
 * Client-side proxy for the shopping cart home. Each home method packs its arguments into an
 * Object array and hands them to the inherited remote reference's invoke, together with a
 * reflected Method and that Method's slot number, then casts the result. ensureInitialized looks
 * up the fifteen Method objects once per class. It stores them in static fields and in the shared
 * methods array, and the array index is the number each stub method passes. Errors,
 * RuntimeExceptions, RemoteExceptions and each method's declared checked exceptions pass through
 * unchanged. Any other checked exception is wrapped in UnexpectedException.
 */
package com.sun.estore.cart.ejb;

import java.io.Externalizable;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.HashMap;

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
 * Serves the cart home interface and the replication and remote-home interfaces from
 * weblogic.ejb20 through one call path, so every method, whichever interface declares it, ends in
 * the same ror.invoke call.
 */
public class ShoppingCartEJBHomeImpl_WLStub
        extends AbstractStub
        implements ShoppingCartHome,
        ReplicatedHome, RemoteHome, Remote, Externalizable, Stub {

    /**
     * Externalizable needs a public no-argument constructor so instances can be rebuilt when read
     * back. Running ensureInitialized here means the Method table is filled before any remote call
     * is made.
     */
    public ShoppingCartEJBHomeImpl_WLStub() {
        ensureInitialized();
    }

    /**
     * Wraps the given remote reference through the superclass, then fills the same static Method
     * table, so stubs built either way share one lookup.
     */
    public ShoppingCartEJBHomeImpl_WLStub(RemoteReference ror) throws RemoteException {
        super(ror);
        ensureInitialized();
    }

    public EJBObject allocateEJBObject()
            throws RemoteException {
        try {
            Object[] params = new Object[]{};
            // The number 6 must match the slot where ensureInitialized stores
            // allocateEJBObjectMethod; change both together or the number and the Method will
            // disagree.
            return (EJBObject) ror.invoke(this, allocateEJBObjectMethod, params, 6);
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException) t;
            }
            // For example, a checked exception raised remotely that is not a RemoteException
            // reaches here and arrives at the caller wrapped, with the original as its cause.
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }

    }

    public EJBObject allocateEJBObject(Object arg0)
            throws RemoteException {
        try {
            Object[] params = new Object[]{arg0};
            // This overload takes one Object argument and uses slot 5. The separate Method field
            // keeps it apart from the no-argument version in slot 6, because getMethod picks the
            // overload by its parameter list.
            return (EJBObject) ror.invoke(this, allocateEJBObjectWithArgMethod, params, 5);
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException) t;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }

    }

    public void becomePrimary(Object arg0)
            throws RemoteException {
        try {
            Object[] params = new Object[]{arg0};
            // Slot 9; the invoke result is ignored because the method is void.
            ror.invoke(this, becomePrimaryMethod, params, 9);
            return;
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException) t;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }

    }

    public ShoppingCart create()
            throws RemoteException, javax.ejb.CreateException {
        try {
            Object[] params = new Object[]{};
            // Slot 3 is the no-argument create, and the returned object is cast to the cart's
            // remote interface.
            return (ShoppingCart) ror.invoke(this, createMethod, params, 3);
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException) t;
            }
            // CreateException is declared by create, so it reaches the caller unchanged instead of
            // being wrapped.
            if (t instanceof CreateException) {
                throw (CreateException) t;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }

    }

    public ShoppingCart create(HashMap arg0)
            throws RemoteException, javax.ejb.CreateException {
        try {
            Object[] params = new Object[]{arg0};
            // Slot 2 is the create(HashMap) overload, looked up with the exact HashMap parameter
            // type.
            return (ShoppingCart) ror.invoke(this, createWithMapMethod, params, 2);
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException) t;
            }
            if (t instanceof CreateException) {
                throw (CreateException) t;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }

    }

    public Object createSecondary(Object arg0)
            throws RemoteException {
        try {
            Object[] params = new Object[]{arg0};
            // Slot 1; the result is returned as a plain Object with no cast.
            return ror.invoke(this, createSecondaryMethod, params, 1);
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException) t;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }

    }

    /**
     * Double-checked initialization. The unlocked test lets calls after the first return without
     * taking the lock. The test repeated inside the lock covers a thread that waited while another
     * finished the lookups.
     */
    private static void ensureInitialized() {
        if (initialized) {
            return;
        }
        try {
            synchronized (lock) {
                if (initialized) {
                    return;
                }
            // Each Class is loaded at most once into its static cache by the ternary. For example,
            // RemoteHome is loaded here and reused by the four later lookups on that interface.
            usesBeanManagedTxMethod = ((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("usesBeanManagedTx", new Class[]{});
            // Every slot index written in this block must equal the constant the matching stub
            // method passes to invoke.
            methods[0] = usesBeanManagedTxMethod;

            createSecondaryMethod = ((replicatedHomeClass != null) ? replicatedHomeClass : (replicatedHomeClass = loadClass("weblogic.ejb20.replication.ReplicatedHome"))).getMethod("createSecondary", new Class[]{((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")))});
            methods[1] = createSecondaryMethod;

            // Both create overloads come from ShoppingCartHome and are told apart only by their
            // parameter types: HashMap here, none in the next lookup.
            createWithMapMethod = ((shoppingCartHomeClass != null) ? shoppingCartHomeClass : (shoppingCartHomeClass = loadClass("com.sun.estore.cart.ejb.ShoppingCartHome"))).getMethod("create", new Class[]{((hashMapClass != null) ? hashMapClass : (hashMapClass = loadClass("java.util.HashMap")))});
            methods[2] = createWithMapMethod;

            createMethod = ((shoppingCartHomeClass != null) ? shoppingCartHomeClass : (shoppingCartHomeClass = loadClass("com.sun.estore.cart.ejb.ShoppingCartHome"))).getMethod("create", new Class[]{});
            methods[3] = createMethod;

            getEJBMetaDataMethod = ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))).getMethod("getEJBMetaData", new Class[]{});
            methods[4] = getEJBMetaDataMethod;

            allocateEJBObjectWithArgMethod = ((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("allocateEJBObject", new Class[]{((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")))});
            methods[5] = allocateEJBObjectWithArgMethod;

            allocateEJBObjectMethod = ((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("allocateEJBObject", new Class[]{});
            methods[6] = allocateEJBObjectMethod;

            getHomeHandleMethod = ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))).getMethod("getHomeHandle", new Class[]{});
            methods[7] = getHomeHandleMethod;

            getDeployedJNDINameMethod = ((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("getDeployedJNDIName", new Class[]{});
            methods[8] = getDeployedJNDINameMethod;

            becomePrimaryMethod = ((replicatedHomeClass != null) ? replicatedHomeClass : (replicatedHomeClass = loadClass("weblogic.ejb20.replication.ReplicatedHome"))).getMethod("becomePrimary", new Class[]{((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")))});
            methods[9] = becomePrimaryMethod;

            removeMethod = ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))).getMethod("remove", new Class[]{((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")))});
            methods[10] = removeMethod;

            // The two remove overloads on EJBHome differ by parameter, Object in slot 10 and
            // Handle in slot 11, and each stub method passes its own slot.
            removeHandleMethod = ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))).getMethod("remove", new Class[]{((handleClass != null) ? handleClass : (handleClass = loadClass("javax.ejb.Handle")))});
            methods[11] = removeHandleMethod;

            removeSecondaryMethod = ((replicatedHomeClass != null) ? replicatedHomeClass : (replicatedHomeClass = loadClass("weblogic.ejb20.replication.ReplicatedHome"))).getMethod("removeSecondary", new Class[]{((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")))});
            methods[12] = removeSecondaryMethod;

            undeployMethod = ((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("undeploy", new Class[]{});
            methods[13] = undeployMethod;

            // updateSecondary is found by its two parameter types in declared order, Object then
            // Serializable, matching the two-element params array its stub builds.
            updateSecondaryMethod = ((replicatedHomeClass != null) ? replicatedHomeClass : (replicatedHomeClass = loadClass("weblogic.ejb20.replication.ReplicatedHome"))).getMethod("updateSecondary", new Class[]{((objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object"))), ((serializableClass != null) ? serializableClass : (serializableClass = loadClass("java.io.Serializable")))});
            methods[14] = updateSecondaryMethod;
                // Set only after all fifteen slots are filled. If any getMethod throws, the flag
                // stays false and the next call repeats every lookup.
                initialized = true;
            }

            return;
        } catch (NoSuchMethodException e) {
            // Turns the checked NoSuchMethodException into an Error, because ensureInitialized
            // declares no exceptions. A missing method therefore surfaces from whichever
            // constructor or wl_getMethods call triggered the lookup.
            throw new NoSuchMethodError(e.toString());
        }
    }

    public Name getDeployedJNDIName()
            throws RemoteException {
        try {
            Object[] params = new Object[]{};
            // Slot 8; the result is cast to javax.naming.Name.
            return (Name) ror.invoke(this, getDeployedJNDINameMethod, params, 8);
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException) t;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }

    }

    public EJBMetaData getEJBMetaData()
            throws RemoteException {
        try {
            Object[] params = new Object[]{};
            // Slot 4; the result is cast to EJBMetaData.
            return (EJBMetaData) ror.invoke(this, getEJBMetaDataMethod, params, 4);
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException) t;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }

    }

    public HomeHandle getHomeHandle()
            throws RemoteException {
        try {
            Object[] params = new Object[]{};
            // Slot 7; the result is cast to HomeHandle.
            return (HomeHandle) ror.invoke(this, getHomeHandleMethod, params, 7);
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException) t;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }

    }

    protected final int get_weblogic_template_version() {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    public void remove(Object arg0)
            throws RemoteException, RemoveException {
        try {
            Object[] params = new Object[]{arg0};
            // Java chooses between the two remove overloads by the argument's static type at
            // compile time. A Handle held in an Object variable therefore goes through slot 10,
            // not slot 11.
            ror.invoke(this, removeMethod, params, 10);
            return;
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException) t;
            }
            // RemoveException is declared by both remove overloads, so it passes through
            // unwrapped.
            if (t instanceof RemoveException) {
                throw (RemoveException) t;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }

    }

    public void remove(Handle arg0)
            throws RemoteException, RemoveException {
        try {
            Object[] params = new Object[]{arg0};
            ror.invoke(this, removeHandleMethod, params, 11);
            return;
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException) t;
            }
            if (t instanceof RemoveException) {
                throw (RemoveException) t;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }

    }

    public void removeSecondary(Object arg0)
            throws RemoteException {
        try {
            Object[] params = new Object[]{arg0};
            // Slot 12, void; the result is discarded.
            ror.invoke(this, removeSecondaryMethod, params, 12);
            return;
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException) t;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }

    }

    public void undeploy()
            throws RemoteException {
        try {
            Object[] params = new Object[]{};
            // Slot 13, no arguments, void.
            ror.invoke(this, undeployMethod, params, 13);
            return;
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException) t;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }

    }

    public void updateSecondary(Object arg0, Serializable arg1)
            throws RemoteException {
        try {
            Object[] params = new Object[]{arg0, arg1};
            ror.invoke(this, updateSecondaryMethod, params, 14);
            return;
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException) t;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }

    }

    public boolean usesBeanManagedTx()
            throws RemoteException {
        try {
            Object[] params = new Object[]{};
            // The remote result comes back boxed as a Boolean and is unwrapped for the primitive
            // return type.
            return ((Boolean) ror.invoke(this, usesBeanManagedTxMethod, params, 0)).booleanValue();
        } catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof RemoteException) {
                throw (RemoteException) t;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }

    }

    /**
     * Returns the shared static array itself, not a copy, so anything written into it changes what
     * every stub instance sees.
     */
    public Method[] wl_getMethods() {
        ensureInitialized();
        return methods;
    }

    /**
     * Class caches filled lazily through loadClass inside ensureInitialized and shared by every
     * lookup that names the same type.
     */
    static Class serializableClass;
    static Class handleClass;
    static Class ejbHomeClass;
    static Class hashMapClass;
    static Class shoppingCartHomeClass;
    static Class objectClass;
    static Class replicatedHomeClass;
    static Class remoteHomeClass;
    private static final boolean verbose_methods = false;
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    private static java.lang.reflect.Method usesBeanManagedTxMethod;
    private static java.lang.reflect.Method createSecondaryMethod;
    private static java.lang.reflect.Method createWithMapMethod;
    private static java.lang.reflect.Method createMethod;
    private static java.lang.reflect.Method getEJBMetaDataMethod;
    private static java.lang.reflect.Method allocateEJBObjectWithArgMethod;
    private static java.lang.reflect.Method allocateEJBObjectMethod;
    private static java.lang.reflect.Method getHomeHandleMethod;
    private static java.lang.reflect.Method getDeployedJNDINameMethod;
    private static java.lang.reflect.Method becomePrimaryMethod;
    private static java.lang.reflect.Method removeMethod;
    private static java.lang.reflect.Method removeHandleMethod;
    private static java.lang.reflect.Method removeSecondaryMethod;
    private static java.lang.reflect.Method undeployMethod;
    private static java.lang.reflect.Method updateSecondaryMethod;
    /**
     * This initializer runs during class initialization, while every Method field is still null,
     * so the array starts as fifteen nulls. ensureInitialized must write each slot directly,
     * because assigning a field later does not update the array.
     */
    private static java.lang.reflect.Method methods[] = {usesBeanManagedTxMethod, createSecondaryMethod, createWithMapMethod, createMethod, getEJBMetaDataMethod, allocateEJBObjectWithArgMethod, allocateEJBObjectMethod, getHomeHandleMethod, getDeployedJNDINameMethod, becomePrimaryMethod, removeMethod, removeHandleMethod, removeSecondaryMethod, undeployMethod, updateSecondaryMethod};
    /**
     * A single monitor for all instances, so only one thread at a time runs the reflective
     * lookups.
     */
    private static volatile Object lock =
            new Object();
    /**
     * Volatile, so a thread that reads true also sees the Method fields and array slots written
     * before the flag under the lock.
     */
    private static volatile boolean initialized = false;

    /**
     * Class.forName(String) resolves the name with this class's own loader. The
     * ClassNotFoundException becomes NoClassDefFoundError, which lets the ternary chains in
     * ensureInitialized call this without checked handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
