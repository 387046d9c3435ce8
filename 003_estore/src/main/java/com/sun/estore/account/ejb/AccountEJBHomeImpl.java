package com.sun.estore.account.ejb;

import com.sun.estore.util.ContactInformation;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.EntityEJBHome;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.utils.PlatformConstants;

/**
 * Home implementation for the Account entity bean.
 */
public final class AccountEJBHomeImpl extends EntityEJBHome implements AccountHome, PlatformConstants {

    /**
     * These Class fields are null until first use; each reference resolves the class through
     * loadClass and caches it in the field.
     */
    static Class accountEjbClass;
    static Class accountEjbEoImplClass;
    static Class accountEjbImplClass;
    static Class contactInformationClass;
    private static Method ejbCreateMethod;
    private static Method postEjbCreateMethod;
    /**
     * None of these descriptors is assigned in this class. The create, find and remove methods
     * below pass them to the superclass as they stand.
     */
    public MethodDescriptor md_eo_changeContactInformation_ContactInformation;
    public MethodDescriptor md_ejbCreate_SSContactInformation;
    public MethodDescriptor md_ejbFindByPrimaryKey_S;
    public MethodDescriptor md_ejbRemove_Handle;
    public MethodDescriptor md_ejbRemove_O;
    public MethodDescriptor md_eo_getDetails;
    public MethodDescriptor md_eo_remove;
    static Class stringClass;

    static {
        try {
            // Both lookups must use the same (String, String, ContactInformation) parameter list
            // as create below. Changing one without the others fails here when the class
            // initializes.
            ejbCreateMethod = (accountEjbClass != null ? accountEjbClass : (accountEjbClass = loadClass("com.sun.estore.account.ejb.AccountEJB"))).getMethod("ejbCreate", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), contactInformationClass != null ? contactInformationClass : (contactInformationClass = loadClass("com.sun.estore.util.ContactInformation"))});
            postEjbCreateMethod = (accountEjbClass != null ? accountEjbClass : (accountEjbClass = loadClass("com.sun.estore.account.ejb.AccountEJB"))).getMethod("ejbPostCreate", new Class[]{stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), contactInformationClass != null ? contactInformationClass : (contactInformationClass = loadClass("com.sun.estore.util.ContactInformation"))});
        } catch (Exception ex) {
            // Only a missing method, a NoSuchMethodException, reaches this handler. A missing
            // class surfaces as NoClassDefFoundError from loadClass, because that is an Error and
            // not an Exception.
            throw new weblogic.utils.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    /**
     * Passes the bean implementation, EJB object implementation and
     * primary key classes to the entity home.
     */
    public AccountEJBHomeImpl() {
        // The superclass receives the bean implementation class, the EJB object implementation
        // class and String, the primary key type, in that order.
        super(accountEjbImplClass != null ? accountEjbImplClass : (accountEjbImplClass = loadClass("com.sun.estore.account.ejb.AccountEJBImpl")), accountEjbEoImplClass != null ? accountEjbEoImplClass : (accountEjbEoImplClass = loadClass("com.sun.estore.account.ejb.AccountEJBEOImpl")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
    }

    /**
     * The method <code>create</code> creates a new entity instance and
     * returns its remote interface.
     * 
     * @param accountId first string argument of <code>ejbCreate</code>
     * @param accountName second string argument of <code>ejbCreate</code>
     * @param contactInformation contact information
     * @exception RemoteException on a remote failure
     * @exception DuplicateKeyException if the given key value is not
     * unique
     * @exception CreateException if there is any other problem creating
     * the entity
     * @return an <code>Account</code> value
     */
    public Account create(String accountId, String accountName, ContactInformation contactInformation) throws RemoteException, DuplicateKeyException, CreateException {
        try {
            // The ejbCreate and ejbPostCreate methods resolved in the static initializer are
            // passed along with the arguments, in declaration order.
            return (Account) super.create(md_ejbCreate_SSContactInformation, ejbCreateMethod, postEjbCreateMethod, new Object[]{accountId, accountName, contactInformation});
        } catch (Exception e) {
            // Declared checked exceptions are rethrown unchanged, so callers still see the exact
            // type, including DuplicateKeyException.
            if (e instanceof RemoteException) {
                throw (RemoteException) e;
            }
            if (e instanceof DuplicateKeyException) {
                throw (DuplicateKeyException) e;
            }
            if (e instanceof CreateException) {
                throw (CreateException) e;
            }
            // Any other exception, including a RuntimeException, becomes a CreateException that
            // keeps only its toString text, not its cause. Errors are not caught and propagate.
            throw new CreateException("Error while creating bean: " + e.toString());
        }
    }

    /**
     * The method <code>findByPrimaryKey</code> returns the remote
     * interface of the entity instance with the given primary key.
     * 
     * @param key a <code>String</code>
     * @exception RemoteException on a remote failure
     * @exception FinderException if the entity instance cannot be found
     * @return an <code>Account</code> value
     */
    public Account findByPrimaryKey(String key) throws RemoteException, FinderException {
        try {
            return (Account) super.findByPrimaryKey(md_ejbFindByPrimaryKey_S, key);
        } catch (Exception e) {
            // A FinderException subclass such as ObjectNotFoundException passes through unchanged.
            // Everything else is wrapped below and keeps only its text.
            if (e instanceof RemoteException) {
                throw (RemoteException) e;
            }
            if (e instanceof FinderException) {
                throw (FinderException) e;
            }
            throw new FinderException("Error while finding bean: " + e.toString());
        }
    }

    /**
     * The method <code>remove</code> removes the entity with the given primary key.
     * 
     * @param key a <code>Object</code>
     * @exception RemoteException on a remote failure
     * @exception RemoveException if the entity cannot be removed
     */
    public void remove(Object key) throws RemoteException, RemoveException {
        // Exceptions from the superclass are not wrapped here.
        super.remove(md_ejbRemove_O, key);
    }

    /**
     * The method <code>remove</code> removes the entity identified by the given handle.
     * 
     * @param handle a <code>Handle</code>
     * @exception RemoteException on a remote failure
     * @exception RemoveException if the entity cannot be removed
     */
    public void remove(Handle handle) throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_Handle, handle);
    }

    // Resolves a class by name for the lazily cached class fields.
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // The checked exception becomes an Error, so the lookup can sit inside field-caching
            // expressions without a try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
