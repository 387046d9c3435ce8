/*
 * Client-side proxy for the account home: each call packs its arguments into an Object array and
 * hands them, with a reflective Method and a slot number, to the inherited ror.invoke, then casts
 * the reply to the declared return type. The Method objects are looked up once per class, under a
 * lock, by ensureInitialized, which both constructors and wl_getMethods call first. The slot
 * number passed to invoke equals that Method's index in the shared methods array, for example 1
 * for create. Errors, runtime exceptions, RemoteException and each method's declared checked
 * exceptions pass through unchanged; any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.sun.estore.account.ejb;

import com.sun.estore.util.ContactInformation;

import java.io.Externalizable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.naming.Name;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;

/**
 * The account operations come from AccountHome and the home-management calls from RemoteHome; the
 * class defines no Externalizable methods of its own, so those come from AbstractStub.
 */
public class AccountEJBHomeImpl_WLStub extends AbstractStub implements AccountHome, RemoteHome, Remote, Externalizable, Stub {

    private static final boolean verbose_methods = false;
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     * One reflective handle per remote operation; each stays null until ensureInitialized assigns
     * it, and the matching call method reads it from here on every invoke.
     */
    private static Method usesBeanManagedTxMethod;
    private static Method createMethod;
    private static Method findByPrimaryKeyMethod;
    private static Method getEJBMetaDataMethod;
    private static Method allocateEJBObjectWithKeyMethod;
    private static Method allocateEJBObjectMethod;
    private static Method getHomeHandleMethod;
    private static Method getDeployedJNDINameMethod;
    private static Method removeObjectMethod;
    private static Method removeHandleMethod;
    private static Method undeployMethod;

    /**
     * The initializer copies the eleven fields while they are still null, so every slot starts
     * null and is filled by ensureInitialized; each slot's index is the number its call method
     * passes to invoke, from 0 for usesBeanManagedTx to 10 for undeploy.
     */
    private static Method[] methods = {
        usesBeanManagedTxMethod,
        createMethod,
        findByPrimaryKeyMethod,
        getEJBMetaDataMethod,
        allocateEJBObjectWithKeyMethod,
        allocateEJBObjectMethod,
        getHomeHandleMethod,
        getDeployedJNDINameMethod,
        removeObjectMethod,
        removeHandleMethod,
        undeployMethod
    };
    /**
     * A single static monitor, so every stub of this class serializes its one-time lookup on the
     * same object.
     */
    private static volatile Object lock = new Object();
    /**
     * The flag is set true after the Method lookups run, not before. A second thread that sees
     * true returns at once and finds every slot filled.
     */
    private static volatile boolean initialized = Boolean.FALSE.booleanValue();

    // constructors
    public AccountEJBHomeImpl_WLStub() {
        super();
        // The lookup runs before the stub can be used, so the Method fields read by the call
        // methods are set by the time any of them runs.
        ensureInitialized();
    }

    /**
     * Wraps the given remote reference; ensureInitialized runs here as in the no-argument
     * constructor.
     */
    public AccountEJBHomeImpl_WLStub(RemoteReference rr) throws RemoteException {
        super(rr);
        ensureInitialized();
    }

    // interface method implementations
    @Override
    public EJBObject allocateEJBObject() throws RemoteException {
        try {
            // Slot 5 is the no-argument allocateEJBObject in methods; an empty array is passed
            // because the call takes no parameters.
            return (EJBObject) super.ror.invoke((Stub) this, AccountEJBHomeImpl_WLStub.allocateEJBObjectMethod, new Object[0], 5);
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
            // Reached only when t is a checked exception other than RemoteException;
            // UnexpectedException is itself a RemoteException, so the caller sees it through the
            // declared throws clause, with t kept as its cause.
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }
    }

