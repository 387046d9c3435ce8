/*
 * Client-side proxy for the account home interface that turns each home call into a remote
 * invocation on the inherited ror field. Each public method packs its arguments into an Object
 * array and passes a reflective Method plus a numeric id, and that id is the Method's slot in the
 * static methods table. The table is filled lazily by ensureInitialized, which both constructors
 * run, so it is complete before any call goes out. Every method sends the throwable that invoke
 * raises back through the same chain: errors, runtime exceptions and the declared checked
 * exceptions are rethrown as they are, and anything else is wrapped in UnexpectedException.
 */
package examples.ejb20.relationships.many2many;

import java.io.Externalizable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.naming.Name;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.internal.AbstractStub;

/**
 * Stub for the account home and the extra remote-home operations, such as allocating objects,
 * undeploying and the transaction query; it is Externalizable, so it travels in serialized form
 * and must rebuild itself through the no-argument constructor.
 */
public class AccountBeanHomeImpl_WLStub
  extends AbstractStub
  implements examples.ejb20.relationships.many2many.AccountHome,weblogic.ejb20.interfaces.RemoteHome,Remote,Externalizable,weblogic.rmi.extensions.server.Stub
{
	private static final boolean verbose_methods = false;
	/**
	 * Same value as the literal returned by get_weblogic_template_version.
	 */
	private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

	/**
	 * Externalizable deserialization needs a public no-argument constructor; it still fills the
	 * shared Method table so a stub built this way can invoke.
	 */
	public AccountBeanHomeImpl_WLStub()
	{
		AccountBeanHomeImpl_WLStub.ensureInitialized();
	}

	/**
	 * Hands the reference to the superclass constructor, then makes sure the Method table is
	 * filled before the stub is used.
	 */
	public AccountBeanHomeImpl_WLStub(RemoteReference paramRemoteReference)
          	throws RemoteException
        {
		super(paramRemoteReference);
		AccountBeanHomeImpl_WLStub.ensureInitialized();
      	}
	public EJBObject allocateEJBObject()
          	throws RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[0];
			// Zero arguments go as an empty array rather than null; id 8 matches methods[8], the
			// no-argument allocateEJBObject.
			Object localObject = this.ror.invoke(this,allocateEJBObjectMethod,arrayOfObject,8);
			return (EJBObject)localObject;
		}
		catch (Throwable localThrowable)
		{
			// Order matters: unchecked types are rethrown first, so only checked throwables reach
			// the wrap at the end of the chain.
			if (localThrowable instanceof Error)
            		{
				throw (Error)localThrowable;
            		}
            		else
			if (localThrowable instanceof RuntimeException)
			{
				throw (RuntimeException)localThrowable;
			}
			else
			if (localThrowable instanceof RemoteException)
			{
				throw (RemoteException)localThrowable;
			}
			else
			throw new UnexpectedException("Undeclared checked exception", (Exception)localThrowable);
		}
	}
	public EJBObject allocateEJBObject(java.lang.Object paramObject)
          	throws RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[1];
			arrayOfObject[0] = paramObject;
			// Id 7 selects the Object-parameter overload, which ensureInitialized stores apart
			// from the no-argument one in slot 8.
			Object localObject = this.ror.invoke(this,allocateEJBObjectWithKeyMethod,arrayOfObject,7);
			return (EJBObject)localObject;
		}
		catch (Throwable localThrowable)
		{
			if (localThrowable instanceof Error)
            		{
				throw (Error)localThrowable;
            		}
            		else
			if (localThrowable instanceof RuntimeException)
			{
				throw (RuntimeException)localThrowable;
			}
			else
			if (localThrowable instanceof RemoteException)
			{
				throw (RemoteException)localThrowable;
			}
			else
			throw new UnexpectedException("Undeclared checked exception", (Exception)localThrowable);
		}
	}
	/**
	 * Sends the two strings and the double as a three-element array, in declared parameter order,
	 * and casts the reply to Account.
	 */
	public Account create(java.lang.String paramString,double paramDouble,java.lang.String paramString2)
          	throws CreateException,RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[3];
			arrayOfObject[0] = paramString;
			// The argument array holds only objects, so the primitive double is boxed; the Method
			// in slot 1 was looked up with Double.TYPE, so the remote side sees the primitive
			// signature.
			arrayOfObject[1] = new Double(paramDouble);
			arrayOfObject[2] = paramString2;
			// Id 1 pairs with createMethod in methods[1].
			Object localObject = this.ror.invoke(this,createMethod,arrayOfObject,1);
			return (Account)localObject;
		}
		catch (Throwable localThrowable)
		{
			if (localThrowable instanceof Error)
            		{
				throw (Error)localThrowable;
            		}
            		else
			if (localThrowable instanceof RuntimeException)
			{
				throw (RuntimeException)localThrowable;
			}
			else
			if (localThrowable instanceof CreateException)
			{
				// CreateException is declared, so it reaches the caller unchanged; for example a
				// CreateException thrown remotely comes back as itself, not wrapped.
				throw (CreateException)localThrowable;
			}
			else
			if (localThrowable instanceof RemoteException)
			{
				throw (RemoteException)localThrowable;
			}
			else
			throw new UnexpectedException("Undeclared checked exception", (Exception)localThrowable);
		}
	}
	// Resolves the reflective Method table once; the index of each entry is the method id passed to invoke.
	private static void ensureInitialized()
	{
		// This unsynchronized check is the fast path once the table has been filled. Both the
		// flag and the lock are volatile, so the read sees a write made by another thread.
		if (initialized)
            	{
            		return;
            	}
		try
		{
			synchronized(lock)
			{
				if (initialized)
                		{
                			return;
                		}
			// Each lookup caches its Class in a static field through the ternary, so each
			// interface name is loaded at most once; slot 0 holds the transaction query from the
			// remote-home interface.
			usesBeanManagedTxMethod = ((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = classForName("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("usesBeanManagedTx",new Class[0]);
			methods[0] = usesBeanManagedTxMethod;
			// The parameter list String, Double.TYPE, String must match the interface exactly;
			// Double.class in place of Double.TYPE would make getMethod throw
			// NoSuchMethodException.
			createMethod = ((accountHomeClass != null) ? accountHomeClass : (accountHomeClass = classForName("examples.ejb20.relationships.many2many.AccountHome"))).getMethod("create",new Class[] { (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),Double.TYPE,(stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")) });
			methods[1] = createMethod;
			findAccountMethod = ((accountHomeClass != null) ? accountHomeClass : (accountHomeClass = classForName("examples.ejb20.relationships.many2many.AccountHome"))).getMethod("findAccount",new Class[] { Double.TYPE });
			methods[2] = findAccountMethod;
			findByPrimaryKeyMethod = ((accountHomeClass != null) ? accountHomeClass : (accountHomeClass = classForName("examples.ejb20.relationships.many2many.AccountHome"))).getMethod("findByPrimaryKey",new Class[] { (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")) });
			methods[3] = findByPrimaryKeyMethod;
			findBigAccountsMethod = ((accountHomeClass != null) ? accountHomeClass : (accountHomeClass = classForName("examples.ejb20.relationships.many2many.AccountHome"))).getMethod("findBigAccounts",new Class[] { Double.TYPE });
			methods[4] = findBigAccountsMethod;
			findNullAccountsMethod = ((accountHomeClass != null) ? accountHomeClass : (accountHomeClass = classForName("examples.ejb20.relationships.many2many.AccountHome"))).getMethod("findNullAccounts",new Class[0]);
			methods[5] = findNullAccountsMethod;
			// getEJBMetaData and getHomeHandle come from the standard EJBHome interface, not from
			// the account home.
			getEJBMetaDataMethod = ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("getEJBMetaData",new Class[0]);
			methods[6] = getEJBMetaDataMethod;
			// Two allocateEJBObject overloads exist, and only the parameter array tells them
			// apart: this one takes Object and goes in slot 7.
			allocateEJBObjectWithKeyMethod = ((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = classForName("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("allocateEJBObject",new Class[] { (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")) });
			methods[7] = allocateEJBObjectWithKeyMethod;
			allocateEJBObjectMethod = ((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = classForName("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("allocateEJBObject",new Class[0]);
			methods[8] = allocateEJBObjectMethod;
			getHomeHandleMethod = ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("getHomeHandle",new Class[0]);
			methods[9] = getHomeHandleMethod;
			getDeployedJNDINameMethod = ((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = classForName("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("getDeployedJNDIName",new Class[0]);
			methods[10] = getDeployedJNDINameMethod;
			// The two remove overloads differ by parameter type, Object for a key in slot 11 and
			// Handle in slot 12, and both come from EJBHome.
			removeByKeyMethod = ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("remove",new Class[] { (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")) });
			methods[11] = removeByKeyMethod;
			removeByHandleMethod = ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("remove",new Class[] { (handleClass != null) ? handleClass : (handleClass = classForName("javax.ejb.Handle")) });
			methods[12] = removeByHandleMethod;
			undeployMethod = ((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = classForName("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("undeploy",new Class[0]);
			methods[13] = undeployMethod;
                		// The flag is set only after every lookup above has run, so a failed lookup,
                		// reported as NoSuchMethodError, leaves the flag false, and a later call retries.
                		initialized = true;
			}
			// Reached when the lookups have just run, or when another thread finished them while
			// this one waited on the lock.
			return;
		}
		catch (NoSuchMethodException localNoSuchMethodException)
		{
			// NoSuchMethodException is checked and ensureInitialized declares nothing, so it
			// becomes an error, which also lets both constructors call it freely.
			throw new NoSuchMethodError(localNoSuchMethodException.toString());
		}
	}
	public Account findAccount(double paramDouble)
          	throws FinderException,RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[1];
			arrayOfObject[0] = new Double(paramDouble);
			// The double key is boxed like the create argument; id 2 pairs with findAccountMethod.
			Object localObject = this.ror.invoke(this,findAccountMethod,arrayOfObject,2);
			return (Account)localObject;
		}
		catch (Throwable localThrowable)
		{
			if (localThrowable instanceof Error)
            		{
				throw (Error)localThrowable;
            		}
            		else
			if (localThrowable instanceof RuntimeException)
			{
				throw (RuntimeException)localThrowable;
			}
			else
			if (localThrowable instanceof FinderException)
			{
				// FinderException is declared by this finder, so it comes back unchanged rather
				// than wrapped.
				throw (FinderException)localThrowable;
			}
			else
			if (localThrowable instanceof RemoteException)
			{
				throw (RemoteException)localThrowable;
			}
			else
			throw new UnexpectedException("Undeclared checked exception", (Exception)localThrowable);
		}
	}
	public Collection findBigAccounts(double paramDouble)
          	throws FinderException,RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[1];
			arrayOfObject[0] = new Double(paramDouble);
			// The reply is cast to the raw Collection type, so element types are not checked here;
			// id 4 pairs with findBigAccountsMethod.
			Object localObject = this.ror.invoke(this,findBigAccountsMethod,arrayOfObject,4);
			return (Collection)localObject;
		}
		catch (Throwable localThrowable)
		{
			if (localThrowable instanceof Error)
            		{
				throw (Error)localThrowable;
            		}
            		else
			if (localThrowable instanceof RuntimeException)
			{
				throw (RuntimeException)localThrowable;
			}
			else
			if (localThrowable instanceof FinderException)
			{
				throw (FinderException)localThrowable;
			}
			else
			if (localThrowable instanceof RemoteException)
			{
				throw (RemoteException)localThrowable;
			}
			else
			throw new UnexpectedException("Undeclared checked exception", (Exception)localThrowable);
		}
	}
	public Account findByPrimaryKey(java.lang.String paramString)
          	throws FinderException,RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[1];
			arrayOfObject[0] = paramString;
			// The String key goes in unchanged; id 3 pairs with findByPrimaryKeyMethod.
			Object localObject = this.ror.invoke(this,findByPrimaryKeyMethod,arrayOfObject,3);
			return (Account)localObject;
		}
		catch (Throwable localThrowable)
		{
			if (localThrowable instanceof Error)
            		{
				throw (Error)localThrowable;
            		}
            		else
			if (localThrowable instanceof RuntimeException)
			{
				throw (RuntimeException)localThrowable;
			}
			else
			if (localThrowable instanceof FinderException)
			{
				throw (FinderException)localThrowable;
			}
			else
			if (localThrowable instanceof RemoteException)
			{
				throw (RemoteException)localThrowable;
			}
			else
			throw new UnexpectedException("Undeclared checked exception", (Exception)localThrowable);
		}
	}
	public Collection findNullAccounts()
          	throws FinderException,RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[0];
			// No arguments, so an empty array is sent; id 5 pairs with findNullAccountsMethod.
			Object localObject = this.ror.invoke(this,findNullAccountsMethod,arrayOfObject,5);
			return (Collection)localObject;
		}
		catch (Throwable localThrowable)
		{
			if (localThrowable instanceof Error)
            		{
				throw (Error)localThrowable;
            		}
            		else
			if (localThrowable instanceof RuntimeException)
			{
				throw (RuntimeException)localThrowable;
			}
			else
			if (localThrowable instanceof FinderException)
			{
				throw (FinderException)localThrowable;
			}
			else
			if (localThrowable instanceof RemoteException)
			{
				throw (RemoteException)localThrowable;
			}
			else
			throw new UnexpectedException("Undeclared checked exception", (Exception)localThrowable);
		}
	}
	public Name getDeployedJNDIName()
          	throws RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[0];
			// Id 10 pairs with getDeployedJNDINameMethod; the reply is cast to a naming Name.
			Object localObject = this.ror.invoke(this,getDeployedJNDINameMethod,arrayOfObject,10);
			return (Name)localObject;
		}
		catch (Throwable localThrowable)
		{
			if (localThrowable instanceof Error)
            		{
				throw (Error)localThrowable;
            		}
            		else
			if (localThrowable instanceof RuntimeException)
			{
				throw (RuntimeException)localThrowable;
			}
			else
			if (localThrowable instanceof RemoteException)
			{
				throw (RemoteException)localThrowable;
			}
			else
			throw new UnexpectedException("Undeclared checked exception", (Exception)localThrowable);
		}
	}
	public EJBMetaData getEJBMetaData()
          	throws RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[0];
			// Id 6 pairs with getEJBMetaDataMethod from EJBHome.
			Object localObject = this.ror.invoke(this,getEJBMetaDataMethod,arrayOfObject,6);
			return (EJBMetaData)localObject;
		}
		catch (Throwable localThrowable)
		{
			if (localThrowable instanceof Error)
            		{
				throw (Error)localThrowable;
            		}
            		else
			if (localThrowable instanceof RuntimeException)
			{
				throw (RuntimeException)localThrowable;
			}
			else
			if (localThrowable instanceof RemoteException)
			{
				throw (RemoteException)localThrowable;
			}
			else
			throw new UnexpectedException("Undeclared checked exception", (Exception)localThrowable);
		}
	}
	public HomeHandle getHomeHandle()
          	throws RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[0];
			// Id 9 pairs with getHomeHandleMethod from EJBHome.
			Object localObject = this.ror.invoke(this,getHomeHandleMethod,arrayOfObject,9);
			return (HomeHandle)localObject;
		}
		catch (Throwable localThrowable)
		{
			if (localThrowable instanceof Error)
            		{
				throw (Error)localThrowable;
            		}
            		else
			if (localThrowable instanceof RuntimeException)
			{
				throw (RuntimeException)localThrowable;
			}
			else
			if (localThrowable instanceof RemoteException)
			{
				throw (RemoteException)localThrowable;
			}
			else
			throw new UnexpectedException("Undeclared checked exception", (Exception)localThrowable);
		}
	}
	/**
	 * Reports the same value as the WEBLOGIC_TEMPLATE_VERSION constant, as a literal.
	 */
	protected final int get_weblogic_template_version()
    	{
    		return 4;
    	}
	public void remove(java.lang.Object paramObject)
          	throws RemoteException,RemoveException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[1];
			arrayOfObject[0] = paramObject;
			// The method is void, so the value that invoke returns is discarded; id 11 selects
			// remove by key.
			this.ror.invoke(this,removeByKeyMethod,arrayOfObject,11);
		}
		catch (Throwable localThrowable)
		{
			if (localThrowable instanceof Error)
            		{
				throw (Error)localThrowable;
            		}
            		else
			if (localThrowable instanceof RuntimeException)
			{
				throw (RuntimeException)localThrowable;
			}
			else
			if (localThrowable instanceof RemoteException)
			{
				// RemoteException is tested before RemoveException, but the order here has no
				// effect because neither type extends the other.
				throw (RemoteException)localThrowable;
			}
			else
			if (localThrowable instanceof RemoveException)
			{
				throw (RemoveException)localThrowable;
			}
			else
			throw new UnexpectedException("Undeclared checked exception", (Exception)localThrowable);
		}
	}
	public void remove(javax.ejb.Handle paramHandle)
          	throws RemoteException,RemoveException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[1];
			arrayOfObject[0] = paramHandle;
			// Id 12 selects the Handle overload of remove, stored apart from the key overload.
			this.ror.invoke(this,removeByHandleMethod,arrayOfObject,12);
		}
		catch (Throwable localThrowable)
		{
			if (localThrowable instanceof Error)
            		{
				throw (Error)localThrowable;
            		}
            		else
			if (localThrowable instanceof RuntimeException)
			{
				throw (RuntimeException)localThrowable;
			}
			else
			if (localThrowable instanceof RemoteException)
			{
				throw (RemoteException)localThrowable;
			}
			else
			if (localThrowable instanceof RemoveException)
			{
				throw (RemoveException)localThrowable;
			}
			else
			throw new UnexpectedException("Undeclared checked exception", (Exception)localThrowable);
		}
	}
	public void undeploy()
          	throws RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[0];
			// Id 13 pairs with undeployMethod; nothing is returned.
			this.ror.invoke(this,undeployMethod,arrayOfObject,13);
		}
		catch (Throwable localThrowable)
		{
			if (localThrowable instanceof Error)
            		{
				throw (Error)localThrowable;
            		}
            		else
			if (localThrowable instanceof RuntimeException)
			{
				throw (RuntimeException)localThrowable;
			}
			else
			if (localThrowable instanceof RemoteException)
			{
				throw (RemoteException)localThrowable;
			}
			else
			throw new UnexpectedException("Undeclared checked exception", (Exception)localThrowable);
		}
	}
	public boolean usesBeanManagedTx()
          	throws RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[0];
			Object localObject = this.ror.invoke(this,usesBeanManagedTxMethod,arrayOfObject,0);
			// The remote result comes back boxed, so it is cast to Boolean and unboxed to the
			// primitive return type; id 0 pairs with slot 0.
			return ((Boolean)localObject).booleanValue();
		}
		catch (Throwable localThrowable)
		{
			if (localThrowable instanceof Error)
            		{
				throw (Error)localThrowable;
            		}
            		else
			if (localThrowable instanceof RuntimeException)
			{
				throw (RuntimeException)localThrowable;
			}
			else
			if (localThrowable instanceof RemoteException)
			{
				throw (RemoteException)localThrowable;
			}
			else
			throw new UnexpectedException("Undeclared checked exception", (Exception)localThrowable);
		}
	}
	/**
	 * Fills the table first, then returns the shared static array itself, so a caller that changes
	 * an entry changes it for every stub.
	 */
	public Method[] wl_getMethods() {ensureInitialized(); return methods;}
	/**
	 * Turns the checked ClassNotFoundException into an unchecked error, so the lookups in
	 * ensureInitialized can call it inside expressions; that error is not caught there and goes up
	 * to the caller.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException localClassNotFoundException)
		{
			throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
		}
	}
  /**
   * Each Method field below is null until ensureInitialized sets it and also copies it into
   * methods.
   */
  private static Method usesBeanManagedTxMethod;
  private static Method createMethod;
  private static Method findAccountMethod;
  private static Method findByPrimaryKeyMethod;
  private static Method findBigAccountsMethod;
  private static Method findNullAccountsMethod;
  private static Method getEJBMetaDataMethod;
  private static Method allocateEJBObjectWithKeyMethod;
  private static Method allocateEJBObjectMethod;
  private static Method getHomeHandleMethod;
  private static Method getDeployedJNDINameMethod;
  private static Method removeByKeyMethod;
  private static Method removeByHandleMethod;
  private static Method undeployMethod;
  /**
   * The initializer reads fields that are still null at class load, so all fourteen slots start
   * null; each slot index is the id that the matching stub method passes to invoke.
   */
  private static Method methods[] = { usesBeanManagedTxMethod, createMethod, findAccountMethod, findByPrimaryKeyMethod, findBigAccountsMethod, findNullAccountsMethod, getEJBMetaDataMethod, allocateEJBObjectWithKeyMethod, allocateEJBObjectMethod, getHomeHandleMethod, getDeployedJNDINameMethod, removeByKeyMethod, removeByHandleMethod, undeployMethod };
	/**
	 * This single shared monitor guards the lookups and the initialized flag for every instance of
	 * the stub.
	 */
	private static volatile Object lock  = new Object();
  /**
   * Read without the lock on the fast path and set to true only under the lock, once every lookup
   * has succeeded.
   */
  private static volatile boolean initialized = false;
  /**
   * Lazily loaded Class objects, shared by every lookup so that each name is resolved by
   * classForName at most once.
   */
  static Class remoteHomeClass;
  static Class accountHomeClass;
  static Class stringClass;
  static Class ejbHomeClass;
  static Class objectClass;
  static Class handleClass;

}
