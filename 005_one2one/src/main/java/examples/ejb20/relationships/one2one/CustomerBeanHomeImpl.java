/*
 * Acts as the home for Customer entity beans whose primary key is a String. create and
 * findByPrimaryKey hand a method descriptor, plus for create the reflective ejbCreate and
 * ejbPostCreate methods, to the EntityEJBHome superclass. They then narrow whatever it throws to
 * the exception types the home interface declares. The reflective methods are looked up once when
 * the class loads, so a bean class without them fails class initialization before any call. This
 * class never assigns the public descriptor fields; it only passes them along.
 */
package examples.ejb20.relationships.one2one;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * Home class for Customer
 */
final
public class CustomerBeanHomeImpl extends weblogic.ejb20.internal.EntityEJBHome implements CustomerHome, weblogic.utils.PlatformConstants  {
    public weblogic.ejb20.internal.MethodDescriptor md_eo_getName;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_getBalance;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_getAccount;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_setAccount_Account;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate_S;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbFindByPrimaryKey_S;
    /**
     * Set once in the static initializer and shared by every create call.
     */
    private static Method mth_ejbCreate_S;
    private static Method mth_postejbCreate_S;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_Handle;
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
    static Class customerBeanClass;
    static Class stringClass;
    static Class customerBeanEOImplClass;

    static {
        // Both lookups need a single String parameter; any failure is rethrown as AssertionError,
        // which aborts loading of this class.
        try {
            mth_ejbCreate_S = (customerBeanClass==null ? (customerBeanClass = loadClass("examples.ejb20.relationships.one2one.CustomerBean")):customerBeanClass).getMethod("ejbCreate",new Class[] { stringClass==null ? (stringClass = loadClass("java.lang.String")):stringClass });
            mth_postejbCreate_S = (customerBeanClass==null ? (customerBeanClass = loadClass("examples.ejb20.relationships.one2one.CustomerBean")):customerBeanClass).getMethod("ejbPostCreate",new Class[] { stringClass==null ? (stringClass = loadClass("java.lang.String")):stringClass });
        } catch (Exception e) {throw new weblogic.utils.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");}
    }

    public CustomerBeanHomeImpl() {
        // Passes the bean class, the entity object class and String as the key class to the
        // superclass, loading each on first use.
        super((customerBeanClass==null ? (customerBeanClass = loadClass("examples.ejb20.relationships.one2one.CustomerBean")):customerBeanClass), (customerBeanEOImplClass==null ? (customerBeanEOImplClass = loadClass("examples.ejb20.relationships.one2one.CustomerBeanEOImpl")):customerBeanEOImplClass),stringClass==null ? (stringClass = loadClass("java.lang.String")):stringClass);
    }


    public Customer create(String _p0) throws CreateException, RemoteException {
        try {
            // The key is wrapped in a one-element argument array for the superclass, which invokes
            // ejbCreate and then ejbPostCreate with it.
            return (Customer) super.create(md_ejbCreate_S, mth_ejbCreate_S, mth_postejbCreate_S, new Object[] {_p0});
        }

        catch (Exception e) {
            // RemoteException and CreateException pass through unchanged; any other exception is
            // replaced by a CreateException holding only its toString text.
            if (e instanceof RemoteException)
                throw (RemoteException) e;
            if (e instanceof CreateException)
                throw (CreateException) e;

            throw new CreateException("Error while creating bean: " + e.toString());
        }
    }

    public Customer findByPrimaryKey(String _p0) throws FinderException, RemoteException {
        try {
            return (Customer) super.findByPrimaryKey(md_ejbFindByPrimaryKey_S, _p0);
        }
        catch (Exception e) {
            // Same narrowing as create, with FinderException as the type that passes through and
            // the one used for wrapping.
            if (e instanceof RemoteException)
                throw (RemoteException) e;
            if (e instanceof FinderException)
                throw (FinderException) e;

            throw new FinderException("Error while finding bean: " + e.toString());
        }
    }

    /**
     * Removes by primary key; the overload below removes by handle, each with its own descriptor.
     */
    public void remove(Object _p0) throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_O, _p0);
    }

    public void remove(javax.ejb.Handle _p0) throws RemoteException, RemoveException {
        super.remove(md_ejbRemove_Handle, _p0);
    }

    static Class loadClass(String className) {

        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }

    }

}
