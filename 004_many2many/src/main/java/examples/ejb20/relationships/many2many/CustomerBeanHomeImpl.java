/*
 * Home object for customer entities: it is built with the bean class, the remote-object class and
 * String, and turns create, find and remove requests into calls on the EntityEJBHome base, each
 * tagged with its method descriptor. At class initialization it reflects ejbCreate(String) and
 * ejbPostCreate(String) on the bean, and create passes both to the base together with the argument
 * array. The md_eo_ descriptors are read by CustomerBeanEOImpl on every business call through its
 * home.
 */
package examples.ejb20.relationships.many2many;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.EntityEJBHome;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.utils.PlatformConstants;

/**
 * This is EJBHome implementation file
 */
public final class CustomerBeanHomeImpl 
	extends EntityEJBHome
	implements CustomerHome, PlatformConstants
{

	public MethodDescriptor md_eo_getName;
	public MethodDescriptor md_eo_getBalance;
	public MethodDescriptor md_eo_addAccount_Account;
	public MethodDescriptor md_eo_getAllAccounts;
	public MethodDescriptor md_eo_removeAccount_Account;
	public MethodDescriptor md_ejbCreate_S;
	public MethodDescriptor md_ejbFindByPrimaryKey_S;
	/**
	 * Shared by all home instances; set once in the static block and passed to the base class on
	 * each create.
	 */
	private static Method mth_ejbCreate_S;
	private static Method mth_postejbCreate_S;
	public MethodDescriptor md_eo_remove;
	public MethodDescriptor md_ejbRemove_Handle;
	public MethodDescriptor md_ejbRemove_O;
	static Class class$examples$ejb20$relationships$many2many$CustomerBean;
	static Class class$java$lang$String;
	static Class class$examples$ejb20$relationships$many2many$CustomerBeanEOImpl;

public CustomerBeanHomeImpl()
{
	// The static block has already filled the bean and String entries, so on the first
	// construction only the CustomerBeanEOImpl lookup happens here.
	super(class$examples$ejb20$relationships$many2many$CustomerBean != null ? class$examples$ejb20$relationships$many2many$CustomerBean : (class$examples$ejb20$relationships$many2many$CustomerBean = classForName("examples.ejb20.relationships.many2many.CustomerBean")),
		class$examples$ejb20$relationships$many2many$CustomerBeanEOImpl != null ? class$examples$ejb20$relationships$many2many$CustomerBeanEOImpl : (class$examples$ejb20$relationships$many2many$CustomerBeanEOImpl = classForName("examples.ejb20.relationships.many2many.CustomerBeanEOImpl")),
        class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")));
}


	public Customer create(String name) throws CreateException, RemoteException {
      try {
       // name is wrapped in a one-element array, matching the single String parameter of ejbCreate
       // and ejbPostCreate.
       return (Customer) super.create(md_ejbCreate_S, mth_ejbCreate_S, mth_postejbCreate_S, new Object[]{name});
      } catch (Exception e) {
        if (e instanceof RemoteException) throw (RemoteException) e;
        if (e instanceof CreateException) throw (CreateException) e;
        // Any other Exception becomes a CreateException whose message holds only e.toString(), so
        // its stack trace is not carried along.
        throw new CreateException("Error while creating bean: " + e.toString());
      }
    }

	public Customer findByPrimaryKey(String primaryKey) throws FinderException, RemoteException {
      try {
        // Same translation as create: RemoteException and FinderException pass through, anything
        // else becomes FinderException with the text of the original.
        return (Customer) super.findByPrimaryKey(md_ejbFindByPrimaryKey_S, primaryKey);
      } catch (Exception e) {
        if (e instanceof RemoteException) throw (RemoteException) e;
        if (e instanceof FinderException) throw (FinderException) e;
        throw new FinderException("Error while finding bean: " + e.toString());
      }
    }

	public void remove(Object primaryKey)
		throws RemoteException, RemoveException
	{
		// The two remove overloads differ only in the descriptor passed: md_ejbRemove_O for a key,
		// md_ejbRemove_Handle for a handle.
		super.remove(md_ejbRemove_O, primaryKey);
	}

	public void remove(Handle handle)
		throws RemoteException, RemoveException
	{
		super.remove(md_ejbRemove_Handle, handle);
	}


	static {
		try {
						// getMethod finds only public methods with exactly one String parameter;
						// if either lookup fails, class initialization fails with AssertionError
						// and the home class cannot be used.
						mth_ejbCreate_S = (class$examples$ejb20$relationships$many2many$CustomerBean != null ? class$examples$ejb20$relationships$many2many$CustomerBean : (class$examples$ejb20$relationships$many2many$CustomerBean = classForName("examples.ejb20.relationships.many2many.CustomerBean"))).getMethod("ejbCreate",  new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))});
			mth_postejbCreate_S = (class$examples$ejb20$relationships$many2many$CustomerBean != null ? class$examples$ejb20$relationships$many2many$CustomerBean : (class$examples$ejb20$relationships$many2many$CustomerBean = classForName("examples.ejb20.relationships.many2many.CustomerBean"))).getMethod("ejbPostCreate",  new Class[]{class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))});

		} catch (Exception e) {
			throw new weblogic.utils.AssertionError("Unable to find " +
				"expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
		}
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError so the lookup can be called inline in
	 * the super call and the static block.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}
