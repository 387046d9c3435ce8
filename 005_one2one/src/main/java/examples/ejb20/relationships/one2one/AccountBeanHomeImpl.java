/*
 * Home object for Account entities: creation, finders and removal each become a call on the
 * EntityEJBHome superclass together with a method descriptor field. A static initializer looks up
 * the bean's ejbCreate and ejbPostCreate by reflection before any instance exists, and create
 * hands both to the superclass along with the boxed arguments. Create and the finders rethrow
 * RemoteException and their own checked exception type, and wrap any other Exception in that type.
 * The md_eo_* descriptors are public so that AccountBeanEOImpl can read them through getEJBHome.
 */
package examples.ejb20.relationships.one2one;

import weblogic.ejb20.internal.MethodDescriptor;

/**
 *
 * This <code>EJBHome</code> collates the FindByPrimaryKey, FindByX,
 * custom query, and create methods.
 * <p>
 * <code>AccountBean</code> implements a one-to-one <code>RELATIONSHIP</code>
 * with the <code>Customer</code> entity EJB.
 */

public final class AccountBeanHomeImpl
    extends weblogic.ejb20.internal.EntityEJBHome
    implements AccountHome, weblogic.utils.PlatformConstants
{


    /**
     * Descriptors for the remote-object methods; AccountBeanEOImpl reads each one by name, so
     * renaming a field here means renaming its use there.
     */
    public MethodDescriptor md_eo_getCustomer;
    public MethodDescriptor md_eo_deposit_d;
    public MethodDescriptor md_eo_balance;
    public MethodDescriptor md_eo_getAccountId;
    public MethodDescriptor md_eo_accountType;
    public MethodDescriptor md_eo_setCustomer_Customer;
    public MethodDescriptor md_eo_withdraw_d;
    /**
     * Passed to super.create together with the two reflected methods below.
     */
    public MethodDescriptor md_ejbCreate_SdS;
    public MethodDescriptor md_ejbFindByPrimaryKey_S;
    /**
     * Read by findAccount, findBigAccounts and findNullAccounts respectively when calling
     * super.finder.
     */
    public MethodDescriptor md_ejbFindAccount_d;
    public MethodDescriptor md_ejbFindBigAccounts_d;
    public MethodDescriptor md_ejbFindNullAccounts;

    /**
     * Resolved once in the static initializer and shared by all home instances.
     */
    private static java.lang.reflect.Method mth_ejbCreate_SdS;
    private static java.lang.reflect.Method mth_postejbCreate_SdS;
    /**
     * Read by AccountBeanEOImpl.remove, not by this class.
     */
    public MethodDescriptor md_eo_remove;
    /**
     * Read by the two remove overloads near the end of this class.
     */
    public MethodDescriptor md_ejbRemove_Handle;
    public MethodDescriptor md_ejbRemove_O;

    /**
     * Caches the Class object returned by classForName("examples.ejb20.relationships.one2one.AccountBean").
     */
    static Class accountBeanClass ;

    /**
     * Caches the Class object returned by classForName("java.lang.String").
     */
    static Class stringClass ;

    /**
     * Caches the Class object returned by classForName("examples.ejb20.relationships.one2one.AccountBeanEOImpl").
     */
    static Class accountBeanEOImplClass ;

    static {
        // Both lookups need public methods with exactly (String, double, String) parameters,
        // Double.TYPE being primitive double; a changed bean signature makes getMethod throw
        // NoSuchMethodException, which is turned into the AssertionError below.
        try {
            mth_ejbCreate_SdS =
                            (accountBeanClass != null ? accountBeanClass : (accountBeanClass = classForName("examples.ejb20.relationships.one2one.AccountBean"))).getMethod("ejbCreate", new Class[]{(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), Double.TYPE, (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))} );
            mth_postejbCreate_SdS =
                            (accountBeanClass != null ? accountBeanClass : (accountBeanClass = classForName("examples.ejb20.relationships.one2one.AccountBean"))).getMethod("ejbPostCreate", new Class[]{(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), Double.TYPE, (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))} );
        } catch (Exception e) {
            // Only Exceptions are converted here; a NoClassDefFoundError from classForName is an
            // Error, passes through this catch, and fails class initialization.
            throw new
            weblogic.utils.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        };
    }

    /**
     * Passes the bean class, the remote-object implementation class and String as the primary-key
     * class to the superclass, filling the class caches on first use.
     */
    public AccountBeanHomeImpl() {
        super(accountBeanClass != null ? accountBeanClass : (accountBeanClass = classForName("examples.ejb20.relationships.one2one.AccountBean")),
            accountBeanEOImplClass != null ? accountBeanEOImplClass : (accountBeanEOImplClass = classForName("examples.ejb20.relationships.one2one.AccountBeanEOImpl")),
            stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) );

    }

    public Account create(String accountId, double balance, java.lang.String ownerId)
        throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        // Order must match the (String, double, String) parameters of the reflected ejbCreate and
        // ejbPostCreate, which are handed over with this array.
        Object args[] = new Object[3];
        args[0] = accountId;
        Double dobj;
        // The primitive balance is boxed because an Object array cannot hold a double; 250.0
        // becomes a Double at index 1.
        dobj = new Double(balance);
        args[1] = dobj;
        args[2] = ownerId;

        try
        {
            return (Account) super.create(
                md_ejbCreate_SdS,
                    mth_ejbCreate_SdS,mth_postejbCreate_SdS,args);
        }
        catch(Exception e)
        {
            // RemoteException and CreateException reach the caller as is; anything else becomes a
            // CreateException whose message embeds e.toString(), such as "Error while creating
            // bean: java.lang.IllegalStateException".
            if (e instanceof java.rmi.RemoteException) throw
                (java.rmi.RemoteException) e;
            else if (e instanceof javax.ejb.CreateException) throw
                (javax.ejb.CreateException) e;
            else throw
                new javax.ejb.CreateException("Error while creating bean: " + e.toString());
        }
    }

    /**
     * See interface definition in <code>AccountHome.java</code>.
     */
    public Account findAccount(double balance)
        throws javax.ejb.FinderException, java.rmi.RemoteException {
        Object args[] = new Object[1];
        Double dobj;
        dobj = new Double(balance);
        args[0] = dobj;

        try {
            // Passes 1 and casts the result to a single Account, unlike the collection finders,
            // which pass 4.
            return (Account) super.finder( md_ejbFindAccount_d, args, 1 );
        } catch (Exception e) {
            if (e instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) e;
            else if (e instanceof javax.ejb.FinderException)
                throw (javax.ejb.FinderException) e;
            else
                throw new javax.ejb.FinderException("Error while finding bean: " + e.toString());
        }
    }


    public java.util.Collection findBigAccounts(double balance)
        throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        Object args[] = new Object[1];
        Double dobj;
        dobj = new Double(balance);
        args[0] = dobj;

        try
        {
            // Cast to Collection; findNullAccounts uses the same 4 with the same cast.
            return (java.util.Collection) super.finder( md_ejbFindBigAccounts_d, args, 4 );
        }
        catch(Exception e)
        {
            if (e instanceof java.rmi.RemoteException) throw
                (java.rmi.RemoteException) e;
            else if (e instanceof javax.ejb.FinderException) throw
                (javax.ejb.FinderException) e;
            else throw
                new javax.ejb.FinderException("Error while finding bean: " + e.toString());
        }
    }

    /**
     * See interface definition in <code>AccountHome.java</code>.
     */
    public Account findByPrimaryKey(java.lang.String id)
        throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        try
        {
            // No argument array is built: the String key goes to the superclass with the
            // primary-key descriptor.
            return (Account) super.findByPrimaryKey( md_ejbFindByPrimaryKey_S, id);

        } catch(Exception e)
        {
            if (e instanceof java.rmi.RemoteException) throw
                (java.rmi.RemoteException) e;
            else if (e instanceof javax.ejb.FinderException) throw
                (javax.ejb.FinderException) e;
            else throw
                new javax.ejb.FinderException("Error while finding bean: " + e.toString());
        }
    }

    public java.util.Collection findNullAccounts()
        throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        // An empty array, not null, is passed for a finder with no parameters.
        Object args[] = new Object[0];

        try
        {
            return (java.util.Collection) super.finder( md_ejbFindNullAccounts, args, 4 );
        }
        catch(Exception e)
        {
            if (e instanceof java.rmi.RemoteException) throw
                (java.rmi.RemoteException) e;
            else if (e instanceof javax.ejb.FinderException) throw
                (javax.ejb.FinderException) e;
            else throw
                new javax.ejb.FinderException("Error while finding bean: " + e.toString());
        }
    }

    /**
     * Removes the entity identified by the given primary key.
     */
    public void remove(Object primaryKey)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        // The key is not type-checked here, although the constructor declared String as the key
        // class.
        super.remove( md_ejbRemove_O, primaryKey);
    }

    public void remove(javax.ejb.Handle handle)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        // Removal by handle uses a descriptor separate from removal by key.
        super.remove( md_ejbRemove_Handle, handle);
    }

    /**
     * Loads a class by name, turning a missing class into
     * a NoClassDefFoundError.
     */
    static Class classForName(String cname)
    {
        // As an unchecked Error, the failure needs no throws clause at call sites such as the
        // constructor's super call and the static initializer.
        try { return Class.forName(cname); }
        catch(ClassNotFoundException exc) { throw
           new NoClassDefFoundError(exc.getMessage()); }
    }

}