    @Override
    public EJBObject allocateEJBObject(Object primaryKey) throws RemoteException {
        try {
            // The key is the sole argument; slot 4 holds allocateEJBObjectWithKeyMethod, which
            // ensureInitialized looks up as RemoteHome.allocateEJBObject(Object).
            return (EJBObject) super.ror.invoke((Stub) this, AccountEJBHomeImpl_WLStub.allocateEJBObjectWithKeyMethod, new Object[]{primaryKey}, 4);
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

    @Override
    public Account create(String accountId, String passwd, ContactInformation contact) throws RemoteException,
            DuplicateKeyException, CreateException {
        try {
            // Arguments go in the order of the signature used when createMethod was looked up:
            // String, String, ContactInformation.
            return (Account) super.ror.invoke((Stub) this, AccountEJBHomeImpl_WLStub.createMethod, new Object[]{accountId, passwd, contact}, 1);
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
            // Both exceptions are declared by create, so a duplicate-key or other creation failure
            // reaches the caller unchanged rather than wrapped in UnexpectedException.
            if (t instanceof DuplicateKeyException) {
                throw (DuplicateKeyException) t;
            }
            if (t instanceof CreateException) {
                throw (CreateException) t;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }
    }

    @Override
    public Account findByPrimaryKey(String primaryKey) throws RemoteException, FinderException {
        try {
            // Slot 2; the reply is cast to Account, and a FinderException from the server is
            // rethrown below as-is.
            return (Account) super.ror.invoke((Stub) this, AccountEJBHomeImpl_WLStub.findByPrimaryKeyMethod, new Object[]{primaryKey}, 2);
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
            if (t instanceof FinderException) {
                throw (FinderException) t;
            }
            throw new UnexpectedException("Undeclared checked exception", (Exception) t);
        }
    }

    @Override
    public Name getDeployedJNDIName() throws RemoteException {
        try {
            // Slot 7, whose Method is taken from RemoteHome rather than AccountHome or EJBHome.
            return (Name) super.ror.invoke((Stub) this, AccountEJBHomeImpl_WLStub.getDeployedJNDINameMethod, new Object[0], 7);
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

    @Override
    public EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            // Slot 3, whose Method is taken from javax.ejb.EJBHome.
            return (EJBMetaData) super.ror.invoke((Stub) this, AccountEJBHomeImpl_WLStub.getEJBMetaDataMethod, new Object[0], 3);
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

    @Override
    public HomeHandle getHomeHandle() throws RemoteException {
        try {
            // Slot 6, also taken from EJBHome; the reply is cast to HomeHandle.
            return (HomeHandle) super.ror.invoke((Stub) this, AccountEJBHomeImpl_WLStub.getHomeHandleMethod, new Object[0], 6);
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

    @Override
    protected final int get_weblogic_template_version() {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    @Override
    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        try {
            // Slot 8 is remove(Object) and slot 9 is remove(Handle); the two overloads share a
            // name, so they are told apart by their distinct Method objects and slot numbers.
            super.ror.invoke((Stub) this, AccountEJBHomeImpl_WLStub.removeObjectMethod, new Object[]{primaryKey}, 8);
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

    @Override
    public void remove(Handle h) throws RemoteException, RemoveException {
        try {
            super.ror.invoke((Stub) this, AccountEJBHomeImpl_WLStub.removeHandleMethod, new Object[]{h}, 9);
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

    @Override
    public void undeploy() throws RemoteException {
        try {
            // Slot 10, the last entry in methods.
            super.ror.invoke((Stub) this, AccountEJBHomeImpl_WLStub.undeployMethod, new Object[0], 10);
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

    @Override
    public boolean usesBeanManagedTx() throws RemoteException {
        try {
            // The reply arrives as a boxed Boolean and is unwrapped here; slot 0 is the first
            // entry of methods.
            return ((Boolean) super.ror.invoke((Stub) this, AccountEJBHomeImpl_WLStub.usesBeanManagedTxMethod, new Object[0], 0)).booleanValue();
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

    @Override
    public Method[] wl_getMethods() {
        // After the first lookup this returns at once on the volatile flag; the shared static
        // array itself is returned, so its order is the slot numbering used by every invoke call
        // above.
        ensureInitialized();
        return methods;
    }

    // utility methods
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    /**
     * Class caches filled on first use by the ternaries in ensureInitialized; each assignment both
     * stores the loaded class and yields it, so a class such as String is loaded once even though
     * it appears in several lookups.
     */
    static Class remoteHomeClass;
    static Class accountHomeClass;
    static Class stringClass;
    static Class contactInformationClass;
    static Class ejbHomeClass;
    static Class objectClass;
    static Class handleClass;

    private static void ensureInitialized() {
        // This check runs without the lock; it relies on initialized being volatile and being set
        // only after all slots are filled.
        if (initialized) {
            return;
        }

        try {
            synchronized (lock) {
                // Re-checked under the lock: a thread that waited while another finished the
                // lookup returns here instead of repeating it.
                if (initialized) {
                    return;
                }

            // getMethod finds public methods, inherited ones included, by name and exact parameter
            // types; a mismatch raises NoSuchMethodException, which is turned into
            // NoSuchMethodError below.
            usesBeanManagedTxMethod = (remoteHomeClass != null ? remoteHomeClass
                    : (AccountEJBHomeImpl_WLStub.remoteHomeClass = AccountEJBHomeImpl_WLStub.loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("usesBeanManagedTx");

            methods[0] = usesBeanManagedTxMethod;

            // The parameter list must match create's signature in order; the first String entry
            // loads the class if needed, and the second finds it already cached.
            createMethod = (accountHomeClass != null ? accountHomeClass
                    : (AccountEJBHomeImpl_WLStub.accountHomeClass = AccountEJBHomeImpl_WLStub.loadClass("com.sun.estore.account.ejb.AccountHome"))).getMethod("create", new Class[]{
                stringClass != null ? stringClass : (AccountEJBHomeImpl_WLStub.stringClass = AccountEJBHomeImpl_WLStub.loadClass("java.lang.String")),
                stringClass != null ? stringClass : (AccountEJBHomeImpl_WLStub.stringClass = AccountEJBHomeImpl_WLStub.loadClass("java.lang.String")),
                contactInformationClass != null ? contactInformationClass
                : (AccountEJBHomeImpl_WLStub.contactInformationClass = AccountEJBHomeImpl_WLStub.loadClass("com.sun.estore.util.ContactInformation"))});

            methods[1] = createMethod;

            findByPrimaryKeyMethod = (accountHomeClass != null ? accountHomeClass
                    : (AccountEJBHomeImpl_WLStub.accountHomeClass = AccountEJBHomeImpl_WLStub.loadClass("com.sun.estore.account.ejb.AccountHome"))).getMethod("findByPrimaryKey", new Class[]{
                stringClass != null ? stringClass : (AccountEJBHomeImpl_WLStub.stringClass = AccountEJBHomeImpl_WLStub.loadClass("java.lang.String"))});

            methods[2] = findByPrimaryKeyMethod;

            // Taken from javax.ejb.EJBHome, the interface that declares it, as are getHomeHandle
            // and both remove overloads.
            getEJBMetaDataMethod = (ejbHomeClass != null ? ejbHomeClass
                    : (AccountEJBHomeImpl_WLStub.ejbHomeClass = AccountEJBHomeImpl_WLStub.loadClass("javax.ejb.EJBHome"))).getMethod("getEJBMetaData");

            methods[3] = getEJBMetaDataMethod;

            // Same name as the next lookup; the single Object parameter selects the keyed
            // overload, while the empty parameter list below selects the no-argument one.
            allocateEJBObjectWithKeyMethod = (remoteHomeClass != null ? remoteHomeClass
                    : (AccountEJBHomeImpl_WLStub.remoteHomeClass = AccountEJBHomeImpl_WLStub.loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("allocateEJBObject", new Class[]{
                objectClass != null ? objectClass : (AccountEJBHomeImpl_WLStub.objectClass = AccountEJBHomeImpl_WLStub.loadClass("java.lang.Object"))});

            methods[4] = allocateEJBObjectWithKeyMethod;

            allocateEJBObjectMethod = (remoteHomeClass != null ? remoteHomeClass
                    : (AccountEJBHomeImpl_WLStub.remoteHomeClass = AccountEJBHomeImpl_WLStub.loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("allocateEJBObject");

            methods[5] = allocateEJBObjectMethod;

            getHomeHandleMethod = (ejbHomeClass != null ? ejbHomeClass
                    : (AccountEJBHomeImpl_WLStub.ejbHomeClass = AccountEJBHomeImpl_WLStub.loadClass("javax.ejb.EJBHome"))).getMethod("getHomeHandle");

            methods[6] = getHomeHandleMethod;

            getDeployedJNDINameMethod = (remoteHomeClass != null ? remoteHomeClass
                    : (AccountEJBHomeImpl_WLStub.remoteHomeClass = AccountEJBHomeImpl_WLStub.loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("getDeployedJNDIName");

            methods[7] = getDeployedJNDINameMethod;

            removeObjectMethod = (ejbHomeClass != null ? ejbHomeClass
                    : (AccountEJBHomeImpl_WLStub.ejbHomeClass = AccountEJBHomeImpl_WLStub.loadClass("javax.ejb.EJBHome"))).getMethod("remove", new Class[]{
                objectClass != null ? objectClass : (AccountEJBHomeImpl_WLStub.objectClass = AccountEJBHomeImpl_WLStub.loadClass("java.lang.Object"))});

            methods[8] = removeObjectMethod;

            // The Handle parameter distinguishes this remove overload from the Object one stored
            // in slot 8.
            removeHandleMethod = (ejbHomeClass != null ? ejbHomeClass
                    : (AccountEJBHomeImpl_WLStub.ejbHomeClass = AccountEJBHomeImpl_WLStub.loadClass("javax.ejb.EJBHome"))).getMethod("remove", new Class[]{
                handleClass != null ? handleClass : (AccountEJBHomeImpl_WLStub.handleClass = AccountEJBHomeImpl_WLStub.loadClass("javax.ejb.Handle"))});

            methods[9] = removeHandleMethod;

            undeployMethod = (remoteHomeClass != null ? remoteHomeClass
                    : (AccountEJBHomeImpl_WLStub.remoteHomeClass = AccountEJBHomeImpl_WLStub.loadClass("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("undeploy");

            methods[10] = undeployMethod;
                // Set only after all eleven slots are filled; if a lookup throws first, the flag
                // stays false and the next caller repeats the whole lookup.
                initialized = true;
            }

        } catch (NoSuchMethodException nsme) {
            // Rethrown as an Error so ensureInitialized needs no throws clause and can be called
            // from the no-argument constructor and wl_getMethods.
            throw new NoSuchMethodError(nsme.toString());
        }
    }
}
