/*
 * Client-side proxy for the account home: each public method packs its arguments into an Object
 * array, boxing a primitive double as Double. It passes them to the inherited remote reference ror
 * together with a reflective Method and a numeric index, then casts the returned object to the
 * method's return type. The index must equal both the method's slot in methods and the case number
 * the skeleton's invoke dispatches on, for example 1 for create and 11 for remove by key.
 * ensureInitialized fills in the shared Method objects once, and both constructors and
 * wl_getMethods call it first. Errors, runtime exceptions and the checked exceptions a method
 * declares are rethrown unchanged; any other exception is wrapped in UnexpectedException.
 */
package examples.ejb20.relationships.one2one;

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
 * Implements AccountHome for clients and RemoteHome for container-facing calls. Because it also
 * implements Externalizable, it needs the public no-argument constructor below.
 */
public class AccountBeanHomeImpl_WLStub
  extends AbstractStub
  implements examples.ejb20.relationships.one2one.AccountHome,weblogic.ejb20.interfaces.RemoteHome,Remote,Externalizable,weblogic.rmi.extensions.server.Stub
{
	private static final boolean verbose_methods = false;
	/**
	 * get_weblogic_template_version returns the literal 4 rather than this constant; the skeleton
	 * reports the same value.
	 */
	private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

	/**
	 * The public no-argument constructor needed for Externalizable instances. It sets no remote
	 * reference itself and only makes sure the Method table is filled.
	 */
	public AccountBeanHomeImpl_WLStub()
	{
		AccountBeanHomeImpl_WLStub.ensureInitialized();
	}

	/**
	 * Passes the remote reference to AbstractStub, whose ror field every call goes through, then
	 * fills the Method table if no earlier instance has done so.
	 */
	public AccountBeanHomeImpl_WLStub(RemoteReference paramRemoteReference)
          	throws RemoteException
        {
		super(paramRemoteReference);
		AccountBeanHomeImpl_WLStub.ensureInitialized();
      	}
	/**
	 * Sends an empty argument array with index 8, which the skeleton routes to the no-key
	 * allocateEJBObject. The overload that takes a key uses index 7.
	 */
	public EJBObject allocateEJBObject()
          	throws RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[0];
			// ror is inherited from AbstractStub. It receives this stub, the Method, the argument
			// array and the dispatch index, and its result is cast to EJBObject.
			Object localObject = this.ror.invoke(this,allocateEJBObjectMethod,arrayOfObject,8);
			return (EJBObject)localObject;
		}
		catch (Throwable localThrowable)
		{
			// Errors and runtime exceptions pass through unchanged. RemoteException is the only
			// checked type this method declares, so any other exception that reaches the final
			// branch is wrapped in UnexpectedException.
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
			// The single key is sent as argument 0 with index 7, and the skeleton reads it back
			// with Object as its declared type.
			java.lang.Object[] arrayOfObject = new java.lang.Object[1];
			arrayOfObject[0] = paramObject;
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
	 * Uses index 1. The array holds String, Double, String in that order, and the skeleton reads a
	 * String, a primitive double and a String. The argument order here and there must therefore
	 * match.
	 */
	public Account create(java.lang.String paramString,double paramDouble,java.lang.String paramString2)
          	throws CreateException,RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[3];
			arrayOfObject[0] = paramString;
			// An Object array cannot hold a primitive, so the double is boxed; new Double
			// allocates a fresh wrapper on every call.
			arrayOfObject[1] = new Double(paramDouble);
			arrayOfObject[2] = paramString2;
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
				// CreateException and RemoteException are unrelated types, so the order of these
				// two checks does not change which branch catches an exception.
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
	/**
	 * Double-checked setup. The first read of the volatile initialized flag skips the lock once
	 * setup is done, and the second read under the lock stops a thread that waited from redoing
	 * the work. Each getMethod result is stored in its own field and in methods at its dispatch
	 * index, and initialized is set true last. A thread that sees true therefore also sees all 14
	 * slots filled. If any lookup fails, the error propagates with initialized still false, and
	 * the next call starts again from the first lookup.
	 */
	private static void ensureInitialized()
	{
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
			// getMethod matches public methods by exact parameter types. The primitive double
			// parameters are therefore looked up with Double.TYPE, not Double.class.
			usesBeanManagedTxMethod = ((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = classForName("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("usesBeanManagedTx",new Class[0]);
			methods[0] = usesBeanManagedTxMethod;
			// create is looked up as (String, double, String); this must match AccountHome's
			// declaration, or NoSuchMethodError is thrown.
			createMethod = ((accountHomeClass != null) ? accountHomeClass : (accountHomeClass = classForName("examples.ejb20.relationships.one2one.AccountHome"))).getMethod("create",new Class[] { (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),Double.TYPE,(stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")) });
			methods[1] = createMethod;
			findAccountMethod = ((accountHomeClass != null) ? accountHomeClass : (accountHomeClass = classForName("examples.ejb20.relationships.one2one.AccountHome"))).getMethod("findAccount",new Class[] { Double.TYPE });
			methods[2] = findAccountMethod;
			findByPrimaryKeyMethod = ((accountHomeClass != null) ? accountHomeClass : (accountHomeClass = classForName("examples.ejb20.relationships.one2one.AccountHome"))).getMethod("findByPrimaryKey",new Class[] { (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")) });
			methods[3] = findByPrimaryKeyMethod;
			findBigAccountsMethod = ((accountHomeClass != null) ? accountHomeClass : (accountHomeClass = classForName("examples.ejb20.relationships.one2one.AccountHome"))).getMethod("findBigAccounts",new Class[] { Double.TYPE });
			methods[4] = findBigAccountsMethod;
			findNullAccountsMethod = ((accountHomeClass != null) ? accountHomeClass : (accountHomeClass = classForName("examples.ejb20.relationships.one2one.AccountHome"))).getMethod("findNullAccounts",new Class[0]);
			methods[5] = findNullAccountsMethod;
			getEJBMetaDataMethod = ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("getEJBMetaData",new Class[0]);
			methods[6] = getEJBMetaDataMethod;
			// The two allocateEJBObject overloads are told apart by their parameter lists: the one
			// taking Object goes to slot 7 and the one with no parameters to slot 8, matching the
			// skeleton's cases 7 and 8.
			allocateEJBObjectWithKeyMethod = ((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = classForName("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("allocateEJBObject",new Class[] { (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")) });
			methods[7] = allocateEJBObjectWithKeyMethod;
			allocateEJBObjectMethod = ((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = classForName("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("allocateEJBObject",new Class[0]);
			methods[8] = allocateEJBObjectMethod;
			getHomeHandleMethod = ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("getHomeHandle",new Class[0]);
			methods[9] = getHomeHandleMethod;
			getDeployedJNDINameMethod = ((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = classForName("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("getDeployedJNDIName",new Class[0]);
			methods[10] = getDeployedJNDINameMethod;
			// The two remove overloads from EJBHome go to slot 11 (Object key) and slot 12
			// (Handle), which matches the indices passed by the two public remove methods.
			removeByKeyMethod = ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("remove",new Class[] { (objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")) });
			methods[11] = removeByKeyMethod;
			removeByHandleMethod = ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("remove",new Class[] { (handleClass != null) ? handleClass : (handleClass = classForName("javax.ejb.Handle")) });
			methods[12] = removeByHandleMethod;
			undeployMethod = ((remoteHomeClass != null) ? remoteHomeClass : (remoteHomeClass = classForName("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("undeploy",new Class[0]);
			methods[13] = undeployMethod;
                		// Set only after every slot is written; because the field is volatile, a
                		// later unlocked read that sees true also sees those writes.
                		initialized = true;
			}
			return;
		}
		catch (NoSuchMethodException localNoSuchMethodException)
		{
			// Turns the checked NoSuchMethodException into an Error, so the constructors and
			// wl_getMethods need no throws clause for it.
			throw new NoSuchMethodError(localNoSuchMethodException.toString());
		}
	}
	/**
	 * Sends the boxed double with index 2, which the skeleton reads back with readDouble and
	 * passes to findAccount.
	 */
	public Account findAccount(double paramDouble)
          	throws FinderException,RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[1];
			arrayOfObject[0] = new Double(paramDouble);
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
	/**
	 * Uses index 4; the Collection is cast without checking the types of its elements.
	 */
	public Collection findBigAccounts(double paramDouble)
          	throws FinderException,RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[1];
			arrayOfObject[0] = new Double(paramDouble);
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
	/**
	 * Sends the String key with index 3 and casts the result to Account.
	 */
	public Account findByPrimaryKey(java.lang.String paramString)
          	throws FinderException,RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[1];
			arrayOfObject[0] = paramString;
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
	/**
	 * Sends an empty array with index 5, and the skeleton reads nothing for this case.
	 */
	public Collection findNullAccounts()
          	throws FinderException,RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[0];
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
	/**
	 * Index 10; the result is cast to javax.naming.Name.
	 */
	public Name getDeployedJNDIName()
          	throws RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[0];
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
	/**
	 * Index 6, which the skeleton routes to getEJBMetaData on the RemoteHome implementation.
	 */
	public EJBMetaData getEJBMetaData()
          	throws RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[0];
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
	/**
	 * Index 9; the returned object is cast to HomeHandle.
	 */
	public HomeHandle getHomeHandle()
          	throws RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[0];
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
	 * Returns the same value as WEBLOGIC_TEMPLATE_VERSION and the skeleton's version method.
	 */
	protected final int get_weblogic_template_version()
    	{
    		return 4;
    	}
	/**
	 * Index 11. There is no return value, so the result of ror.invoke is ignored. RemoteException
	 * and RemoveException are unrelated, so the order of their checks does not matter.
	 */
	public void remove(java.lang.Object paramObject)
          	throws RemoteException,RemoveException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[1];
			arrayOfObject[0] = paramObject;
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
	/**
	 * Index 12. The Handle is sent as argument 0, and the skeleton reads it with Handle as its
	 * declared type.
	 */
	public void remove(javax.ejb.Handle paramHandle)
          	throws RemoteException,RemoveException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[1];
			arrayOfObject[0] = paramHandle;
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
	/**
	 * Index 13 with no arguments; the skeleton reads nothing and writes nothing for this call.
	 */
	public void undeploy()
          	throws RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[0];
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
	/**
	 * Index 0. The skeleton writes a primitive boolean, and the result arrives here as a Boolean
	 * that is unboxed.
	 */
	public boolean usesBeanManagedTx()
          	throws RemoteException
        {
    
		try
		{
			java.lang.Object[] arrayOfObject = new java.lang.Object[0];
			Object localObject = this.ror.invoke(this,usesBeanManagedTxMethod,arrayOfObject,0);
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
	 * Fills the table first, then returns the shared static array itself, so position i holds the
	 * Method that is sent with index i.
	 */
	public Method[] wl_getMethods() {ensureInitialized(); return methods;}
	/**
	 * Like the skeleton's classOf, this reports a missing class as NoClassDefFoundError, which
	 * makes it an Error rather than a checked exception.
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
   * Each Method field is assigned once in ensureInitialized and passed to ror.invoke by the
   * matching public method.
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
   * Built during class initialization while every Method field above is still null, so it starts
   * as 14 null slots. ensureInitialized writes each element directly, because assigning the fields
   * alone would not change this array.
   */
  private static Method methods[] = { usesBeanManagedTxMethod, createMethod, findAccountMethod, findByPrimaryKeyMethod, findBigAccountsMethod, findNullAccountsMethod, getEJBMetaDataMethod, allocateEJBObjectWithKeyMethod, allocateEJBObjectMethod, getHomeHandleMethod, getDeployedJNDINameMethod, removeByKeyMethod, removeByHandleMethod, undeployMethod };
	/**
	 * Guards only the one-time setup in ensureInitialized.
	 */
	private static volatile Object lock  = new Object();
  /**
   * volatile so that a thread reading true outside the lock also sees the Method writes made
   * before it was set.
   */
  private static volatile boolean initialized = false;
  /**
   * The cached classes below are resolved by name the first time ensureInitialized needs them,
   * while holding lock.
   */
  static Class remoteHomeClass;
  static Class accountHomeClass;
  static Class stringClass;
  static Class ejbHomeClass;
  static Class objectClass;
  static Class handleClass;

}
