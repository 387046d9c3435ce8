/*
 * Client-side proxy for the inventory home. Each interface method packs its arguments into an
 * Object array and passes it to the remote reference's invoke, together with a reflective Method
 * and a numeric id. It then casts the result and sorts any thrown exception. The Method objects
 * are resolved once, in ensureInitialized under a lock. They are kept both in named fields and in
 * the methods array, whose index equals the id each method sends. Both constructors and
 * wl_getMethods call ensureInitialized first, so no call is made with an unresolved Method.
 */
package com.sun.estore.inventory.ejb;

import java.io.Externalizable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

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

public class InventoryEJBHomeImpl_WLStub
  extends AbstractStub
  implements InventoryHome, RemoteHome, Remote, Externalizable, Stub
{
  private static final boolean verbose_methods = false;
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  private static Method usesBeanManagedTxMethod;
  private static Method findByPrimaryKeyMethod;
  private static Method getEJBMetaDataMethod;
  private static Method allocateEJBObjectWithArgMethod;
  private static Method allocateEJBObjectMethod;
  private static Method getHomeHandleMethod;
  private static Method getDeployedJNDINameMethod;
  private static Method removeObjectMethod;
  private static Method removeHandleMethod;
  private static Method undeployMethod;
  /**
   * The named fields are still null when this initializer runs, so every slot starts null;
   * ensureInitialized fills each slot by index as it resolves the matching method.
   */
  private static Method[] methods = { usesBeanManagedTxMethod, findByPrimaryKeyMethod, getEJBMetaDataMethod, allocateEJBObjectWithArgMethod, allocateEJBObjectMethod, getHomeHandleMethod, getDeployedJNDINameMethod, removeObjectMethod, removeHandleMethod, undeployMethod };
  /**
   * The lock guards resolution; initialized is volatile so a thread that sees true also sees every
   * Method written before it was set.
   */
  private static volatile Object lock = new Object();
  private static volatile boolean initialized = false;
  static Class remoteHomeClass;
  static Class inventoryHomeClass;
  static Class stringClass;
  static Class ejbHomeClass;
  static Class objectClass;
  static Class handleClass;
  
  /**
   * Resolution runs before the stub is used, since each interface method passes a static Method
   * field that is null until then.
   */
  public InventoryEJBHomeImpl_WLStub()
  {
    ensureInitialized();
  }
  
  public InventoryEJBHomeImpl_WLStub(RemoteReference reference)
    throws RemoteException
  {
    super(reference);
    ensureInitialized();
  }
  
  /**
   * Sends id 4 with an empty argument array; the key-taking overload uses id 3.
   */
  public EJBObject allocateEJBObject()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      
      return (EJBObject)super.ror.invoke(this, allocateEJBObjectMethod, args, 4);
    }
    catch (Throwable e)
    {
      // Error, RuntimeException and RemoteException are rethrown unchanged. This method declares
      // no other checked exception, so anything else falls through to the wrapper below.
      if ((e instanceof Error)) {
        throw ((Error)e);
      }
      if ((e instanceof RuntimeException)) {
        throw ((RuntimeException)e);
      }
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      // A checked exception the interface does not declare is wrapped in UnexpectedException,
      // which is itself a RemoteException.
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
    }
  }
  
  public EJBObject allocateEJBObject(Object primaryKey)
    throws RemoteException
  {
    try
    {
      Object[] args = { primaryKey };
      
      return (EJBObject)super.ror.invoke(this, allocateEJBObjectWithArgMethod, args, 3);
    }
    catch (Throwable e)
    {
      if ((e instanceof Error)) {
        throw ((Error)e);
      }
      if ((e instanceof RuntimeException)) {
        throw ((RuntimeException)e);
      }
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
    }
  }
  
  /**
   * Double-checked initialization: the unlocked test is the common fast path, and the test inside
   * the lock stops a second thread from resolving everything again after waiting.
   */
  private static void ensureInitialized()
  {
    if (initialized) {
      return;
    }
    try
    {
      synchronized (lock)
      {
        if (initialized) {
          return;
        }
      // Each method is looked up on the interface that declares it, RemoteHome, InventoryHome or
      // EJBHome, with its exact parameter types. The two allocateEJBObject and two remove
      // overloads are told apart only by those types.
      usesBeanManagedTxMethod = (remoteHomeClass != null ? remoteHomeClass : (remoteHomeClass = class$("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("usesBeanManagedTx", new Class[0]);
      
      methods[0] = usesBeanManagedTxMethod;
      
      findByPrimaryKeyMethod = (inventoryHomeClass != null ? inventoryHomeClass : (inventoryHomeClass = class$("com.sun.estore.inventory.ejb.InventoryHome"))).getMethod("findByPrimaryKey", new Class[] { stringClass != null ? stringClass : (stringClass = class$("java.lang.String")) });
      
      methods[1] = findByPrimaryKeyMethod;
      
      getEJBMetaDataMethod = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = class$("javax.ejb.EJBHome"))).getMethod("getEJBMetaData", new Class[0]);
      
      methods[2] = getEJBMetaDataMethod;
      
      allocateEJBObjectWithArgMethod = (remoteHomeClass != null ? remoteHomeClass : (remoteHomeClass = class$("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("allocateEJBObject", new Class[] { objectClass != null ? objectClass : (objectClass = class$("java.lang.Object")) });
      
      methods[3] = allocateEJBObjectWithArgMethod;
      
      allocateEJBObjectMethod = (remoteHomeClass != null ? remoteHomeClass : (remoteHomeClass = class$("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("allocateEJBObject", new Class[0]);
      
      methods[4] = allocateEJBObjectMethod;
      
      getHomeHandleMethod = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = class$("javax.ejb.EJBHome"))).getMethod("getHomeHandle", new Class[0]);
      
      methods[5] = getHomeHandleMethod;
      
      getDeployedJNDINameMethod = (remoteHomeClass != null ? remoteHomeClass : (remoteHomeClass = class$("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("getDeployedJNDIName", new Class[0]);
      
      methods[6] = getDeployedJNDINameMethod;
      
      removeObjectMethod = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = class$("javax.ejb.EJBHome"))).getMethod("remove", new Class[] { objectClass != null ? objectClass : (objectClass = class$("java.lang.Object")) });
      
      methods[7] = removeObjectMethod;
      
      removeHandleMethod = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = class$("javax.ejb.EJBHome"))).getMethod("remove", new Class[] { handleClass != null ? handleClass : (handleClass = class$("javax.ejb.Handle")) });
      
      methods[8] = removeHandleMethod;
      
      undeployMethod = (remoteHomeClass != null ? remoteHomeClass : (remoteHomeClass = class$("weblogic.ejb20.interfaces.RemoteHome"))).getMethod("undeploy", new Class[0]);
      
      methods[9] = undeployMethod;
        // Set only after all ten slots are filled, so a thread passing the unlocked check never
        // finds a null Method.
        initialized = true;
      }
    }
    catch (NoSuchMethodException e)
    {
      // A method missing from the interfaces becomes NoSuchMethodError, which propagates out of
      // the constructors and out of wl_getMethods.
      throw new NoSuchMethodError(e.toString());
    }
  }
  
  /**
   * Sends id 1; the id must match the skeleton case that calls findByPrimaryKey.
   */
  public Inventory findByPrimaryKey(String primaryKey)
    throws RemoteException, FinderException
  {
    try
    {
      Object[] args = { primaryKey };
      
      return (Inventory)super.ror.invoke(this, findByPrimaryKeyMethod, args, 1);
    }
    catch (Throwable e)
    {
      if ((e instanceof Error)) {
        throw ((Error)e);
      }
      if ((e instanceof RuntimeException)) {
        throw ((RuntimeException)e);
      }
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      // FinderException is declared by this method, so it reaches the caller as itself instead of
      // being wrapped.
      if ((e instanceof FinderException)) {
        throw ((FinderException)e);
      }
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
    }
  }
  
  public Name getDeployedJNDIName()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      
      // Sends id 6 and casts the reply to Name.
      return (Name)super.ror.invoke(this, getDeployedJNDINameMethod, args, 6);
    }
    catch (Throwable e)
    {
      if ((e instanceof Error)) {
        throw ((Error)e);
      }
      if ((e instanceof RuntimeException)) {
        throw ((RuntimeException)e);
      }
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
    }
  }
  
  public EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      
      // Sends id 2 and casts the reply to EJBMetaData.
      return (EJBMetaData)super.ror.invoke(this, getEJBMetaDataMethod, args, 2);
    }
    catch (Throwable e)
    {
      if ((e instanceof Error)) {
        throw ((Error)e);
      }
      if ((e instanceof RuntimeException)) {
        throw ((RuntimeException)e);
      }
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
    }
  }
  
  public HomeHandle getHomeHandle()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      
      // Sends id 5 and casts the reply to HomeHandle.
      return (HomeHandle)super.ror.invoke(this, getHomeHandleMethod, args, 5);
    }
    catch (Throwable e)
    {
      if ((e instanceof Error)) {
        throw ((Error)e);
      }
      if ((e instanceof RuntimeException)) {
        throw ((RuntimeException)e);
      }
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
    }
  }
  
  protected final int get_weblogic_template_version()
  {
    return 4;
  }
  
  /**
   * Sends id 7; Object here and Handle in the overload below keep the two remove calls on
   * different ids.
   */
  public void remove(Object primaryKey)
    throws RemoteException, RemoveException
  {
    try
    {
      Object[] args = { primaryKey };
      
      super.ror.invoke(this, removeObjectMethod, args, 7);
      
      return;
    }
    catch (Throwable e)
    {
      if ((e instanceof Error)) {
        throw ((Error)e);
      }
      if ((e instanceof RuntimeException)) {
        throw ((RuntimeException)e);
      }
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      // RemoveException is declared here, so it passes through unwrapped like the runtime and
      // remote exceptions above.
      if ((e instanceof RemoveException)) {
        throw ((RemoveException)e);
      }
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
    }
  }
  
  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    try
    {
      Object[] args = { handle };
      
      // Sends id 8; the skeleton reads the argument back with Handle as its expected type.
      super.ror.invoke(this, removeHandleMethod, args, 8);
      
      return;
    }
    catch (Throwable e)
    {
      if ((e instanceof Error)) {
        throw ((Error)e);
      }
      if ((e instanceof RuntimeException)) {
        throw ((RuntimeException)e);
      }
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      if ((e instanceof RemoveException)) {
        throw ((RemoveException)e);
      }
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
    }
  }
  
  public void undeploy()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      
      // Sends id 9 with no arguments; no result is expected, so the return value of invoke is
      // ignored.
      super.ror.invoke(this, undeployMethod, args, 9);
      
      return;
    }
    catch (Throwable e)
    {
      if ((e instanceof Error)) {
        throw ((Error)e);
      }
      if ((e instanceof RuntimeException)) {
        throw ((RuntimeException)e);
      }
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
    }
  }
  
  public boolean usesBeanManagedTx()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      
      // Sends id 0; the reply is cast to Boolean and unboxed.
      return ((Boolean)super.ror.invoke(this, usesBeanManagedTxMethod, args, 0)).booleanValue();
    }
    catch (Throwable e)
    {
      if ((e instanceof Error)) {
        throw ((Error)e);
      }
      if ((e instanceof RuntimeException)) {
        throw ((RuntimeException)e);
      }
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }
      throw new UnexpectedException("Undeclared checked exception", (Exception)e);
    }
  }
  
  /**
   * Resolves first if needed, then returns the shared static array itself rather than a copy,
   * indexed by the same ids the methods send.
   */
  public Method[] wl_getMethods()
  {
    ensureInitialized();
    return methods;
  }
  
  /**
   * Same lookup helper as the skeleton's: a class that cannot be loaded becomes
   * NoClassDefFoundError.
   */
  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
